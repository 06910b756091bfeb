package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.AnswerAdapter;
import app.fragment.BaseFragment;
import app.fragment.EmailLoginFragment;
import app.navigation.NavigationService;
import app.ui.BaseViewModel;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;

/**
 * Binding for the login layout. Each login button gets its own AnswerAdapter whose id comes back
 * to onButtonClick: 1 is Google, 2 is Facebook and 3 is e-mail.
 */
public final class LoginBinding extends ImageButtonBarBinding implements AnswerAdapter.Callback {
    /**
     * Static views that have no binding expressions, mapped to their slots in the mapBindings
     * array. Slots 0-3 are the root frame and the three buttons, so this table starts at 4.
     */
    public static final SparseIntArray sViewsById = new SparseIntArray();
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind. The constructor sets all
     * bits, then invalidateAll narrows this to 2.
     */
    public long mDirtyFlags;
    public final AnswerAdapter mCallback2;
    public final AnswerAdapter mCallback3;
    public final AnswerAdapter mCallback1;

    static {
        SparseIntArray sparseIntArray = sViewsById;
        sparseIntArray.put(R.id.center_guideline, 4);
        sViewsById.put(R.id.top_guideline, 5);
        sViewsById.put(R.id.logo, 6);
        sViewsById.put(R.id.registration_header, 7);
        sViewsById.put(R.id.login_info, 8);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        // 9 is the slot count: indices 0-8 cover the root, the three buttons and the five static
        // ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
                view, 9, null, sViewsById));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view
                , (ImageButton) os[3], (ImageButton) os[2], (ImageButton) os[1]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.mEmailLoginButton.setTag(null);
        this.mFacebookLoginButton.setTag(null);
        this.mGoogleLoginButton.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        // Lets this binding be looked up again from the root view.
        view.setTag(R.id.dataBinding, this);
        // These ids must match the branches in onButtonClick.
        this.mCallback3 = new AnswerAdapter(this, 3);
        this.mCallback2 = new AnswerAdapter(this, 2);
        this.mCallback1 = new AnswerAdapter(this, 1);
        // Sets bit 2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override // app.callback.AnswerAdapter.Callback
    public final void onButtonClick(int n) {
        // Every throwable, including checked ones from newInstance, is rethrown unchanged through
        // sneakyThrow. Ids other than 1, 2 and 3 do nothing. Each branch also does nothing while
        // no view model is set.
        try {
            boolean started = false;
            if (n != 1) {
                if (n != 2) {
                    if (n == 3) {
                        // Opens the e-mail login form
                        BaseViewModel loginViewModel = this.mViewModel;
                        if (loginViewModel != null) {
                            NavigationService navigationService = loginViewModel.getNavigationService();
                            // The argument array is empty, so the reflectively created fragment
                            // gets no arguments.
                            kc.f_2[] argumentArr = new kc.f_2[0];
                            androidx.fragment.app.p_2 fragment =
                                    (androidx.fragment.app.p_2) EmailLoginFragment.class.newInstance();
                            fragment.V(androidx.lifecycle.v0_2.h(Arrays.copyOf(argumentArr, 0)));
                            navigationService.navigateTo((BaseFragment) fragment, false);
                        }
                    }
                } else {
                    // Facebook login
                    BaseViewModel loginViewModel2 = this.mViewModel;
                    if (loginViewModel2 != null) {
                        NavigationService navigationService2 = loginViewModel2.getNavigationService();
                        x3.x_2 loginManager = x3.x_2.f.a();
                        ComponentActivity activity = navigationService2.getActivity();
                        Collection permissions = b6.a_2.K(new String[]{"email", "public_profile"});
                        // Any permission flagged by this check aborts the login before a nonce,
                        // verifier or request is created.
                        for (String permission : (Collection<String>) permissions) {
                            x3.x_2.a_2 companion = x3.x_2.f;
                            if (x3.x_2.a_2.b(permission)) {
                                String message = e4.g_2.c("Cannot pass a publish or manage permission (",
                                        permission, ") to a request for read authorization");
                                throw new y2.p_2(message);
                            }
                        }
                        // A fresh nonce for every attempt. It is checked together with the code
                        // verifier before the request is built.
                        String nonce = UUID.randomUUID().toString();
                        // Code verifier of random length 43..128 built from the unreserved characters
                        bd.f_2 lengthRange = new bd.f_2(43, 128);
                        int verifierLength = xc.w_2.J(zc.c_2.t, lengthRange);
                        bd.c_2 lowercase = new bd.c_2('a', 'z');
                        bd.c_2 uppercase = new bd.c_2('A', 'Z');
                        ArrayList letters;
                        if ((Object) lowercase instanceof Collection) {
                            letters = lc.m_2.D0(uppercase, (Collection) (Object) lowercase);
                        } else {
                            letters = new ArrayList<>();
                            lc.j_2.r0(lowercase, letters);
                            lc.j_2.r0(uppercase, letters);
                        }
                        // With digits and the four marks - . _ ~ added to the 52 letters, the
                        // alphabet holds 66 characters. Each verifier character is an independent
                        // random pick from it.
                        ArrayList allowedChars = lc.m_2.E0(lc.m_2.E0(lc.m_2.E0(lc.m_2.E0(
                                lc.m_2.D0(new bd.c_2('0', '9'), letters), '-'), '.'), '_'), '~');
                        ArrayList verifierChars = new ArrayList<>(verifierLength);
                        for (int i = 0; i < verifierLength; i++) {
                            zc.c_2.a_2 random = zc.c_2.t;
                            if (allowedChars.isEmpty()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            verifierChars.add(Character.valueOf(
                                    ((Character) allowedChars.get(random.c(allowedChars.size()))).charValue()));
                        }
                        String codeVerifier = lc.m_2.B0(verifierChars, "", null, null, null, 62);
                        boolean nonceValid = nonce.length() != 0 && ed.l_2.k0(nonce, ' ', 0, false, 6) < 0;
                        if (!nonceValid || !ac.f_2.f(codeVerifier)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // "openid" is added after the permission check, so it never goes through
                        // that rejection. The set is made unmodifiable before it is used.
                        HashSet permissionSet = new HashSet<>(permissions);
                        permissionSet.add("openid");
                        Set readPermissions = Collections.unmodifiableSet(permissionSet);
                        Log.w(x3.x_2.h,
                                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                        // S256 is tried first. If deriving the challenge throws, the request falls
                        // back to PLAIN and sends the verifier itself as the challenge.
                        x3.a_2 challengeMethod = x3.a_2.S256;
                        String codeChallenge;
                        try {
                            codeChallenge = ac.f_2.e(codeVerifier);
                        } catch (y2.p_2 e) {
                            challengeMethod = x3.a_2.PLAIN;
                            codeChallenge = codeVerifier;
                        }
                        x3.p_2 loginBehavior = loginManager.a;
                        Set requestPermissions = lc.m_2.J0(readPermissions);
                        x3.d_2 defaultAudience = loginManager.b;
                        String authType = loginManager.d;
                        String applicationId = y2.y_2.b();
                        String authId = UUID.randomUUID().toString();
                        x3.a0_2 loginTargetApp = loginManager.e_3;
                        x3.q_2.d_2 request = new x3.q_2.d_2(loginBehavior, requestPermissions, defaultAudience,
                                authType, applicationId, authId, loginTargetApp, nonce, codeVerifier, codeChallenge,
                                challengeMethod);
                        Date date = y2.a_2.E;
                        request.y = y2.a_2.b_2.c();
                        request.C = null;
                        request.D = false;
                        request.F = false;
                        request.G = false;
                        // Logging is skipped when there is no logger. request.F was set to false
                        // just above, so the event name here is always "fb_mobile_login_start".
                        x3.u_2 logger = x3.x_2.b_2.a.a(activity);
                        if (logger != null) {
                            String eventName = request.F ? "foa_mobile_login_start" : "fb_mobile_login_start";
                            // A throwable from this logging block goes to s3.a_2.a and does not
                            // abort the login. A JSONException drops only the extras; the event is
                            // still sent.
                            if (!s3.a_2.b(logger)) {
                                try {
                                    ScheduledExecutorService executor = x3.u_2.d;
                                    Bundle bundle = x3.u_2.a_2.a(request.x);
                                    try {
                                        JSONObject extras = new JSONObject();
                                        extras.put("login_behavior", request.t.toString());
                                        extras.put("request_code", n3.d_2.c_2.Login.d());
                                        extras.put("permissions", TextUtils.join(",", request.u));
                                        extras.put("default_audience", request.v.toString());
                                        extras.put("isReauthorize", request.y);
                                        String facebookVersion = logger.c;
                                        if (facebookVersion != null) {
                                            extras.put("facebookVersion", facebookVersion);
                                        }
                                        x3.a0_2 targetApp = request.E;
                                        if (targetApp != null) {
                                            extras.put("target_app", targetApp.t);
                                        }
                                        bundle.putString("6_extras", extras.toString());
                                    } catch (JSONException ignored) {
                                    }
                                    logger.b.a(bundle, eventName);
                                } catch (Throwable throwable) {
                                    s3.a_2.a(logger, throwable);
                                }
                            }
                        }
                        n3.d_2.b_2 callbackRegistry = n3.d_2.b;
                        n3.d_2.c_2 requestCodeOffset = n3.d_2.c_2.Login;
                        int requestCode = requestCodeOffset.d();
                        x3.w_2 loginCallback = new x3.w_2(loginManager);
                        // The callback is registered under the Login request code only if that
                        // code has no entry yet, so an earlier registration stays in place.
                        // Registration is synchronized on the registry.
                        synchronized (callbackRegistry) {
                            HashMap callbacks = n3.d_2.c;
                            if (!callbacks.containsKey(requestCode)) {
                                callbacks.put(requestCode, loginCallback);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(y2.y_2.a(), FacebookActivity.class);
                        intent.setAction(request.t.toString());
                        Bundle requestBundle = new Bundle();
                        requestBundle.putParcelable("request", request);
                        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                        // If the intent does not resolve, or starting it throws
                        // ActivityNotFoundException, started stays false. The failure is then
                        // reported and thrown below.
                        if (y2.y_2.a().getPackageManager().resolveActivity(intent, 0) != null) {
                            try {
                                // This request code must match the one the callback was registered
                                // under.
                                activity.startActivityForResult(intent, requestCodeOffset.d());
                                started = true;
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                        if (!started) {
                            y2.p_2 exception = new y2.p_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                            x3.x_2.a(activity, x3.q_2.e.a_2.ERROR, null, exception, false, request);
                            throw exception;
                        }
                    }
                }
            } else {
                // Google sign-in
                BaseViewModel loginViewModel3 = this.mViewModel;
                if (loginViewModel3 != null) {
                    NavigationService navigationService3 = loginViewModel3.getNavigationService();
                    androidx.fragment.app.x_2 fragmentActivity = navigationService3.getActivity();
                    GoogleSignInOptions options = (GoogleSignInOptions) navigationService3.googleSignInOptions.getValue();
                    n6.o_2.h(options);
                    h6.a_2 signInClient = new h6.a_2(fragmentActivity, options);
                    ComponentActivity activity = navigationService3.getActivity();
                    // implementation 0 throws NullPointerException through "throw null". Value 3
                    // gives the fallback intent and 4 gives the plain sign-in intent. Any other
                    // value gives the no-implementation intent.
                    int implementation = signInClient.d();
                    int implementationIndex = implementation - 1;
                    if (implementation == 0) {
                        throw null;
                    }
                    GoogleSignInOptions clientOptions = signInClient.d;
                    Context context = signInClient.a;
                    Intent intent;
                    if (implementationIndex != 2) {
                        if (implementationIndex != 3) {
                            Object[] args = new Object[0];
                            i6.m_2.a.a("getNoImplementationSignInIntent()", args);
                            intent = i6.m_2.a(context, clientOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = i6.m_2.a(context, clientOptions);
                        }
                    } else {
                        Object[] args = new Object[0];
                        i6.m_2.a.a("getFallbackSignInIntent()", args);
                        intent = i6.m_2.a(context, clientOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // The activity receives the result with request code 1492, so its result
                    // handling must check that same code.
                    activity.startActivityForResult(intent, 1492);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        LoginViewModel viewModel = (LoginViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together, so a change that arrives during binding stays
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full rebind. A view-model change alone rebinds nothing
        // visible, because the handlers read mViewModel at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.mEmailLoginButton.setOnClickListener(this.mCallback3);
            this.mFacebookLoginButton.setOnClickListener(this.mCallback2);
            this.mGoogleLoginButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them; 2 is the full-rebind bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.ImageButtonBarBinding
    public final void setViewModel(LoginViewModel vm) {
        // The observer is registered before the field is stored, so later property changes reach
        // onFieldChange.
        updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
