package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

/**
 * Resolves SpektrumDatabase from the scope's registry without a qualifier.
 */
public final class DatabaseProvider extends Lambda implements Function0 {
    public final KoinComponent scope;

    public DatabaseProvider(KoinComponent scope) {
        super(0);
        this.scope = scope;
    }

    @Override // Function0
    public final Object invoke() {
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
    }
}
