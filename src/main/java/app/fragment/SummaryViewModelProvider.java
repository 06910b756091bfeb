/*
 * A no-argument Kotlin function that looks up a NotificationProxy in the root scope of the Koin
 * instance reached through the given ComponentCallbacks, using the stored qualifier;
 * QuizSummaryFragment wraps it in a lazy so the lookup runs on first use.
 */
package app.fragment;

import android.content.ComponentCallbacks;

import kotlin.reflect.KClass;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.util.NotificationProxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SummaryViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Qualifier $qualifier;

    public SummaryViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        // Resolving in the root scope means no narrower scope's definitions take part.
        Scope scope = ComponentCallbackExtKt.getKoin(this.$this_inject).getScopeRegistry().getRootScope();
        KClass type = Reflection.getOrCreateKotlinClass(NotificationProxy.class);
        Function0 kind = null;
        Qualifier qualifier = this.$qualifier;
        return scope.get(type, qualifier, kind);

    }
}
