/*
 * Koin definition lambda that builds a new DuelListViewModel each time it is invoked, reading
 * nothing from the scope or the null-checked parameters.
 */
package app.di;

import app.ui.DuelListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemStateFactory extends Lambda implements Function2 {
    public static final ItemStateFactory INSTANCE = new ItemStateFactory();

    public ItemStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DuelListViewModel();
    }
}
