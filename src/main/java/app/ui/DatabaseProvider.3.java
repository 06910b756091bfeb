package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;


/**
 * Requests SpektrumDatabase from the Koin root scope as a SINGLETON kind. ProfileViewModel reads
 * the current-user LiveData from it.
 */
public final class DatabaseProvider extends Lambda implements Function0 {
    public final KoinComponent scope;

    public DatabaseProvider(KoinComponent scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
    }
}
