/*
 * Lazy initializer that resolves ErrorHandlerService from the component's Koin instance, using the
 * stored qualifier and no parameters.
 */
package app.ui;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class ErrorHandlerServiceProvider extends Lambda implements Function0 {
    public final KoinComponent scope;
    public final Qualifier qualifier;

    public ErrorHandlerServiceProvider(KoinComponent scope, Qualifier qualifier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
    }

    @Override // Function0
    public final Object invoke() {
        // BaseViewModel passes a null qualifier, so the unnamed definition is used; this lookup
        // runs once per lazy, at the first getValue.
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(ErrorHandlerService.class), this.qualifier, null);
    }
}
