package app.ui;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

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

/**
 * Root view model. It creates services, hands its observable flags to the NavigationService,
 * listens for auth changes, and handles Facebook login results and notification intents.
 */
public final class MainViewModel extends BaseViewModel implements y2.n_2<x3.z_2> {
    /**
     * Released in j() when the view model is cleared, but only if it was set.
     */
    public o4.e0_2 loginSession;
    public final kc.i_2 firebaseAuthLazy;
    public final kc.i_2 repositoryLazy;
    public final kc.i_2 serviceLazy;
    public final kc.i_2 dataSourceLazy;
    public final kc.i_2 notificationViewModelLazy;
    public final kc.i_2 authListenerLazy;
    public final androidx.databinding.k_2<String> categoryNames;
    public final androidx.databinding.l_2 showFacebookLoading;
    public final androidx.databinding.l_2 showGoogleLoading;
    public final androidx.databinding.l_2 showProgress;
    public final androidx.databinding.l_2 showError;
    public final androidx.databinding.l_2 showContent;
    public final androidx.databinding.n_2<String> searchText;
    public final androidx.databinding.l_2 isHidden;
    public final androidx.databinding.l_2 showLoading;
    public final androidx.databinding.o_2 notifications;
    public final androidx.databinding.l_2 bottomNavigationVisible;
    public final androidx.databinding.l_2 isEnabled;

    public MainViewModel() {
        this.firebaseAuthLazy = new kc.i_2(new FirebaseAuthProvider(this));
        this.repositoryLazy = new kc.i_2(new MainRepositoryProvider(this, pe.a_2.a_3.a().a(), new MainScopeProviderC(this)));
        this.serviceLazy = new kc.i_2(new MainServiceProvider(this, new MainScopeProviderD(this)));
        this.dataSourceLazy = new kc.i_2(new MainDataSourceProvider(this, new MainScopeProviderB(this)));
        this.notificationViewModelLazy = new kc.i_2(new NotificationViewModelProvider(this, pe.a_2.a_3.a().a()));
        this.authListenerLazy = new kc.i_2(new AuthListenerProvider(this, pe.a_2.a_3.a().a(), new MainScopeProviderA(this)));
        NavigationService navigationService = getNavigationService();
        Objects.requireNonNull(navigationService);
        // Mirror the names of the current back stack entries and keep them updated
        androidx.databinding.k_2<String> backStackNames = new androidx.databinding.k_2<>();
        // Seeds the list with the entries on the back stack right now. The listener registered
        // below receives the same list.
        int backStackCount = navigationService.getFragmentManager().F();
        for (int i = 0; i < backStackCount; i++) {
            backStackNames.add(((androidx.fragment.app.h0_2.j_2) navigationService.getFragmentManager().d.get(i)).getName());
        }
        navigationService.getFragmentManager().c(new BackStackNamesListener(backStackNames, navigationService));
        this.categoryNames = backStackNames;
        this.showFacebookLoading = new androidx.databinding.l_2(false);
        this.showGoogleLoading = new androidx.databinding.l_2(false);
        this.showProgress = new androidx.databinding.l_2(false);
        this.showError = new androidx.databinding.l_2(false);
        // Content starts visible, and the loading, progress and error flags start false.
        this.showContent = new androidx.databinding.l_2(true);
        this.searchText = new androidx.databinding.n_2<>("");
        // The starting value comes from the build configuration flag.
        boolean booleanValue = AppConfig.IS_HIDDEN_VERSION.booleanValue();
        this.isHidden = new androidx.databinding.l_2(booleanValue);
        this.showLoading = new androidx.databinding.l_2(false);
        // The same observable instance as the notification view model's unseenCount, not a
        // separate value.
        this.notifications = ((NotificationViewModel) this.notificationViewModelLazy.getValue()).unseenCount;
        this.bottomNavigationVisible = new androidx.databinding.l_2(false);
        this.isEnabled = new androidx.databinding.l_2(true);
        te.a_2.a.a("Init called");
        // The NavigationService gets these observables themselves. The pairing is by assignment,
        // not by name: toolbar uses isEnabled, status bar showProgress, back button showError,
        // close button showLoading.
        NavigationService toolBarNavigation = getNavigationService();
        Objects.requireNonNull(toolBarNavigation);
        toolBarNavigation.toolBarVisible = this.isEnabled;
        NavigationService statusBarNavigation = getNavigationService();
        Objects.requireNonNull(statusBarNavigation);
        statusBarNavigation.statusBarVisible = this.showProgress;
        NavigationService bottomNavigation = getNavigationService();
        Objects.requireNonNull(bottomNavigation);
        bottomNavigation.bottomNavigationVisible = this.bottomNavigationVisible;
        NavigationService backButtonNavigation = getNavigationService();
        Objects.requireNonNull(backButtonNavigation);
        backButtonNavigation.backButtonVisible = this.showError;
        NavigationService closeButtonNavigation = getNavigationService();
        Objects.requireNonNull(closeButtonNavigation);
        closeButtonNavigation.closeButtonVisible = this.showLoading;
        NavigationService contentNavigation = getNavigationService();
        Objects.requireNonNull(contentNavigation);
        contentNavigation.navigationBarVisible = this.showContent;
        // Register the auth state listener
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.firebaseAuthLazy.getValue();
        AuthStateListener authStateListener = (AuthStateListener) this.authListenerLazy.getValue();
        // Added to FirebaseAuth's listener list. j() removes it again so the auth instance does
        // not keep this view model alive.
        firebaseAuth.d.add(authStateListener);
        firebaseAuth.n.execute(new com.google.firebase.auth.a_2(firebaseAuth, authStateListener));
        NavigationService backStackNavigation = getNavigationService();
        Objects.requireNonNull(backStackNavigation);
        // This second back stack listener receives the Facebook and Google loading flags.
        backStackNavigation.getFragmentManager().c(new BackStackVisibilityListener(backStackNavigation, this.showFacebookLoading, this.showGoogleLoading));
    }

    /**
     * Facebook login success starts the Facebook login action on the login use case. The login
     * result itself is not passed on.
     */
    @Override // y2.n_2
    public final void b(x3.z_2 loginResult) {
        LoginUseCase loginUseCase = (LoginUseCase) this.repositoryLazy.getValue();
        Objects.requireNonNull(loginUseCase);
        BaseUseCase.launch(loginUseCase, null, new LoginWithFacebookAction(loginUseCase, null), 3);
    }

    /**
     * Facebook login error shows the facebook_login_error toast with the error's localized
     * message, then also reports the error object.
     */
    @Override // y2.n_2
    public final void c(y2.p_2 error) {
        NavigationService navigationService = getNavigationService();
        String localizedMessage = error.getLocalizedMessage();
        Objects.requireNonNull(navigationService);
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = fd.l0_2.a;
        xc.w_2.H(fd.u0_2.t, kotlinx.coroutines.internal.m_2.a, new ShowToastContinuation(navigationService, R.string.facebook_login_error, localizedMessage, 1, null), 2);
        v7.d_2.a().b(error);
    }

    /**
     * Cleanup on clear: remove the auth listener, end the login session if one exists, then clear
     * the login use case.
     */
    @Override // androidx.lifecycle.u0_2
    public final void j() {
        te.a_2.a.a("MainViewModel cleared");
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.firebaseAuthLazy.getValue();
        AuthStateListener authStateListener = (AuthStateListener) this.authListenerLazy.getValue();
        firebaseAuth.d.remove(authStateListener);
        o4.e0_2 session = this.loginSession;
        if (session != null) {
            session.E();
        }
        // A failure while clearing the use case is only logged, so the rest of cleanup still
        // counts as done.
        try {
            ((LoginUseCase) this.repositoryLazy.getValue()).clear();
        } catch (Exception e) {
            te.a_2.a.b(e);
        }
    }

    /**
     * A cancelled Facebook login only shows a toast. No state changes.
     */
    @Override // y2.n_2
    public final void onCancel() {
        NavigationService navigationService = getNavigationService();
        Objects.requireNonNull(navigationService);
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = fd.l0_2.a;
        xc.w_2.H(fd.u0_2.t, kotlinx.coroutines.internal.m_2.a, new ShowToastContinuation(navigationService, R.string.facebook_login_cancel, null, 0, null), 2);
    }

    /**
     * A null intent is ignored entirely.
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
            // Missing extras default: Id to 0, requester and challenge ids to null, UnDeletable to
            // false. A non-numeric Id makes parseInt throw NumberFormatException.
            Notification notification = new Notification(id != null ? Integer.parseInt(id) : 0, false, icon, description, title, type, date, requesterPlayerUserId != null ? ed.g_2.U(requesterPlayerUserId) : null, intent.getBooleanExtra("UnDeletable", false), challengeId != null ? ed.g_2.V(challengeId) : null);
            ((NotificationViewModel) this.notificationViewModelLazy.getValue()).openNotification(notification);
            i8.a_2 links;
            // The class lock is held while the links instance is obtained.
            synchronized (i8.a_2.class) {
                links = i8.a_2.c(m7.f_2.d());
            }
            l7.z_2 task = links.b(intent);
            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(this);
            SuccessCallbackAdapter successListener = new SuccessCallbackAdapter(deepLinkHandler);
            Objects.requireNonNull(task);
            // Success results go to DeepLinkHandler. A second listener is attached to the same
            // task on the next line.
            task.c(l7.k_2.a, successListener);
            task.q(new androidx.activity.e());
        }
    }
}
