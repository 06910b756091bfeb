/*
 * Koin definition lambda that creates a new NotificationViewModel on each call, using neither the
 * scope nor the parameters beyond their null check.
 */
package app.di;

import app.usecase.NotificationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryD extends Lambda implements Function2 {
    public static final ViewModelFactoryD INSTANCE = new ViewModelFactoryD();

    public ViewModelFactoryD() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new NotificationViewModel();
    }
}
