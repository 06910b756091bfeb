/*
 * Lazy initializer that resolves VisibilityService from the given component's Koin container with
 * an optional qualifier; NotificationListObserver passes itself and a null qualifier.
 */
package app.util;

import app.navigation.VisibilityService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class NotificationListObserverLazy extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    public final KoinComponent $this_inject;

    public NotificationListObserverLazy(KoinComponent component, Qualifier qualifier) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        Koin koin = this.$this_inject.getKoin();
        Function0 kind = null;
        // The lookup runs on every invoke; the enclosing lazy delegate calls it just once and
        // caches the result.
        return koin.get(Reflection.getOrCreateKotlinClass(VisibilityService.class), this.$qualifier, kind);
    }
}
