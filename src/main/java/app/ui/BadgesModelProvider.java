/*
 * Resolves BadgeUseCase from the component's Koin container. It passes BadgesScopeProvider as the
 * parameter source, so the use case is built with the badges view model's error handler;
 * BadgesViewModel wraps this provider in a lazy.
 */
package app.ui;

import app.usecase.BadgeUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class BadgesModelProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(BadgeUseCase.class), null, parameters);
    }

    public BadgesModelProvider(KoinComponent koinComponent, BadgesScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
