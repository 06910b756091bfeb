/*
 * Builds the activity-scoped VisibilityService from one positional Number parameter.
 */
package app.di;

import app.navigation.VisibilityService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class CacheKeyFactory extends Lambda implements Function2 {
    public static final CacheKeyFactory INSTANCE = new CacheKeyFactory();

    public CacheKeyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "<name for destructuring parameter 0>");
        // Any Number type is accepted and cut to int, so 12L gives 12; a null element fails before
        // construction.
        return new VisibilityService(((Number) ps.get(0)).intValue());
    }
}
