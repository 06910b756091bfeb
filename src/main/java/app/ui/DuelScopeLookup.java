/*
 * Supplies Koin definition parameters that hold the owner's errorHandler, so the DuelUseCase
 * fetched by DuelRepositoryResolver is built with that handler.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class DuelScopeLookup extends Lambda implements Function0 {
    public final DuelListViewModel owner;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.owner.errorHandler);
    }

    public DuelScopeLookup(DuelListViewModel duelListViewModel) {
        super(0);
        this.owner = duelListViewModel;
    }
}
