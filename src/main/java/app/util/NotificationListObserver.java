/*
 * Watches the notification list and, when items are inserted, makes sure a notifications screen is
 * showing. The VisibilityService that owns the fragment manager and container id is resolved
 * lazily from Koin on the first insertion. If the notification list fragment is missing or hidden
 * and no NotificationsFragment exists yet, a new one is added to the container. Changes, moves and
 * removals are only logged.
 */
package app.util;

import androidx.core.os.BundleKt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.NotificationListFragment;
import app.fragment.NotificationsFragment;
import app.navigation.VisibilityService;

import hu.mibebex.spektrumkviz.model.Notification;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import timber.log.Timber;

public final class NotificationListObserver extends ObservableList.OnListChangedCallback<ObservableList<Notification>> implements KoinComponent {
    /**
     * Resolved on first getValue, so Koin needs a VisibilityService only once an insertion
     * arrives, not when the observer is built.
     */
    public final Lazy mainNavigation$delegate;

    public NotificationListObserver() {
        Qualifier qualifier = null;
        NotificationListObserverLazy initializer = new NotificationListObserverLazy(this, qualifier);
        mainNavigation$delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final void onChanged(ObservableList<Notification> notifications) {
        Timber.d("onChange....");
    }

    @Override
    public final void onItemRangeChanged(ObservableList<Notification> notifications, int positionStart, int itemCount) {
        Timber.d("onItemRangeChange....");
    }

    @Override
    public final void onItemRangeInserted(ObservableList<Notification> notifications, int positionStart, int itemCount) {
        try {
            Timber.d("onItemRangeInserted....");
            if (notifications == null) {
                return;
            }
            VisibilityService mainNavigation = (VisibilityService) this.mainNavigation$delegate.getValue();
            // getFragments lists the fragments currently added to the manager.
            Iterable<?> fragments = mainNavigation.getFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
            ArrayList<Object> listFragments = new ArrayList<>();
            for (Object item : fragments) {
                if (item instanceof NotificationListFragment) {
                    // Only the first NotificationListFragment collected here has its visibility
                    // checked below; any later ones are ignored.
                    listFragments.add(item);
                }
            }
            // Open the notifications screen unless the notification list is already shown.
            if (listFragments.isEmpty() || !((NotificationListFragment) listFragments.get(0)).isVisible()) {
                Iterable<?> fragments2 = mainNavigation.getFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments2, "fragmentManager.fragments");
                ArrayList<Object> notificationsFragments = new ArrayList<>();
                for (Object item : fragments2) {
                    if (item instanceof NotificationsFragment) {
                        notificationsFragments.add(item);
                    }
                }
                NotificationsFragment notificationsFragment;
                // An existing NotificationsFragment, visible or not, means nothing is added, so
                // repeated insertions do not stack copies of the screen.
                if (!notificationsFragments.isEmpty()) {
                    notificationsFragment = null;
                } else {
                    Pair[] arguments = new Pair[0];
                    // newInstance calls the public no-argument constructor reflectively and can
                    // throw checked reflection exceptions.
                    Fragment newFragment = (Fragment) NotificationsFragment.class.newInstance();
                    // An empty pair array yields an empty Bundle, so the fragment gets arguments
                    // with nothing in them.
                    newFragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                    notificationsFragment = (NotificationsFragment) newFragment;
                }
                if (notificationsFragment != null) {
                    FragmentManager fragmentManager = mainNavigation.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(mainNavigation.containerId, notificationsFragment, null);
                    // commit() schedules the transaction to run later on the main thread rather
                    // than at once.
                    transaction.commit();
                }
            }
        } catch (Throwable throwable) {
            // Any error from the lookup or the transaction leaves the callback unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onItemRangeMoved(ObservableList notifications, int fromPosition, int toPosition, int itemCount) {
        Timber.d("onItemRangeRemoved....");
    }

    @Override
    public final void onItemRangeRemoved(ObservableList<Notification> notifications, int positionStart, int itemCount) {
        Timber.d("onItemRangeRemoved....");
    }

    @Override
    public final Koin getKoin() {
        // Uses the global Koin context, which supplies VisibilityService to the lazy delegate.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
