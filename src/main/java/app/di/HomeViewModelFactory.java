/*
 * Definition behind the BadgesViewModel key in CoreModuleDefinitions. It ignores the parameter
 * contents and returns a new BadgesViewModel each time, matching that entry's Factory kind.
 */
package app.di;

import app.ui.BadgesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class HomeViewModelFactory extends Lambda implements Function2 {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    public HomeViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Only a null parameters object is refused, with NullPointerException.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new BadgesViewModel();
    }
}
