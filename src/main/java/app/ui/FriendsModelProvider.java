/*
 * Resolves FriendUseCase from the component's Koin container. FriendsScopeProvider is the
 * parameter source, so the use case receives the friends view model's error handler;
 * FriendsViewModel wraps this provider in the lazy friendsModel.
 */
package app.ui;

import app.usecase.FriendUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class FriendsModelProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(FriendUseCase.class), null, parameters);
    }

    public FriendsModelProvider(KoinComponent koinComponent, FriendsScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
