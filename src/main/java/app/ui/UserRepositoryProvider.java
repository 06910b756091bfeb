package app.ui;

import app.usecase.MyDataUseCase;

import functions.Function0;
import injection.InstanceRequest;
import injection.component.Scope2;
import runtime.LambdaBase;
import runtime.Reflection;

/**
 * Resolves MyDataUseCase from the Koin root scope with parameters from parametersFactory, so it
 * receives the view model's error handler.
 */
public final class UserRepositoryProvider extends LambdaBase implements Function0 {
    public final Scope2 scope;
    public final Function0 parametersFactory;

    public UserRepositoryProvider(Scope2 scope, UserRepositoryFactory parametersFactory) {
        super(0);
        this.scope = scope;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().rootScope.get(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MyDataUseCase.class), null, this.parametersFactory));
    }
}
