/*
 * Sends the clicks of three login buttons to one handler that dispatches by number: 1 opens Google
 * sign-in, 2 starts the Facebook read-permission login and 3 navigates to the e-mail login
 * fragment. The AnswerAdapter listeners are built once in the constructor and attached in
 * executeBindings after invalidateAll sets bit 2. Every branch reaches the activity through the
 * view model's NavigationService, so clicks before setViewModel do nothing. Exceptions from a
 * branch leave through sneakyThrow unchanged.
 */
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
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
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

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.callback.AnswerAdapter;
import app.fragment.BaseFragment;
import app.fragment.EmailLoginFragment;
import app.navigation.NavigationService;
import app.ui.BaseViewModel;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;

public final class LoginBinding extends ImageButtonBarBinding implements AnswerAdapter.Callback {
    /**
     * Gives views without binding expressions slots 4 to 8; the root and the three buttons take
     * slots 0 to 3.
     */
    public static final SparseIntArray sViewsById = new SparseIntArray();
    /**
     * Bit 1 marks a new or changed view model and bit 2 a full invalidation; only bit 2 leads to
     * view work.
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
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
                view, 9, null, sViewsById));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view
                , (ImageButton) os[3], (ImageButton) os[2], (ImageButton) os[1]);
        this.mDirtyFlags = -1L;
        this.mEmailLoginButton.setTag(null);
        this.mFacebookLoginButton.setTag(null);
        this.mGoogleLoginButton.setTag(null);
        ((FrameLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each adapter carries the number onButtonClick switches on; executeBindings gives
        // mCallback3 to the e-mail button, mCallback2 to Facebook and mCallback1 to Google.
        this.mCallback3 = new AnswerAdapter(this, 3);
        this.mCallback2 = new AnswerAdapter(this, 2);
        this.mCallback1 = new AnswerAdapter(this, 1);
        invalidateAll();
    }

    @Override // app.callback.AnswerAdapter.Callback
    public final void onButtonClick(int n) {
        // newInstance throws checked reflection exceptions, which this method does not declare;
        // the catch below passes them on.
        try {
            if (n != 1) {
                if (n != 2) {
                    if (n == 3) {
                        // Opens the e-mail login form
                        BaseViewModel loginViewModel = this.mViewModel;
                        // A click can arrive before setViewModel; with no view model it is
                        // ignored.
                        if (loginViewModel != null) {
                            NavigationService navigationService = loginViewModel.getNavigationService();
                            // An empty pair array gives bundleOf no entries, so the fragment gets
                            // an empty arguments Bundle.
                            Pair[] argumentArr = new Pair[0];
                            // Created by reflection through its no-argument constructor, so
                            // EmailLoginFragment must keep one.
                            Fragment fragment =
                                    (Fragment) EmailLoginFragment.class.newInstance();
                            fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(argumentArr, 0)));
                            navigationService.navigateTo((BaseFragment) fragment, false);
                        }
                    }
                } else {
                    // Facebook login
                    BaseViewModel loginViewModel2 = this.mViewModel;
                    if (loginViewModel2 != null) {
                        NavigationService navigationService2 = loginViewModel2.getNavigationService();
                        LoginManager loginManager = LoginManager.getInstance();
                        ComponentActivity activity = navigationService2.getActivity();
                        // Only the email and public_profile read permissions are requested.
                        Collection permissions = CollectionsKt.listOf(new String[]{"email", "public_profile"});
                        // The SDK call below is what R8 had inlined here: it rejects any publish or
                        // manage permission with a FacebookException, builds a LoginConfiguration
                        // (fresh nonce, PKCE code verifier and S256 challenge, "openid" added),
                        // logs the login start, registers the Login request-code callback and
                        // starts FacebookActivity; if that activity cannot be started it reports
                        // and throws a FacebookException.
                        loginManager.logInWithReadPermissions(activity, permissions);
                    }
                }
            } else {
                // Google sign-in
                BaseViewModel loginViewModel3 = this.mViewModel;
                if (loginViewModel3 != null) {
                    NavigationService navigationService3 = loginViewModel3.getNavigationService();
                    FragmentActivity fragmentActivity = navigationService3.getActivity();
                    // The options are read from the navigation service on each click, and a new
                    // client is built from them.
                    GoogleSignInOptions options = (GoogleSignInOptions) navigationService3.googleSignInOptions.getValue();
                    GoogleSignInClient signInClient = GoogleSignIn.getClient(fragmentActivity, options);
                    ComponentActivity activity = navigationService3.getActivity();
                    // getSignInIntent() was inlined here: it picks the fallback, the plain or the
                    // no-implementation sign-in intent from the client's implementation kind.
                    Intent intent = signInClient.getSignInIntent();
                    // The result returns to the activity's onActivityResult with request code
                    // 1492, so that handler must test for the same number.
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
        // Only local field 0, the view model registered in setViewModel, is observed; any other id
        // reports no change.
        if (i != 0) {
            return false;
        }
        LoginViewModel viewModel = (LoginViewModel) obj;
        // Change id 0 sets bit 1, which marks bindings pending but updates no view, since
        // executeBindings acts only on bit 2.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation; they read mViewModel at click time,
        // so a later view model takes effect without rebinding.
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.ImageButtonBarBinding
    public final void setViewModel(LoginViewModel vm) {
        // Registers the view model as observed local field 0, replacing any earlier one, so its
        // changes reach onFieldChange.
        updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 41 is the id setVariable routes to this setter.
        notifyPropertyChanged(41);
        requestRebind();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and the original throwable
        // propagates; the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other type under id 41 throws ClassCastException from the cast.
        if (41 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
