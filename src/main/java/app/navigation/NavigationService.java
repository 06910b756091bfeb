package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.fragment.BaseFragment;
import app.fragment.DashboardFragment;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Screen navigation of the one activity: fragment transactions on the activity's container id
 * (R.id.container), back stack entries named by the fragments' tagType (the tabs' Tags types),
 * dialogs kept on the back stack under their class name. It also holds the screen-wide state the
 * views bind to: the background image, the progress and the toolbar flags. It is a Koin single
 * made by base.BaseActivity with (WeakReference of the activity, container id).
 *
 * The six ObservableBoolean flags are MainViewModel's own observables of the same names, which it
 * assigns here after construction (the ones made here only stand in until then).
 * BackStackVisibilityListener keeps the button flags in step with the top screen.
 */
public final class NavigationService implements KoinComponent {
    final int containerId;
    private final WeakReference<FragmentActivity> activityReference;

    /**
     * The resumed screen's view model (BaseQuizFragment, ChallengeFragment); null otherwise.
     */
    public WeakReference<NavigationListener> listener = new WeakReference<>(null);
    public final MutableLiveData<BackgroundImage> backgroundImage = new MutableLiveData<>();
    /**
     * False while the top screen hides its back button (a challenge quiz): system back is ignored.
     */
    public boolean backButtonAllowed = true;
    // Its factory reads the server client id (default_web_client_id) as parameter 0.
    public final Lazy googleSignInOptions = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(GoogleSignInOptions.class), null,
            () -> DefinitionParametersKt.parametersOf(requireActivity().getString(R.string.default_web_client_id))));

    public ObservableBoolean isSplashVideoVisible = new ObservableBoolean(true);
    public ObservableBoolean isNotificationUnseen = new ObservableBoolean(false);
    public ObservableBoolean isSplashProgressVisible = new ObservableBoolean(false);
    public ObservableBoolean canGoBack = new ObservableBoolean(false);
    public ObservableBoolean canCloseFragment = new ObservableBoolean(false);
    public ObservableBoolean canGoNotification = new ObservableBoolean(true);
    /**
     * Set by LoginUseCase: true once the login flow acts after the splash, false when it failed.
     */
    public final ObservableBoolean loadingState = new ObservableBoolean(false);

    /** The back stack entry id of the last step that present() showed. */
    private int presentedStep = -1;

    /** showProgress/hideProgress calls still open; they may come from any thread. */
    private final AtomicInteger progressCount = new AtomicInteger();

    public NavigationService(int containerId, WeakReference<FragmentActivity> activityReference) {
        this.containerId = containerId;
        this.activityReference = activityReference;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /** The activity, or null once it is gone. */
    public FragmentActivity getActivity() {
        return activityReference.get();
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = activityReference.get();
        if (activity == null) {
            throw new IllegalStateException("NavigationService has no activity");
        }
        return activity;
    }

    public Context getContext() {
        return requireActivity();
    }

    /** The activity, which the analytics screen calls take as the screen. */
    public FragmentActivity getScreenName() {
        return requireActivity();
    }

    public FragmentManager getFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    /**
     * Shows the screen in the container and puts it on the back stack under its tagType. With
     * clearBackStack the whole back stack is popped first, so the screen becomes the root (tabs,
     * landing, registration). The splash video and progress go away with the first screen.
     * Returns the id of the screen's back stack entry.
     */
    public int navigateTo(BaseFragment fragment, boolean clearBackStack) {
        FragmentManager fragmentManager = getFragmentManager();
        if (clearBackStack && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        isSplashVideoVisible.set(false);
        isSplashProgressVisible.set(false);
        backgroundImage.postValue(fragment.backgroundImage);
        return fragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.tagType)
                .addToBackStack(fragment.tagType)
                .commit();
    }

    /** Same as navigateTo. */
    public void showFragment(BaseFragment fragment, boolean clearBackStack) {
        navigateTo(fragment, clearBackStack);
    }

    public void showFragment(BaseFragment fragment) {
        navigateTo(fragment, false);
    }

    /** Same as navigateTo. */
    public void navigate(BaseFragment fragment, boolean clearBackStack) {
        navigateTo(fragment, clearBackStack);
    }

    public void navigate(BaseFragment fragment) {
        navigateTo(fragment, false);
    }

    /** Same as navigateTo. */
    public void replaceFragment(BaseFragment fragment, boolean clearBackStack) {
        navigateTo(fragment, clearBackStack);
    }

    /** Pushes the screen on top of the current one. */
    public void open(BaseFragment fragment) {
        navigateTo(fragment, false);
    }

    /**
     * Shows the next screen of a flow (the quiz steps): the current listener first gets
     * onBeforePresent, where it may pop what it no longer wants kept. A step takes the place of
     * the step presented before it, so the flow stays one back stack entry above the screen it
     * was started from, which one pop (back, quitting) returns to. Callers off the main thread
     * have it run there, where the listener's pops can be carried out before the step is sought,
     * unless the activity is destroyed by then.
     */
    public void present(BaseFragment fragment) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FragmentActivity activity = requireActivity();
            activity.runOnUiThread(() -> {
                if (!activity.isDestroyed()) {
                    present(fragment);
                }
            });
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        NavigationListener current = listener.get();
        if (current != null) {
            current.onBeforePresent(fragmentManager);
            fragmentManager.executePendingTransactions();
        }
        int count = fragmentManager.getBackStackEntryCount();
        boolean replacesStep = count > 0 && fragmentManager.getBackStackEntryAt(count - 1).getId() == presentedStep;
        if (replacesStep) {
            fragmentManager.popBackStack();
        }
        presentedStep = navigateTo(fragment, false);
    }

    /**
     * Shows the dialog with a back stack entry; the entry and the fragment tag are its class
     * name, which popBackStack(String) and dismissDialog(String) take.
     */
    public void showDialog(DialogFragment dialog) {
        String name = dialog.getClass().getName();
        dialog.show(getFragmentManager().beginTransaction().addToBackStack(name), name);
    }

    /** Dismisses the dialog shown under that name (its class name), if it is there. */
    public void dismissDialog(String name) {
        Fragment fragment = getFragmentManager().findFragmentByTag(name);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    public boolean hasDialogFragment() {
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return true;
            }
        }
        return false;
    }

    /** Pops back to before the entry of that name, the entry included. */
    public void popBackStack(String name) {
        getFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public boolean popBackStackImmediate() {
        return getFragmentManager().popBackStackImmediate();
    }

    /**
     * The toolbar's back step: the listener's onReset when a screen listens, otherwise one pop,
     * never the root screen.
     */
    public void navigateBack() {
        NavigationListener current = listener.get();
        if (current != null) {
            current.onReset();
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            popBackStackImmediate();
        }
    }

    /** Opens the dashboard as the root screen (the HOME tab). */
    public void startInitialScreen() {
        DashboardFragment dashboard = new DashboardFragment();
        dashboard.setArguments(new Bundle());
        navigateTo(dashboard, true);
    }

    /** Leaves the registration/login flow for the main screens. */
    public void exit() {
        startInitialScreen();
    }

    public synchronized void showProgress() {
        progressCount.incrementAndGet();
        isSplashProgressVisible.set(true);
    }

    public synchronized void hideProgress() {
        if (progressCount.updateAndGet(count -> Math.max(0, count - 1)) == 0) {
            isSplashProgressVisible.set(false);
        }
    }

    public boolean isCloseButtonShown() {
        return canCloseFragment.get();
    }

    /**
     * True while a pop-up notification must wait: the splash video is on, a dialog is open, the
     * activity is in the background (its state saved), or there is no activity. VisibilityService replays the waiting ones on the next back stack
     * change.
     */
    public boolean isActive() {
        if (getActivity() == null) {
            return true;
        }
        return isSplashVideoVisible.get() || hasDialogFragment() || getFragmentManager().isStateSaved();
    }
}
