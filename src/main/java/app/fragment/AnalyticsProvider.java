package app.fragment;

import android.content.ComponentCallbacks;

import androidx.lifecycle.v0_2;

import app.navigation.NavigationService;

import wc.Function0;
import xc.Lambda;
import xc.Reflection;

/**
 * Resolves NavigationService from the given component's scope with the stored qualifier on each
 * invoke.
 */
public final class AnalyticsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final he.a_2 $qualifier;

    public AnalyticsProvider(ComponentCallbacks callbacks, he.a_2 qualifier) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        ge.b_2 kind = ge.b_2.u;
        return v0_2.o(this.$this_inject).a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(NavigationService.class), this.$qualifier, kind));
    }
}
