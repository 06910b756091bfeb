/*
 * Gives LevelsViewModel lazy access to SpektrumDatabase. invoke looks the database up by class in
 * the component's Koin container with no qualifier, so the first read of the wrapping lazy
 * performs the lookup.
 */
package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * No scope provider here: the fixed null is passed as parameters when resolving
 * SpektrumDatabase.
 */
public final class DatabaseProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        Koin koin = component.getKoin();
        Function0 parameters = null;
        return koin.get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, parameters);
    }

    public DatabaseProvider(KoinComponent koinComponent) {
        super(0);
        component = koinComponent;
    }
}
