package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a scope and hands out ac.g_2.z of it on each invoke.
 */
public final class SourceProvider extends Lambda implements Function0 {
    public final fd.y_2 source;

    public SourceProvider(fd.y_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ac.g_2.z(this.source);
    }
}
