/*
 * Supplies SpektrumDatabase from the Koin root scope of the given scope, requested with the
 * SINGLETON instance kind. ProfileViewModel wraps it in a Lazy, so the lookup happens at most once
 * per view model.
 */
package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import functions.Function0;
import injection.InstanceRequest;
import injection.component.Scope2;
import injection.definition.InstanceKind;
import runtime.LambdaBase;
import runtime.Reflection;

public final class DatabaseProvider extends LambdaBase implements Function0 {
    public final Scope2 scope;

    public DatabaseProvider(Scope2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().rootScope.get(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, InstanceKind.SINGLETON));
    }
}
