/*
 * Koin definition lambda that builds a ChallengeViewModel from a single numeric parameter,
 * converted to long.
 */
package app.di;

import app.ui.ChallengeViewModel;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LongIdFactory extends Lambda implements Function2 {
    public static final LongIdFactory INSTANCE = new LongIdFactory();

    public LongIdFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        DefinitionParameters holder = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // Any Number is accepted and converted by longValue. For example, an Integer 42 gives 42L
        // and a Double 3.9 truncates to 3, while null or a non-Number throws.
        return new ChallengeViewModel(((Number) holder.get(0)).longValue());
    }
}
