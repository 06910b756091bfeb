package app.ui;

import app.usecase.DuelUseCase;

import functions.Function0;
import injection.InstanceRequest;
import injection.component.Scope2;
import runtime.LambdaBase;
import runtime.Reflection;

/**
 * Resolves DuelUseCase from the Koin root scope. It passes parametersFactory so the instance
 * receives the view model's error handler.
 */
public final class ServiceResolver extends LambdaBase implements Function0 {
    public final Scope2 scope;
    public final Function0 parametersFactory;

    public ServiceResolver(Scope2 scope, RepositoryFactory parametersFactory) {
        super(0);
        this.scope = scope;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().rootScope.get(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DuelUseCase.class), null, this.parametersFactory));
    }
}
