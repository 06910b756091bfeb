/*
 * Base for the app's screen models, tied to Koin through KoinComponent. It lazily resolves a
 * NavigationService and an ErrorHandlerService, and it owns an ErrorCoroutineHandler that passes
 * uncaught coroutine failures to that ErrorHandlerService. It implements data binding's Observable
 * by keeping callbacks in a PropertyChangeRegistry that is built on first use, and it answers
 * navigation events through NavigationListener. These fields are set before any subclass field
 * initializer runs, so subclasses may call getNavigationService in their own constructors.
 */
package app.ui;

import app.navigation.NavigationListener;
import app.navigation.NavigationService;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public class BaseViewModel extends ViewModel implements Observable, KoinComponent, NavigationListener {
    public final Lazy navigationServiceLazy;
    public final Lazy errorHandlerServiceLazy;
    public final ErrorCoroutineHandler errorHandler;
    /**
     * The registry is created on the first add or remove call, and the shared factory gives each
     * view model its own instance.
     */
    public final transient Lazy callbackRegistry = LazyKt.lazy(CallbackRegistryFactory.INSTANCE);

    public BaseViewModel() {
        Qualifier qualifier = null;
        NavigationServiceProvider navigationServiceProvider = new NavigationServiceProvider(this, qualifier);
        this.navigationServiceLazy = LazyKt.lazy(navigationServiceProvider);
        Qualifier errorHandlerQualifier = null;
        this.errorHandlerServiceLazy = LazyKt.lazy(new ErrorHandlerServiceProvider(this, errorHandlerQualifier));
        // Handing over this before construction ends works because the handler reads
        // errorHandlerServiceLazy only when an exception arrives, and by then the field is set.
        this.errorHandler = new ErrorCoroutineHandler(this);
    }

    @Override // androidx.databinding.Observable
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((PropertyChangeRegistry) this.callbackRegistry.getValue()).add(callback);
    }

    @Override // androidx.databinding.Observable
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((PropertyChangeRegistry) this.callbackRegistry.getValue()).remove(callback);
    }

    @Override // app.navigation.NavigationListener
    public void onBeforePresent(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override // app.navigation.NavigationListener
    public void onReset() {
        getNavigationService().popBackStackImmediate();
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        // The default KoinComponent implementation returns the global Koin context, so every
        // provider built with this object resolves from that context.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The first call resolves the service from Koin, and later calls return that same instance
     * from the lazy.
     */
    public final NavigationService getNavigationService() {
        return (NavigationService) this.navigationServiceLazy.getValue();
    }

    /** Releases what a screen model holds beyond its own lifetime; nothing by default. */
    public void dispose() {
    }
}
