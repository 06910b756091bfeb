/*
 * Main activity that ties together the main view model, Facebook and Google sign-in results, back
 * navigation and saved UI state. onCreate restores saved flags into the view model before
 * inflating the data-bound layout. It then registers the Facebook login callback, stores a version
 * string and passes the launch intent on. onActivityResult sends every result to the same callback
 * manager and sends Google sign-in results to the login use case. The lifecycle methods keep the
 * app-foreground flag in AppPreferences current.
 */
package hu.mibebex.spektrumkviz.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import base.BaseActivity;

import binding.MainActivityBinding;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import hu.mibebex.spektrumkviz.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.navigation.NavigationListener;
import app.navigation.NavigationService;

import org.koin.androidx.scope.ScopeObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.scope.Scope;

import app.ui.MainViewModel;

import app.usecase.BaseUseCase;
import app.usecase.LoginUseCase;
import app.usecase.LoginWithGoogle;

import app.util.AppPreferences;

public final class MainActivity extends BaseActivity {
    public static final int INITIAL_VALUE;
    /**
     * Null until onCreate inflates the layout.
     */
    public MainActivityBinding binding;
    /**
     * Koin view model delegate, resolved on the first getMainViewModel call. Because it is tied to
     * the activity's ViewModelStore, the same MainViewModel survives configuration changes.
     */
    public final Lazy viewModelLazy;
    /**
     * Created on first getValue through CallbackManagerFactory. onCreate and onActivityResult use
     * the same instance, so Facebook results reach the callback registered in onCreate.
     */
    public final Lazy callbackManagerLazy;
    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity is started; launched from onCreate on API 33 and above.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        INITIAL_VALUE = 0;
    }

    public MainActivity() {
        viewModelLazy = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);
        callbackManagerLazy = LazyKt.lazy(CallbackManagerFactory.INSTANCE);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        });
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Looks up this app's own PackageInfo. The checked NameNotFoundException is rethrown through
     * sneakyThrow, so no throws clause is needed.
     */
    public final PackageInfo getPackageInfo2() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageManager().getPackageInfo(packageName, 0)");
            return packageInfo;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((CallbackManager) this.callbackManagerLazy.getValue()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in flow
        if (requestCode == 1492) {
            // The sign-in Task goes to a LoginWithGoogle job, which is launched on the login use
            // case that MainViewModel holds lazily.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            LoginUseCase loginViewModel = (LoginUseCase) getMainViewModel().repositoryLazy.getValue();
            BaseUseCase.launch(loginViewModel, null, new LoginWithGoogle(task, loginViewModel, null), 3);
        }
    }

    @Override
    public final void onBackPressed() {
        NavigationService navigationService = this.navigationService;
        // Back presses are ignored entirely while the navigation service disallows them.
        if (navigationService.backButtonAllowed) {
            // With one or no back-stack entries the activity finishes, so a count of 1 finishes
            // while 2 goes to the listener or a pop.
            if (navigationService.getFragmentManager().getBackStackEntryCount() <= 1) {
                this.finish();
            } else {
                NavigationListener listener = navigationService.listener.get();
                Unit result;
                // A registered listener takes over: its onReset replaces the pop, and the pop runs
                // only when the reference yields no listener.
                if (listener != null) {
                    listener.onReset();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    navigationService.popBackStackImmediate();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Ties the Koin activity scope to ON_DESTROY, so the scope closes when the activity is
        // destroyed.
        Scope scope = this.activityScope;
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        ScopeObserver observer = new ScopeObserver(event, this, scope);
        getLifecycle().addObserver(observer);
        // Restored before setContentView, so the binding first sees the saved values.
        // canGoNotification and isSplashVideoVisible default to true when missing; the rest
        // default to false or 0.
        if (bundle != null) {
            MainViewModel viewModel = getMainViewModel();
            viewModel.isNavigationBarVisible.set(bundle.getBoolean("isNavigationBarVisible", false));
            viewModel.isToolBarVisible.set(bundle.getBoolean("isToolBarVisible", false));
            viewModel.isNotificationUnseen.set(bundle.getBoolean("isNotificationUnseen", false));
            // Read back as a Parcelable and may be null if nothing was saved.
            viewModel.getNavigationService().backgroundImage.setValue(bundle.getParcelable("backgroundObservable"));
            viewModel.canGoBack.set(bundle.getBoolean("canGoBack", false));
            viewModel.canGoNotification.set(bundle.getBoolean("canGoNotification", true));
            viewModel.canCloseFragment.set(bundle.getBoolean("canCloseFragment", false));
            viewModel.numberOfUnseenNotification.set(bundle.getInt("numberOfUnseenNotification", 0));
            viewModel.isSplashProgressVisible.set(bundle.getBoolean("isSplashProgressVisible", false));
            viewModel.isSplashVideoVisible.set(bundle.getBoolean("isSplashVideoVisible", true));
        }

        MainActivityBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.main_activity)");
        this.binding = contentBinding;
        MainViewModel mainViewModel = getMainViewModel();
        // The view model becomes the Facebook login callback on the same manager that
        // onActivityResult forwards to.
        LoginManager.getInstance().registerCallback((CallbackManager) this.callbackManagerLazy.getValue(), mainViewModel);
        MainActivityBinding mainActivityBinding = this.binding;
        if (mainActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainActivityBinding.setViewModel(getMainViewModel());
        mainActivityBinding = this.binding;
        if (mainActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets the binding observe lifecycle-aware values from the view model.
        mainActivityBinding.setLifecycleOwner(this);

        // API 28 added getLongVersionCode, and older versions read the int versionCode; both yield
        // text such as "Version: 1.2 - Build: 34 - Flavour: prod". Each branch calls
        // getPackageInfo2 twice, which means two separate lookups.
        int sdkInt = Build.VERSION.SDK_INT;
        String versionText;
        if (sdkInt >= 28) {
            versionText = String.format("Version: %s - Build: %d - Flavour: %s",
                    Arrays.copyOf(new Object[]{getPackageInfo2().versionName, Long.valueOf(getPackageInfo2().getLongVersionCode()), "prod"}, 3));
        } else {
            versionText = String.format("Version: %s - Build: %d - Flavour: %s",
                    Arrays.copyOf(new Object[]{getPackageInfo2().versionName, Integer.valueOf(getPackageInfo2().versionCode), "prod"}, 3));
        }
        Intrinsics.checkNotNullExpressionValue(versionText, "format(format, *args)");

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request; it is launched on every onCreate, including after recreation.
        if (sdkInt >= 33) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // Stores the version text in the view model's searchText field.
        getMainViewModel().searchText.set(versionText);
        // Handles the launching intent here; intents that arrive later come through onNewIntent.
        getMainViewModel().handleIntent(getIntent());
        // Also set in onStart and cleared in onPause.
        AppPreferences.INSTANCE.setAppForeground(true);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity get the same handling as the launch intent.
        getMainViewModel().handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the foreground flag and resets the stored "video-position" to 0.
        AppPreferences.INSTANCE.setAppForeground(false);
        AppPreferences.getEditor().putInt("video-position", 0);
        AppPreferences.getEditor().apply();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the keys that onCreate reads, so renaming a key in only one place makes the
        // restore fall back to its default.
        Intrinsics.checkNotNullParameter(outState, "outState");
        MainViewModel viewModel = getMainViewModel();
        outState.putBoolean("isNavigationBarVisible", viewModel.isNavigationBarVisible.get());
        outState.putBoolean("isToolBarVisible", viewModel.isToolBarVisible.get());
        outState.putBoolean("isNotificationUnseen", viewModel.isNotificationUnseen.get());
        outState.putParcelable("backgroundObservable", viewModel.getNavigationService().backgroundImage.getValue());
        outState.putBoolean("canGoBack", viewModel.canGoBack.get());
        outState.putBoolean("canGoNotification", viewModel.canGoNotification.get());
        outState.putBoolean("canCloseFragment", viewModel.canCloseFragment.get());
        outState.putInt("numberOfUnseenNotification", viewModel.numberOfUnseenNotification.get());
        outState.putBoolean("isSplashProgressVisible", viewModel.isSplashProgressVisible.get());
        outState.putBoolean("isSplashVideoVisible", viewModel.isSplashVideoVisible.get());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sets the flag again when the activity comes back from being stopped.
        AppPreferences.INSTANCE.setAppForeground(true);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler sees no checked
        // exception; the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
