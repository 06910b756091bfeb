package app.util;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.v0_2;

import app.fragment.NotificationListFragment;
import app.fragment.NotificationsFragment;
import app.navigation.VisibilityService;

import hu.mibebex.spektrumkviz.model.Notification;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Observes the notification list; only insertions lead to action, and every other change is just
 * logged.
 */
public final class NotificationListObserver extends androidx.databinding.p_2.a_2<androidx.databinding.p_2<Notification>> implements pe.a_2 {
    public final kc.i_2 mainNavigation$delegate;

    public NotificationListObserver() {
        he.a_2 qualifier = pe.a_2.a_3.a().a();
        // VisibilityService is resolved lazily, on first use in an insertion callback.
        NotificationListObserverLazy initializer = new NotificationListObserverLazy(this, qualifier);
        mainNavigation$delegate = new kc.i_2<>(initializer);
    }

    @Override
    public final void d(androidx.databinding.p_2<Notification> notifications) {
        te.a_2.a.a("onChange....");
    }

    @Override
    public final void e(androidx.databinding.p_2<Notification> notifications, int positionStart, int itemCount) {
        te.a_2.a.a("onItemRangeChange....");
    }

    @Override
    public final void f(androidx.databinding.p_2<Notification> notifications, int positionStart, int itemCount) {
        try {
            te.a_2.a.a("onItemRangeInserted....");
            // A null list is ignored.
            if (notifications == null) {
                return;
            }
            VisibilityService mainNavigation = (VisibilityService) this.mainNavigation$delegate.getValue();
            Iterable<?> fragments = mainNavigation.getFragmentManager().I();
            xc.j_2.e(fragments, "fragmentManager.fragments");
            ArrayList<Object> listFragments = new ArrayList<>();
            for (Object item : fragments) {
                if (item instanceof NotificationListFragment) {
                    listFragments.add(item);
                }
            }
            // Open the notifications screen unless the notification list is already shown.
            if (listFragments.isEmpty() || !((NotificationListFragment) listFragments.get(0)).y()) {
                Iterable<?> fragments2 = mainNavigation.getFragmentManager().I();
                xc.j_2.e(fragments2, "fragmentManager.fragments");
                ArrayList<Object> notificationsFragments = new ArrayList<>();
                for (Object item : fragments2) {
                    if (item instanceof NotificationsFragment) {
                        notificationsFragments.add(item);
                    }
                }
                NotificationsFragment notificationsFragment;
                // An existing NotificationsFragment means none is added, so the screen is never
                // stacked twice.
                if (!notificationsFragments.isEmpty()) {
                    notificationsFragment = null;
                } else {
                    kc.f_2[] arguments = new kc.f_2[0];
                    // Reflective creation can throw checked exceptions, which are rethrown
                    // unwrapped below.
                    androidx.fragment.app.p_2 newFragment = (androidx.fragment.app.p_2) NotificationsFragment.class.newInstance();
                    // The fragment gets an empty argument bundle.
                    newFragment.V(v0_2.h(Arrays.copyOf(arguments, 0)));
                    notificationsFragment = (NotificationsFragment) newFragment;
                }
                if (notificationsFragment != null) {
                    h0_2 fragmentManager = mainNavigation.getFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    // The fragment is added into mainNavigation's containerId.
                    transaction.f(mainNavigation.containerId, notificationsFragment, null, 1);
                    transaction.d();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void g(androidx.databinding.p_2 notifications, int positionStart, int itemCount) {
        te.a_2.a.a("onItemRangeRemoved....");
    }

    @Override
    public final void i(androidx.databinding.p_2<Notification> notifications, int positionStart, int itemCount) {
        te.a_2.a.a("onItemRangeRemoved....");
    }

    @Override
    public final de.c_2 h() {
        return pe.a_2.a_3.a();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
