/*
 * Resolves DatabaseUseCase from the component's Koin container. AvatarScopeProvider is the
 * parameter source, so the use case is built with AvatarViewModel's error handler; AvatarViewModel
 * wraps this provider in profileModel.
 */
package app.ui;

import app.usecase.DatabaseUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class ProfileModelProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(DatabaseUseCase.class), null, parameters);
    }

    public ProfileModelProvider(KoinComponent koinComponent, AvatarScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
