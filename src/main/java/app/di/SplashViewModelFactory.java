/*
 * Definition behind the AvatarViewModel key in CoreModuleDefinitions; every call yields a new
 * AvatarViewModel and the parameters' contents are never read.
 */
package app.di;

import app.ui.AvatarViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class SplashViewModelFactory extends Lambda implements Function2 {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    public SplashViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Only a null parameters object is refused, with NullPointerException.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new AvatarViewModel();
    }
}
