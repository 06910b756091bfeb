/*
 * Definition behind the NotificationsViewModel key in CoreModuleDefinitions; each call returns a
 * new NotificationsViewModel and no parameter is read.
 */
package app.di;

import app.ui.NotificationsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class MainViewModelFactory extends Lambda implements Function2 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Refuses only a null parameters object, throwing NullPointerException.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new NotificationsViewModel();
    }
}
