/*
 * Koin definition lambda that returns a fresh LoginViewModel per call. The parameters are only
 * null-checked and the scope is never touched.
 */
package app.di;

import app.ui.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupFactory extends Lambda implements Function2 {
    public static final GroupFactory INSTANCE = new GroupFactory();

    public GroupFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LoginViewModel();
    }
}
