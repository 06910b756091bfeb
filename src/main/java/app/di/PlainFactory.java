/*
 * Koin definition lambda that returns a new DashboardViewModel on each call, ignoring the scope
 * and using the parameters only for their null check.
 */
package app.di;

import app.ui.DashboardViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlainFactory extends Lambda implements Function2 {
    public static final PlainFactory INSTANCE = new PlainFactory();

    public PlainFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DashboardViewModel();
    }
}
