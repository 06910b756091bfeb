/*
 * Koin module body that declares the activity scope qualifier and adds ten Single bindings to the
 * module it receives. Six are keyed to ActivityScope.QUALIFIER: navigation, visibility,
 * notification proxy, auth state listener, user service and error handler. Four are in the root
 * scope: FirebaseAuth, AppPreferences, sign-in options and the sign-in client provider. Several
 * definitions read DefinitionParameters, so their callers must pass parametersOf values in the
 * order given. Because each binding is Single, Koin builds one instance per scope on first lookup
 * and returns that instance afterwards.
 */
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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import java.util.HashSet;
import static java.util.Collections.emptyList;

/**
 * Registers navigation, auth and sign-in bindings. The activity-bound entries are defined in the
 * activity scope (ActivityScope); the others in the root scope.
 */
public final class AuthModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves AuthModule.
     */
    public static final AuthModuleDefinitions INSTANCE = new AuthModuleDefinitions();

    public AuthModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // Koin passes the Module under construction; the cast fails if anything else arrives.
        Module $this$module = (Module) arg;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The activity scope, opened per activity.
        $this$module.getScopes().add(ActivityScope.QUALIFIER);
        CacheEntryFactory instance = CacheEntryFactory.INSTANCE;
        // NavigationService needs parametersOf(WeakReference, Number). CacheEntryFactory reads
        // them in that order and hands the number to the constructor first.
        BeanDefinition<NavigationService> member = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(NavigationService.class), null, instance, Kind.Single, emptyList(), new Options(), new Properties());
        // One set receives every add below. As a HashSet it keeps no insertion order, and add
        // leaves out an entry whose equals matches one already present.
        HashSet definitions = $this$module.getDefinitions();
        definitions.add(member);
        CacheKeyFactory instance2 = CacheKeyFactory.INSTANCE;
        // Needs parametersOf(Number); CacheKeyFactory narrows it with intValue, so 4L becomes 4.
        BeanDefinition<VisibilityService> member2 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(VisibilityService.class), null, instance2, Kind.Single, emptyList(), new Options(), new Properties());
        definitions.add(member2);
        FirebaseAuthFactory instance3 = FirebaseAuthFactory.INSTANCE;
        // Root scope, so all activity scopes share the FirebaseAuth.getInstance() result.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, instance3, Kind.Single, emptyList(), new Options(), new Properties()));
        UserSessionFactory instance4 = UserSessionFactory.INSTANCE;
        // UserSessionFactory returns AppPreferences.INSTANCE itself, so Single adds no caching
        // beyond that shared object.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, instance4, Kind.Single, emptyList(), new Options(), new Properties()));
        AuthStateListenerFactory instance5 = AuthStateListenerFactory.INSTANCE;
        BeanDefinition<NotificationProxy> member3 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(NotificationProxy.class), null, instance5, Kind.Single, emptyList(), new Options(), new Properties());
        definitions.add(member3);
        // Unlike the other definitions here, this one is constructed on each invoke and is given
        // the module.
        GoogleAuthClientFactory instance6 = new GoogleAuthClientFactory($this$module);
        // Needs parametersOf(CoroutineExceptionHandler). The listener then resolves LoginUseCase
        // from the same scope with that handler, so the binding from DataModuleDefinitions must be
        // loaded as well.
        BeanDefinition<AuthStateListener> member4 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(AuthStateListener.class), null, instance6, Kind.Single, emptyList(), new Options(), new Properties());
        definitions.add(member4);
        GoogleSignInOptionsFactory instance7 = GoogleSignInOptionsFactory.INSTANCE;
        // Needs parametersOf(String client id). The result is cached, so a later lookup with
        // another id still gets the first options.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(GoogleSignInOptions.class), null, instance7, Kind.Single, emptyList(), new Options(), new Properties()));
        GoogleSignInClientFactory instance8 = GoogleSignInClientFactory.INSTANCE;
        // Keyed under its own type: a GoogleSignInClientProvider that builds the client on invoke.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(GoogleSignInClientProvider.class), null, instance8, Kind.Single, emptyList(), new Options(), new Properties()));
        ErrorReporterFactory instance9 = ErrorReporterFactory.INSTANCE;
        // ErrorReporterFactory builds the UserService, one per activity scope.
        BeanDefinition<UserService> member5 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(UserService.class), null, instance9, Kind.Single, emptyList(), new Options(), new Properties());
        definitions.add(member5);
        ErrorHandlerServiceFactory instance10 = ErrorHandlerServiceFactory.INSTANCE;
        BeanDefinition<ErrorHandlerService> member6 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(ErrorHandlerService.class), null, instance10, Kind.Single, emptyList(), new Options(), new Properties());
        definitions.add(member6);
        // Function1 must return a value; all of the work is done as side effects on the module.
        return Unit.INSTANCE;
    }
}
