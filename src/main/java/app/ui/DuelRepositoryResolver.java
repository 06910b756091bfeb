/*
 * Resolves DuelUseCase from the component's Koin container when invoked. DuelListViewModel wraps
 * it in a lazy, so it runs once, on first use.
 */
package app.ui;

import app.usecase.DuelUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class DuelRepositoryResolver extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 scopeLookup;

    @Override
    public final Object invoke() {
        // A null qualifier selects the unnamed definition, and scopeLookup supplies the parameters
        // the definition is built with.
        return this.component.getKoin().get(Reflection.getOrCreateKotlinClass(DuelUseCase.class), null, this.scopeLookup);
    }

    public DuelRepositoryResolver(KoinComponent component, DuelScopeLookup duelScopeLookup) {
        super(0);
        this.component = component;
        this.scopeLookup = duelScopeLookup;
    }
}
