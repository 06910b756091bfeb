/*
 * Resolves a MyDataUseCase from Koin with no qualifier and the parameters from
 * UserRepositoryFactory. ProfileViewModel forces the Lazy around it in its constructor, so the
 * lookup happens once, at construction.
 */
package app.ui;

import app.usecase.MyDataUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;


public final class UserRepositoryProvider extends Lambda implements Function0 {
    public final KoinComponent scope;
    public final Function0 parametersFactory;

    public UserRepositoryProvider(KoinComponent scope, UserRepositoryFactory parametersFactory) {
        super(0);
        this.scope = scope;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(MyDataUseCase.class), null, this.parametersFactory);
    }
}
