package app.di;

import app.navigation.NavigationService;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheEntryFactory extends Lambda implements Function1 {
    public static final CacheEntryFactory INSTANCE = new CacheEntryFactory();

    public CacheEntryFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        // Element 0 is the WeakReference and element 1 is a Number; NavigationService takes them
        // in the opposite order.
        WeakReference reference = (WeakReference) params.a(0);
        // intValue narrows, so a Long 4294967301 becomes 5.
        int number = ((Number) params.a(1)).intValue();
        return new NavigationService(number, reference);
    }
}
