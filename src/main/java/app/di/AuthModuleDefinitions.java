package app.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;

import app.navigation.NavigationService;
import app.navigation.VisibilityService;
import app.user.UserService;
import app.util.AppPreferences;
import app.util.AuthStateListener;
import app.util.NotificationProxy;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers navigation, auth and sign-in bindings. Entries built with 3 are each passed to
 * u6.a_2.J right after being added; those built with 1 are not.
 */
public final class AuthModuleDefinitions extends Lambda implements Function1 {
    public static final AuthModuleDefinitions INSTANCE = new AuthModuleDefinitions();

    public AuthModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        je.a_2 $this$module = (je.a_2) arg;
        Intrinsics.f($this$module, "$this$module");
        CacheEntryFactory instance = CacheEntryFactory.INSTANCE;
        ke.b_2<NavigationService> member = new ke.b_2<>(Reflection.a(NavigationService.class), 3, instance, 140);
        ArrayList definitions = $this$module.a;
        definitions.add(member);
        u6.a_2.J(member);
        CacheKeyFactory instance2 = CacheKeyFactory.INSTANCE;
        ke.b_2<VisibilityService> member2 = new ke.b_2<>(Reflection.a(VisibilityService.class), 3, instance2, 140);
        definitions.add(member2);
        u6.a_2.J(member2);
        FirebaseAuthFactory instance3 = FirebaseAuthFactory.INSTANCE;
        // The FirebaseAuth and AppPreferences factories return existing shared objects rather than
        // new ones.
        definitions.add(new ke.b_2(Reflection.a(FirebaseAuth.class), 1, instance3, 140));
        UserSessionFactory instance4 = UserSessionFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(AppPreferences.class), 1, instance4, 140));
        AuthStateListenerFactory instance5 = AuthStateListenerFactory.INSTANCE;
        ke.b_2<NotificationProxy> member3 = new ke.b_2<>(Reflection.a(NotificationProxy.class), 3, instance5, 140);
        definitions.add(member3);
        u6.a_2.J(member3);
        // Created here rather than shared because it needs this module to resolve LoginViewModel
        // when it runs.
        GoogleAuthClientFactory instance6 = new GoogleAuthClientFactory($this$module);
        ke.b_2<AuthStateListener> member4 = new ke.b_2<>(Reflection.a(AuthStateListener.class), 3, instance6, 140);
        definitions.add(member4);
        u6.a_2.J(member4);
        GoogleSignInOptionsFactory instance7 = GoogleSignInOptionsFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(GoogleSignInOptions.class), 1, instance7, 140));
        GoogleSignInClientFactory instance8 = GoogleSignInClientFactory.INSTANCE;
        // Keyed on the generic Function0, so callers request a Function0 and get a
        // GoogleSignInClientProvider that builds the client on invoke.
        definitions.add(new ke.b_2(Reflection.a(Function0.class), 1, instance8, 140));
        ErrorReporterFactory instance9 = ErrorReporterFactory.INSTANCE;
        ke.b_2<UserService> member5 = new ke.b_2<>(Reflection.a(UserService.class), 3, instance9, 140);
        definitions.add(member5);
        u6.a_2.J(member5);
        ErrorHandlerServiceFactory instance10 = ErrorHandlerServiceFactory.INSTANCE;
        ke.b_2<ErrorHandlerService> member6 = new ke.b_2<>(Reflection.a(ErrorHandlerService.class), 3, instance10, 140);
        definitions.add(member6);
        u6.a_2.J(member6);
        // Returns Unit; the only effects are the appends to $this$module.a.
        return Unit.INSTANCE;
    }
}
