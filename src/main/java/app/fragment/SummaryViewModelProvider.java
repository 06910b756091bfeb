package app.fragment;

import android.content.ComponentCallbacks;

import androidx.lifecycle.v0_2;

import app.util.NotificationProxy;

import wc.Function0;
import xc.Lambda;
import xc.Reflection;

/**
 * Resolves a NotificationProxy from the given component's scope with the stored qualifier each
 * time it is invoked.
 */
public final class SummaryViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final he.a_2 $qualifier;

    public SummaryViewModelProvider(ComponentCallbacks callbacks, he.a_2 qualifier) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        ee.d_2 scope = v0_2.o(this.$this_inject).a;
        xc.d_2 type = Reflection.getOrCreateKotlinClass(NotificationProxy.class);
        ge.b_2 kind = ge.b_2.u;
        he.a_2 qualifier = this.$qualifier;
        return scope.c(new ee.f_2("", type, qualifier, kind));
    }
}
