/*
 * Koin definition lambda that returns a new FriendsViewModel on each call. CoreModuleDefinitions
 * binds it as a root-scope factory, so every lookup gets a fresh one.
 */
package app.di;

import app.ui.FriendsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class AboutViewModelFactory extends Lambda implements Function2 {
    public static final AboutViewModelFactory INSTANCE = new AboutViewModelFactory();

    public AboutViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Only null is rejected here; the parameter values themselves are never read.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new FriendsViewModel();
    }
}
