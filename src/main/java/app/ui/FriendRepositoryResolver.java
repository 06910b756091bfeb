/*
 * Resolves FriendUseCase from the component's Koin container. FriendProfileViewModel wraps it in a
 * lazy, so it runs on the first getRepository() call.
 */
package app.ui;

import app.usecase.FriendUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class FriendRepositoryResolver extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 scopeLookup;

    @Override
    public final Object invoke() {
        // No qualifier is given, and scopeLookup supplies the profileErrorHandler parameter used
        // to build the use case.
        return this.component.getKoin().get(Reflection.getOrCreateKotlinClass(FriendUseCase.class), null, this.scopeLookup);
    }

    public FriendRepositoryResolver(KoinComponent component, FriendScopeLookup friendScopeLookup) {
        super(0);
        this.component = component;
        this.scopeLookup = friendScopeLookup;
    }
}
