package app.navigation;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The pop-up notification area: its container id (R.id.notificationContainer, given by
 * NotificationProxy) in the activity of the NavigationService. Subscribers (NotificationProxy's
 * replay of waiting notifications) are called on each back stack change while navigation is not
 * active.
 */
public final class VisibilityService implements KoinComponent {
    public final int containerId;
    public final List<Function0<Unit>> subscribers = new ArrayList<>();
    private final Lazy navigationService = LazyKt.lazy(() -> getKoin().get(Reflection.getOrCreateKotlinClass(NavigationService.class), null, null));

    public VisibilityService(int containerId) {
        this.containerId = containerId;
        getFragmentManager().addOnBackStackChangedListener(() -> {
            if (!getNavigationService().isActive()) {
                for (Function0<Unit> subscriber : new ArrayList<>(subscribers)) {
                    subscriber.invoke();
                }
            }
        });
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public NavigationService getNavigationService() {
        return (NavigationService) navigationService.getValue();
    }

    public FragmentManager getFragmentManager() {
        return getNavigationService().getFragmentManager();
    }
}
