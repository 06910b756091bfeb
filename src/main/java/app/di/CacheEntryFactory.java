/*
 * Builds the activity-scoped NavigationService from two positional parameters: element 0 is a
 * WeakReference and element 1 is any Number.
 */
package app.di;

import app.navigation.NavigationService;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class CacheEntryFactory extends Lambda implements Function2 {
    public static final CacheEntryFactory INSTANCE = new CacheEntryFactory();

    public CacheEntryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        WeakReference reference = (WeakReference) params.get(0);
        // intValue narrows the value: a Long 7 gives 7, a Double 2.9 gives 2, and a null element
        // throws NullPointerException.
        int number = ((Number) params.get(1)).intValue();
        // The constructor takes the number first, reversing the parameter order.
        return new NavigationService(number, reference);
    }
}
