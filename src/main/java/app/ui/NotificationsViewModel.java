/*
 * Backs the notification list screen. It shares the notification list and loaded flag of a
 * NotificationViewModel taken from Koin's root scope, and offers three handlers for opening,
 * removing and dismissing a notification. Opening and dismissing both add the id to removedIds and
 * pass the whole accumulated list to setNotificationsSeen, so each call reports every id recorded
 * so far. Removing edits the shared list in place, then launches a coroutine that deletes the
 * notification by its id.
 */
package app.ui;

import app.usecase.DeleteNotification;
import app.usecase.NotificationViewModel;
import app.ui.list.NotificationListAdapter;
import app.util.NotificationProxy;
import hu.mibebex.spektrumkviz.model.Notification;

import java.util.ArrayList;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DefaultItemAnimator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import timber.log.Timber;

public final class NotificationsViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion();

    public final Lazy<NotificationViewModel> viewModel;
    public final ObservableArrayList<Notification> notifications;
    /**
     * Lazily reads the visible notifications held by the NotificationViewModel's player store.
     */
    public final Lazy<Object> items;
    /**
     * Grows with each open or dismiss and is never cleared here, so the same id can appear more
     * than once.
     */
    public final ArrayList<Integer> removedIds;
    public final NotificationListAdapter adapter;
    public final ObservableBoolean loaded;
    public final DefaultItemAnimator pendingEvents;
    public final AddNotificationHandler addHandler;
    public final RemoveNotificationHandler removeHandler;
    public final DeleteNotificationHandler deleteHandler;

    public static final class Companion {
    }

    public NotificationsViewModel() {
        final Qualifier qualifier = null;
        this.viewModel = LazyKt.lazy(new Function0() {
            @Override
            public final NotificationViewModel invoke() {

                Scope registry = NotificationsViewModel.this.getKoin().getScopeRegistry().getRootScope();
                KClass kClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
                Function0 kind = null;
                Qualifier q = qualifier;
                return (NotificationViewModel) registry.get(kClass, q, kind);
            }
        });

        // Calling getViewModel here resolves the Lazy during construction. The field and the
        // adapter both receive this same list reference.
        ObservableArrayList<Notification> userViewModelNotifications = getViewModel().getNotifications2();
        this.notifications = userViewModelNotifications;
        Function0<?> notificationListProviderLambda = new Function0() {

            @Override
            public final Object invoke() {
                return ((NotificationProxy) NotificationsViewModel.this.getViewModel().playerStore.getValue()).visibleNotifications;
            }

        };
        this.items = LazyKt.lazy(notificationListProviderLambda);
        this.removedIds = new ArrayList<>();

        this.adapter = new NotificationListAdapter(userViewModelNotifications);
        // Shares the view model's ObservableBoolean instead of keeping a separate flag.
        this.loaded = getViewModel().loaded;
        this.pendingEvents = new DefaultItemAnimator();

        this.addHandler = new AddNotificationHandler();
        this.removeHandler = new RemoveNotificationHandler();
        this.deleteHandler = new DeleteNotificationHandler();


    }

    public final NotificationViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    private final class AddNotificationHandler extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object obj) {
            final Notification notification = (Notification) obj;
            Intrinsics.checkNotNullParameter(notification, "notification");
            // Records the id before reporting, so the opened notification is in the seen list
            // passed next.
            removedIds.add(notification.getId());
            getViewModel().setNotificationsSeen(removedIds);
            // Opens only after the notification has been marked seen.
            getViewModel().openNotification(notification);
            return Unit.INSTANCE;
        }

        public AddNotificationHandler() {
            super(1);
        }
    }

    public final class RemoveNotificationHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            final Notification notification = (Notification) obj;
            Intrinsics.checkNotNullParameter(notification, "notification");
            ObservableArrayList<Notification> list = notifications;
            Intrinsics.checkNotNullParameter(list, "<this>");
            // Compacts the list in place, keeping only entries whose id differs from the clicked one
            int i = 0;
            // For example, ids [5, 7, 5, 9] with 5 clicked: 7 moves to index 0, 9 moves to index
            // 1, and i ends at 2. The tail loop then removes indices 3 and 2, leaving [7, 9].
            // Every match is removed, not just the first.
            for (int i2 = 0; i2 <= CollectionsKt.getLastIndex(list); i2++) {
                if (!Boolean.valueOf(((Notification) list.get(i2)).getId() == notification.getId()).booleanValue()) {
                    if (i != i2) {
                        Notification obj2 = list.get(i2);
                        list.set(i, obj2);
                    }
                    i++;
                }
            }
            // Trimming from the last index downward keeps the lower indices valid while removing.
            // Nothing is removed when no id matched.
            if (i < list.size()) {
                int lastIndex = CollectionsKt.getLastIndex(list);
                if (i <= lastIndex) {
                    while (true) {
                        list.remove(lastIndex);
                        if (lastIndex == i) {
                            break;
                        } else {
                            lastIndex--;
                        }
                    }
                }
            }
            NotificationViewModel notificationViewModel = getViewModel();
            String s = String.valueOf(notification.getId());
            notificationViewModel.getClass();
            Intrinsics.checkNotNullParameter(s, "id");
            // The delete runs in the view model's coroutine scope after the shared list has
            // already been updated.
            BuildersKt.launch(notificationViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteNotification(notificationViewModel, s, null));
            return Unit.INSTANCE;
        }

        public RemoveNotificationHandler() {
            super(1);
        }
    }

    public final class DeleteNotificationHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            final Notification notification = (Notification) obj;
            Intrinsics.checkNotNullParameter(notification, "notification");
            Timber.d("Remove item clicked...");
            NotificationViewModel notificationViewModel = getViewModel();
            notificationViewModel.getClass();
            NotificationProxy notificationProxy = (NotificationProxy) notificationViewModel.playerStore.getValue();
            notificationProxy.getClass();
            // Removes the notification from the proxy's visible list by equals and leaves the
            // shared notifications list as it is.
            notificationProxy.visibleNotifications.remove(notification);
            removedIds.add(notification.getId());
            // Marks the dismissed notification seen without opening it.
            getViewModel().setNotificationsSeen(removedIds);
            return Unit.INSTANCE;
        }

        public DeleteNotificationHandler() {
            super(1);
        }
    }

}
