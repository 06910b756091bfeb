/*
 * Main screen model. At construction it sets up lazy Koin lookups, copies the fragment back stack
 * names into categoryNames, creates the visibility and navigation flags and hands those same
 * observable objects to the NavigationService, then registers a Firebase auth listener and a back
 * stack listener for the bar flags. It is also the Facebook login callback: it starts the login
 * use case on success and shows a toast on error or cancel. handleIntent turns intent extras into
 * a Notification and checks the intent for a dynamic link. onCleared removes the auth listener and
 * releases what the model holds.
 */
package app.ui;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Objects;

import app.config.AppConfig;
import app.navigation.BackStackNamesListener;
import app.navigation.BackStackVisibilityListener;
import app.navigation.NavigationService;
import app.navigation.ShowToastContinuation;
import app.usecase.BaseUseCase;
import app.usecase.LoginUseCase;
import app.usecase.LoginWithFacebookAction;
import app.usecase.NotificationViewModel;
import app.util.AuthStateListener;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Notification;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

public final class MainViewModel extends BaseViewModel implements FacebookCallback<LoginResult> {
    /**
     * Assigned from outside this class; onCleared releases it when it is non-null.
     */
    public SimpleExoPlayer loginSession;
    /**
     * Each lazy resolves its dependency from Koin on its first getValue. The use case and auth
     * listener lazies receive a MainScopeProvider that passes this view model's errorHandler as
     * their definition parameter.
     */
    public final Lazy firebaseAuthLazy;
    public final Lazy repositoryLazy;
    public final Lazy serviceLazy;
    public final Lazy dataSourceLazy;
    public final Lazy notificationViewModelLazy;
    public final Lazy authListenerLazy;
    /**
     * Holds the names of the fragment back stack entries, kept current by BackStackNamesListener.
     */
    public final ObservableArrayList<String> categoryNames;
    public final ObservableBoolean isNavigationBarVisible;
    public final ObservableBoolean isToolBarVisible;
    public final ObservableBoolean isNotificationUnseen;
    public final ObservableBoolean canGoBack;
    public final ObservableBoolean canGoNotification;
    public final ObservableField<String> searchText;
    public final ObservableBoolean isHidden;
    public final ObservableBoolean canCloseFragment;
    /**
     * Holds whatever ObservableInt getUnseenCount returned when the model was built.
     */
    public final ObservableInt numberOfUnseenNotification;
    public final ObservableBoolean isSplashProgressVisible;
    public final ObservableBoolean isSplashVideoVisible;

    /**
     * The BaseViewModel constructor has already run, so getNavigationService works here. The
     * lazies are assigned first because later steps read notificationViewModelLazy,
     * firebaseAuthLazy and authListenerLazy.
     */
    public MainViewModel() {
        this.firebaseAuthLazy = LazyKt.lazy(new FirebaseAuthProvider(this));
        this.repositoryLazy = LazyKt.lazy(new MainRepositoryProvider(this, null, new MainScopeProviderC(this)));
        this.serviceLazy = LazyKt.lazy(new MainServiceProvider(this, new MainScopeProviderD(this)));
        this.dataSourceLazy = LazyKt.lazy(new MainDataSourceProvider(this, new MainScopeProviderB(this)));
        this.notificationViewModelLazy = LazyKt.lazy(new NotificationViewModelProvider(this, null));
        this.authListenerLazy = LazyKt.lazy(new AuthListenerProvider(this, null, new MainScopeProviderA(this)));
        // This is the first NavigationService lookup; requireNonNull throws if Koin yields null.
        NavigationService navigationService = getNavigationService();
        Objects.requireNonNull(navigationService);
        // Mirror the names of the current back stack entries and keep them updated
        ObservableArrayList<String> backStackNames = new ObservableArrayList<>();
        // Example: with two entries, the loop adds the name of entry 0 (the oldest) and then entry
        // 1. An entry added without a name contributes null.
        int backStackCount = navigationService.getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            backStackNames.add(navigationService.getFragmentManager().getBackStackEntryAt(i).getName());
        }
        navigationService.getFragmentManager().addOnBackStackChangedListener(new BackStackNamesListener(backStackNames, navigationService));
        this.categoryNames = backStackNames;
        this.isNavigationBarVisible = new ObservableBoolean(false);
        this.isToolBarVisible = new ObservableBoolean(false);
        this.isNotificationUnseen = new ObservableBoolean(false);
        this.canGoBack = new ObservableBoolean(false);
        // canGoNotification starts true, and the four flags before it start false.
        this.canGoNotification = new ObservableBoolean(true);
        this.searchText = new ObservableField<>("");
        // The flag is read once at construction, so later changes to AppConfig do not reach it.
        boolean booleanValue = AppConfig.IS_HIDDEN_VERSION.booleanValue();
        this.isHidden = new ObservableBoolean(booleanValue);
        this.canCloseFragment = new ObservableBoolean(false);
        // Reading the lazy here resolves NotificationViewModel during construction rather than on
        // first use.
        this.numberOfUnseenNotification = ((NotificationViewModel) this.notificationViewModelLazy.getValue()).getUnseenCount();
        this.isSplashProgressVisible = new ObservableBoolean(false);
        this.isSplashVideoVisible = new ObservableBoolean(true);
        Timber.d("Init called");
        // The NavigationService gets these observables themselves, under the same names.
        NavigationService splashVideoNavigation = getNavigationService();
        Objects.requireNonNull(splashVideoNavigation);
        // Because these are the same objects, a set() made through the navigation service is seen
        // by anything bound to this model's fields, and the reverse also holds.
        splashVideoNavigation.isSplashVideoVisible = this.isSplashVideoVisible;
        NavigationService unseenNavigation = getNavigationService();
        Objects.requireNonNull(unseenNavigation);
        unseenNavigation.isNotificationUnseen = this.isNotificationUnseen;
        NavigationService splashProgressNavigation = getNavigationService();
        Objects.requireNonNull(splashProgressNavigation);
        splashProgressNavigation.isSplashProgressVisible = this.isSplashProgressVisible;
        NavigationService backNavigation = getNavigationService();
        Objects.requireNonNull(backNavigation);
        backNavigation.canGoBack = this.canGoBack;
        NavigationService closeNavigation = getNavigationService();
        Objects.requireNonNull(closeNavigation);
        closeNavigation.canCloseFragment = this.canCloseFragment;
        NavigationService notificationNavigation = getNavigationService();
        Objects.requireNonNull(notificationNavigation);
        notificationNavigation.canGoNotification = this.canGoNotification;
        // Register the auth state listener
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.firebaseAuthLazy.getValue();
        AuthStateListener authStateListener = (AuthStateListener) this.authListenerLazy.getValue();
        // The listener is added once per view model, and onCleared removes the same instance,
        // which the lazy guarantees.
        firebaseAuth.addAuthStateListener(authStateListener);
        NavigationService backStackNavigation = getNavigationService();
        Objects.requireNonNull(backStackNavigation);
        // This second back stack listener receives the tab bar and toolbar flags.
        backStackNavigation.getFragmentManager().addOnBackStackChangedListener(new BackStackVisibilityListener(backStackNavigation, this.isNavigationBarVisible, this.isToolBarVisible));
    }

    /**
     * Resolves LoginUseCase on first use, with errorHandler as its parameter, and starts
     * LoginWithFacebookAction through BaseUseCase.launch without waiting for it.
     */
    @Override
    public final void onSuccess(LoginResult loginResult) {
        LoginUseCase loginUseCase = (LoginUseCase) this.repositoryLazy.getValue();
        Objects.requireNonNull(loginUseCase);
        BaseUseCase.launch(loginUseCase, null, new LoginWithFacebookAction(loginUseCase, null), 3);
    }

    @Override
    public final void onError(FacebookException error) {
        NavigationService navigationService = getNavigationService();
        String localizedMessage = error.getLocalizedMessage();
        Objects.requireNonNull(navigationService);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(navigationService, R.string.facebook_login_error, localizedMessage, 1, null));
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Timber.d("MainViewModel cleared");
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.firebaseAuthLazy.getValue();
        AuthStateListener authStateListener = (AuthStateListener) this.authListenerLazy.getValue();
        firebaseAuth.removeAuthStateListener(authStateListener);
        SimpleExoPlayer session = this.loginSession;
        if (session != null) {
            session.release();
        }
        // A failure while resolving or cancelling the use case is logged and not rethrown, so
        // clearing always gets past this step.
        try {
            ((LoginUseCase) this.repositoryLazy.getValue()).cancelJob();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final void onCancel() {
        NavigationService navigationService = getNavigationService();
        Objects.requireNonNull(navigationService);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(navigationService, R.string.facebook_login_cancel, null, 0, null));
    }

    /**
     * A null intent does nothing. Any non-null intent is both turned into a Notification and
     * checked for a dynamic link.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            // Notification data delivered through the intent extras
            String id = intent.getStringExtra("Id");
            String icon = intent.getStringExtra("Icon");
            String description = intent.getStringExtra("Description");
            String title = intent.getStringExtra("Title");
            String type = intent.getStringExtra("type");
            String date = intent.getStringExtra("Date");
            String challengeId = intent.getStringExtra("ChallengeId");
            String requesterPlayerUserId = intent.getStringExtra("RequesterPlayerUserId");
            // Example: extras Id "7", RequesterPlayerUserId "abc" and ChallengeId "12" give id 7,
            // requester null and challenge 12L. A missing Id gives 0 and a missing UnDeletable
            // gives false. An Id that is present but not numeric makes Integer.parseInt throw
            // NumberFormatException.
            Notification notification = new Notification(id != null ? Integer.parseInt(id) : 0, false, icon, description, title, type, date, requesterPlayerUserId != null ? StringsKt.toIntOrNull(requesterPlayerUserId) : null, intent.getBooleanExtra("UnDeletable", false), challengeId != null ? StringsKt.toLongOrNull(challengeId) : null);
            ((NotificationViewModel) this.notificationViewModelLazy.getValue()).openNotification(notification);
            FirebaseDynamicLinks links;
            // The FirebaseDynamicLinks instance is fetched while holding the FirebaseDynamicLinks
            // class lock.
            synchronized (FirebaseDynamicLinks.class) {
                links = FirebaseDynamicLinks.getInstance();
            }
            Task<PendingDynamicLinkData> task = links.getDynamicLink(intent);
            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(this);
            SuccessCallbackAdapter successListener = new SuccessCallbackAdapter(deepLinkHandler);
            Objects.requireNonNull(task);
            // Success results are delivered on the main thread executor and pass through the
            // adapter to DeepLinkHandler; failures go to DynamicLinkFailureListener.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new DynamicLinkFailureListener());
        }
    }
}
