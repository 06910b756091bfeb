package app.ui;

import app.navigation.NavigationListener;
import app.navigation.NavigationService;

/**
 * Base for screen view models. It resolves navigation and error-handler services on first use and
 * keeps data-binding callbacks in a registry made when first needed.
 */
public class BaseViewModel extends androidx.lifecycle.u0_2 implements androidx.databinding.j_2, pe.a_2, NavigationListener {
    public final kc.i_2 navigationServiceLazy;
    public final kc.i_2 errorHandlerServiceLazy;
    public final ErrorCoroutineHandler errorHandler;
    /**
     * transient keeps the registry out of Java serialization.
     */
    public final transient kc.i_2 callbackRegistry = new kc.i_2(CallbackRegistryFactory.INSTANCE);

    public BaseViewModel() {
        he.a_2 qualifier = pe.a_2.a_3.a().a();
        NavigationServiceProvider navigationServiceProvider = new NavigationServiceProvider(this, qualifier);
        this.navigationServiceLazy = new kc.i_2(navigationServiceProvider);
        he.a_2 errorHandlerQualifier = pe.a_2.a_3.a().a();
        this.errorHandlerServiceLazy = new kc.i_2(new ErrorHandlerServiceProvider(this, errorHandlerQualifier));
        // The handler reads errorHandlerServiceLazy only when a coroutine fails, not here.
        this.errorHandler = new ErrorCoroutineHandler(this);
    }

    @Override // androidx.databinding.j_2
    public final void a(androidx.databinding.j_2.a_2 callback) {
        xc.j_2.f(callback, "callback");
        ((androidx.databinding.r) this.callbackRegistry.getValue()).a(callback);
    }

    @Override // androidx.databinding.j_2
    public final void f(androidx.databinding.j_2.a_2 callback) {
        xc.j_2.f(callback, "callback");
        ((androidx.databinding.r) this.callbackRegistry.getValue()).f(callback);
    }

    /**
     * Does nothing by default. Subclasses override it to prepare before a screen is presented.
     */
    @Override // app.navigation.NavigationListener
    public void onBeforePresent(androidx.fragment.app.h0_2 fragmentManager) {
        xc.j_2.f(fragmentManager, "fragmentManager");
    }

    @Override // app.navigation.NavigationListener
    public void onReset() {
        // The default reset pops the navigation back stack.
        getNavigationService().popBackStackImmediate();
    }

    @Override // pe.a_2
    public final de.c_2 h() {
        return pe.a_2.a_3.a();
    }

    public final NavigationService getNavigationService() {
        return (NavigationService) this.navigationServiceLazy.getValue();
    }
}
