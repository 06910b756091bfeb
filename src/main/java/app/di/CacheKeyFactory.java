package app.di;

import app.navigation.VisibilityService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheKeyFactory extends Lambda implements Function1 {
    public static final CacheKeyFactory INSTANCE = new CacheKeyFactory();

    public CacheKeyFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "<name for destructuring parameter 0>");
        // Element 0 must be a Number; its intValue is passed, so a Long 4294967301 arrives as 5.
        return new VisibilityService(((Number) ps.a(0)).intValue());
    }
}
