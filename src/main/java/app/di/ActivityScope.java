package app.di;

import java.util.Set;

import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * The scope of the activity-bound definitions, those that the modules define in it (NavigationService,
 * VisibilityService, NotificationProxy, AuthStateListener, UserService, ErrorHandlerService, LoginUseCase,
 * NotificationViewModel). Each MainActivity opens its own (base/BaseActivity) and closes it when it is destroyed
 * (its ScopeObserver), so the next one gets them anew while the root scope's singles stay.
 */
public final class ActivityScope {
    public static final Qualifier QUALIFIER = QualifierKt.named("activity");

    public static Scope open(Koin koin, String id) {
        Scope scope = koin.createScope(id, QUALIFIER, null);
        // The app looks everything up through the root scope, which Koin 2.2.3 links to no other scope: the root
        // serves this scope's definitions while it is open, each with an instance of its own, and drops them with
        // their instances when it closes.
        Scope root = koin.getScopeRegistry().getRootScope();
        Set<BeanDefinition<?>> definitions = scope.get_scopeDefinition().getDefinitions();
        definitions.forEach(root::loadDefinition);
        scope.registerCallback(closed -> definitions.forEach(root::dropInstance));
        return scope;
    }
}
