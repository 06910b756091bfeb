package app.di;

import app.usecase.LoginViewModel;
import app.util.AuthStateListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Needs the module at construction, so AuthModuleDefinitions creates a new instance instead of
 * using a shared singleton.
 */
public final class GoogleAuthClientFactory extends Lambda implements Function1 {
    public final je.a_2 module;

    public GoogleAuthClientFactory(je.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        fd.y_2 scope = (fd.y_2) params.a(0);
        // Wraps the caller's scope so the LoginViewModel lookup receives it.
        SourceProvider sourceProvider = new SourceProvider(scope);
        ee.d_2 registry = this.module.f.a;
        xc.d_2 kClass = Reflection.a(LoginViewModel.class);
        Object repository = registry.c(new ee.f_2("", kClass, null, sourceProvider));

        return new AuthStateListener((LoginViewModel) repository);
    }
}
