/*
 * A no-argument Kotlin function that, when invoked, asks the Koin instance reached through the
 * given ComponentCallbacks for a NavigationService under the stored qualifier; BaseFragment wraps
 * it in a lazy so the lookup runs once, on first use.
 */
package app.fragment;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import app.navigation.NavigationService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;

    public AnalyticsProvider(ComponentCallbacks callbacks, Qualifier qualifier) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        // No parameter supplier is passed to the lookup.
        Function0 kind = null;
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(NavigationService.class), this.$qualifier, kind);

    }
}
