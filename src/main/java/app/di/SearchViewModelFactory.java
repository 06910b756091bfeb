/*
 * Definition behind the ProfileViewModel key in CoreModuleDefinitions: a new ProfileViewModel per
 * call, with the parameter contents ignored.
 */
package app.di;

import app.ui.ProfileViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class SearchViewModelFactory extends Lambda implements Function2 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    public SearchViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Throws NullPointerException only when Koin passes null parameters; "it" just names the
        // argument in that message.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new ProfileViewModel();
    }
}
