/*
 * Resolves a DuelUseCase from Koin with no qualifier, passing the parameters from
 * RepositoryFactory. ChallengeViewModel wraps it in a Lazy, so each view model asks Koin at most
 * once.
 */
package app.ui;

import app.usecase.DuelUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;


public final class ServiceResolver extends Lambda implements Function0 {
    public final KoinComponent scope;
    public final Function0 parametersFactory;

    public ServiceResolver(KoinComponent scope, RepositoryFactory parametersFactory) {
        super(0);
        this.scope = scope;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(DuelUseCase.class), null, this.parametersFactory);
    }
}
