/*
 * Koin definition lambda that builds a FriendProfileViewModel from two positional parameters: an
 * int taken from the first and a nullable Integer taken from the second.
 */
package app.di;

import app.ui.FriendProfileViewModel;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntPairFactory extends Lambda implements Function2 {
    public static final IntPairFactory INSTANCE = new IntPairFactory();

    public IntPairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        DefinitionParameters holder = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // The first parameter must be a non-null Number. For example, a Long 5 becomes int 5,
        // while null fails when intValue is called.
        int intValue = ((Number) holder.get(0)).intValue();
        // The cast lets null through unchanged, but any value that is not an Integer throws
        // ClassCastException.
        Integer integer = (Integer) holder.get(1);
        return new FriendProfileViewModel(intValue, integer);
    }
}
