/*
 * Resolves TermsUseCase from the component's Koin container. DataScopeProvider is the parameter
 * source, so the use case is built with DataViewModel's error handler; DataViewModel keeps this
 * provider behind the lazy named repository.
 */
package app.ui;

import app.usecase.TermsUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class DataRepositoryProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(TermsUseCase.class), null, parameters);
    }

    public DataRepositoryProvider(KoinComponent koinComponent, DataScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
