/*
 * Resolves DatabaseHolder from the component's Koin container. LevelsScopeProvider is the
 * parameter source, so it gets LevelsViewModel's error handler. LevelsViewModel keeps it behind
 * the lazy interactor and uses it as the coroutine scope for loading levels.
 */
package app.ui;

import app.usecase.DatabaseHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class LevelRepositoryProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null, parameters);
    }

    public LevelRepositoryProvider(KoinComponent koinComponent, LevelsScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
