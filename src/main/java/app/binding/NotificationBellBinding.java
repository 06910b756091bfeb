/*
 * Keeps the notification header views in step with a MainViewModel through a dirty-bit protocol.
 * Observable changes reach onFieldChange, which ORs one bit into mDirtyFlags under the object
 * lock, while setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings then takes and clears the flags in one locked step, re-reads and re-registers
 * only the fields whose masks match, and writes only the views those masks cover. The three nested
 * click listeners are created once, cached in fields and pointed at the current view model
 * whenever a rebind touches it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

import app.fragment.BaseFragment;
import app.fragment.NotificationListFragment;
import app.navigation.NavigationListener;
import app.navigation.NavigationService;
import app.ui.BaseViewModel;
import app.ui.MainViewModel;
import app.usecase.NotificationViewModel;
import hu.mibebex.spektrumkviz.R;

/**
 * Binds the notification bell header to a MainViewModel: the title, the close and back icons,
 * the animated bell and the count bubble. Each observable field has one dirty bit. Bits above 7
 * are set during executeBindings() to record which branch a value took, and only 0x2000 is read back.
 */
public final class NotificationBellBinding extends EmptyStateBinding {

    /**
     * Maps extra view ids to slots of the array that mapBindings fills; only the logo is listed,
     * at slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The three listeners are cached across rebinds: executeBindings creates each one on first use
     * and afterwards only reassigns its viewModel.
     */
    public ToggleListener mToggleListener;

    public ShowPanelListener mOpenListener;

    public CloseListener mCloseListener;

    // Bits 0-5 track the observable fields, bit 6 the view model, bit 7 a full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.logo, 7);
    }

    public NotificationBellBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the length of the view array: slots 0 to 6 come from the layout's binding tags and
        // slot 7 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private NotificationBellBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 6 become the superclass view fields, slot 0 is the root ConstraintLayout, and
        // slot 7, the logo, is located but kept in no field.
        super(bindingComponent, view, (TextView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
                (LottieAnimationView) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[4]);
        TextView textView = this.titleView;
        // mapBindings needed the tags only to find the views, so each tag is cleared once its
        // field holds the view.
        textView.setTag(null);
        ImageView imageView = this.startIcon;
        imageView.setTag(null);
        ImageView imageView2 = this.endIcon;
        imageView2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        LottieAnimationView bellView = this.animation;
        bellView.setTag(null);
        FrameLayout container = this.container;
        container.setTag(null);
        TextView textView2 = this.subtitleView;
        textView2.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() replaces the initial -1 with 128, so the first executeBindings() pass takes the full-rebind path
        // and reads every field.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so every branch below works with the same instance.
        MainViewModel viewModel = this.viewModel;
        int endIconVisibility;
        ShowPanelListener openListener;
        CloseListener closeListener;
        boolean contentShown;
        int notificationCount;
        String countText;
        boolean hasNotifications;
        int titleVisibility;
        int startIconVisibility;
        int bellVisibility;
        ToggleListener toggleListener;
        ObservableBoolean canGoNotification;
        String titleText;
        // Each mask below is a field's own bit plus 0x40 (view model) and 0x80 (full rebind). For
        // example, 0xc1 = 0x80 | 0x40 | 0x01 for canCloseFragment.
        if ((dirtyFlags & 0xffL) != 0L) {
            long canCloseFragmentFlags = dirtyFlags & 0xc1L;
            if (canCloseFragmentFlags != 0L) {
                // With a null view model the field is null, and registering null in slot 0 drops
                // the observer on whatever object that slot held before.
                ObservableBoolean canCloseFragment = viewModel != null ? viewModel.canCloseFragment : null;
                // The slot number given to updateRegistration() matches the localFieldId case in onFieldChange() that marks
                // this field dirty.
                updateRegistration(0, canCloseFragment);
                boolean canClose = canCloseFragment != null ? canCloseFragment.get() : false;
                if (canCloseFragmentFlags != 0L) {
                    dirtyFlags |= canClose ? 2048L : 1024L;
                }
                // The end icon shows only while canCloseFragment is true. A null view model or
                // field reads as false and hides it.
                endIconVisibility = !canClose ? View.GONE : View.VISIBLE;
            } else {
                endIconVisibility = View.VISIBLE;
            }
            // Listeners are rebuilt only when the view-model bit or the full-rebind bit is set.
            // With a null view model they stay null, so the click handlers set further down are
            // removed.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                toggleListener = this.mToggleListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleListener();
                    this.mToggleListener = toggleListener;
                }
                toggleListener.viewModel = viewModel;
                openListener = this.mOpenListener;
                if (openListener == null) {
                    openListener = new ShowPanelListener();
                    this.mOpenListener = openListener;
                }
                openListener.viewModel = viewModel;
                closeListener = this.mCloseListener;
                if (closeListener == null) {
                    closeListener = new CloseListener();
                    this.mCloseListener = closeListener;
                }
                closeListener.viewModel = viewModel;
            } else {
                openListener = null;
                toggleListener = null;
                closeListener = null;
            }
            long canGoNotificationFlags = dirtyFlags & 0xc2L;
            if (canGoNotificationFlags != 0L) {
                canGoNotification = viewModel != null ? viewModel.canGoNotification : null;
                updateRegistration(1, canGoNotification);
                contentShown = canGoNotification != null ? canGoNotification.get() : false;
                if (canGoNotificationFlags != 0L) {
                    dirtyFlags = contentShown ? dirtyFlags | 0x20000L : dirtyFlags | 0x10000L;
                }
                // The bell is visible only while canGoNotification is true.
                bellVisibility = !contentShown ? 8 : 0;
            } else {
                canGoNotification = null;
                contentShown = false;
                bellVisibility = 0;
            }
            // 0xc6 also covers canGoNotification (bit 1), because the bubble container depends on both
            // the count and canGoNotification.
            long notificationFlags = dirtyFlags & 0xc6L;
            if (notificationFlags != 0L) {
                ObservableInt numberOfUnseenNotification = viewModel != null ? viewModel.numberOfUnseenNotification : null;
                updateRegistration(2, numberOfUnseenNotification);
                notificationCount = numberOfUnseenNotification != null ? numberOfUnseenNotification.get() : 0;
                // The text is built only under the count's own mask. For example, with dirtyFlags
                // 0x02 the count is re-read for the container because 0x02 & 0xc6 is nonzero, but
                // 0x02 & 0xc4 is zero, so countText stays null and the subtitle is left as it is.
                countText = (dirtyFlags & 0xc4L) != 0L ? String.valueOf(notificationCount) : null;
                // Any nonzero count, including a negative one, counts as having notifications.
                hasNotifications = notificationCount != 0;
                if (notificationFlags != 0L) {
                    dirtyFlags = hasNotifications ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
                }
            } else {
                notificationCount = 0;
                countText = null;
                hasNotifications = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField searchText = viewModel != null ? viewModel.searchText : null;
                updateRegistration(3, searchText);
                // searchText is a raw ObservableField, so its value is cast to String. A null view
                // model leaves the title text null.
                titleText = searchText != null ? (String) searchText.get() : null;
            } else {
                titleText = null;
            }
            long hiddenFlags = dirtyFlags & 0xd0L;
            if (hiddenFlags != 0L) {
                ObservableBoolean isHidden = viewModel != null ? viewModel.isHidden : null;
                updateRegistration(4, isHidden);
                boolean hidden = isHidden != null ? isHidden.get() : false;
                if (hiddenFlags != 0L) {
                    dirtyFlags = hidden ? dirtyFlags | 32768L : dirtyFlags | 16384L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so isHidden true hides the title, while
                // false or a null view model shows it.
                titleVisibility = hidden ? 8 : 0;
            } else {
                titleVisibility = 0;
            }
            long canGoBackFlags = dirtyFlags & 0xe0L;
            if (canGoBackFlags != 0L) {
                ObservableBoolean canGoBack = viewModel != null ? viewModel.canGoBack : null;
                updateRegistration(5, canGoBack);
                boolean canBack = canGoBack != null ? canGoBack.get() : false;
                if (canGoBackFlags != 0L) {
                    dirtyFlags = canBack ? dirtyFlags | 512L : dirtyFlags | 256L;
                }
                // This is the inverse of the end icon: the start icon is visible only while
                // canGoBack is true.
                startIconVisibility = canBack ? 0 : 8;
            } else {
                startIconVisibility = 0;
            }
        } else {
            // None of the low eight bits is set here, so these defaults reach no view. Every
            // update below tests a mask inside 0xff or the 0x2000 bit, and this method sets 0x2000
            // only in the other branch.
            titleVisibility = 0;
            startIconVisibility = 0;
            endIconVisibility = 0;
            titleText = null;
            contentShown = false;
            openListener = null;
            canGoNotification = null;
            closeListener = null;
            toggleListener = null;
            bellVisibility = 0;
            notificationCount = 0;
            countText = null;
            hasNotifications = false;
        }
        // When there are notifications, canGoNotification is read and observed here even if only the
        // count changed. In that case the earlier read under 0xc2 was skipped.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                // With a null view model canGoNotification stays null, and the updateRegistration
                // call that follows then clears slot 1.
                canGoNotification = viewModel.canGoNotification;
            }
            updateRegistration(1, canGoNotification);
            if (canGoNotification != null) {
                contentShown = canGoNotification.get();
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                dirtyFlags |= !contentShown ? 65536L : 131072L;
            }
        }
        long containerFlags = dirtyFlags & 0xc6L;
        int containerVisibility;
        if (containerFlags != 0L) {
            // The container shows only when both hold. For example, canGoNotification true with a count
            // of 0 still gives GONE.
            if (!hasNotifications) {
                contentShown = false;
            }
            if (containerFlags != 0L) {
                dirtyFlags = contentShown ? dirtyFlags | 524288L : dirtyFlags | 262144L;
            }
            containerVisibility = contentShown ? 0 : 8;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Title text and title visibility are gated separately: a searchText change leaves
            // visibility alone, and an isHidden change leaves the text alone.
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // All three click handlers are replaced together, and they are set to null when there
            // is no view model.
            this.startIcon.setOnClickListener(toggleListener);
            this.endIcon.setOnClickListener(closeListener);
            this.animation.setOnClickListener(openListener);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.startIcon.setVisibility(startIconVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.endIcon.setVisibility(endIconVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.animation.setVisibility(bellVisibility);
        }
        // Only a full rebind loads the bell asset, so swapping the view model keeps the animation
        // that is already loaded.
        if ((dirtyFlags & 0x80L) != 0L) {
            LottieAnimationView view = this.animation;
            view.setAnimation("animation_bell.json");
        }
        // Runs when the count, the view model or the full-rebind bit is dirty. For example, a
        // count of 3 plays the bell, restarts the bubble animation and shows "3"; a count of 0
        // starts neither and shows "0".
        if ((dirtyFlags & 0xc4L) != 0L) {
            LottieAnimationView view = this.animation;
            Integer count = notificationCount;
            if (count != null) {
                if (count.intValue() > 0) {
                    view.playAnimation();
                }
            }
            View bubble = this.container;
            Integer bubbleCount = notificationCount;
            Animation animation = AnimationUtils.loadAnimation(getRoot().getContext(),
                    R.anim.notification_bubble_animation);
            if (bubbleCount != null) {
                if (bubbleCount.intValue() > 0) {
                    // clearAnimation stops any bubble animation still running before the new one
                    // starts.
                    bubble.clearAnimation();
                    bubble.startAnimation(animation);
                }
            }
            TextViewBindingAdapter.setText(this.subtitleView, countText);
        }
        if ((dirtyFlags & 0xc6L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
    }

    /**
     * Requests a full rebind. Assigning 128 instead of OR-ing drops any pending bits, which loses
     * nothing because bit 0x80 is part of every mask in executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Closes the current screen. When the navigation service's listener reference yields a
     * listener, its onNavigateBack handles the click; otherwise the service's own navigateBack
     * runs. viewModel must already be set, which executeBindings does before it attaches this
     * listener.
     */
    public static final class CloseListener implements View.OnClickListener {
        public MainViewModel viewModel;

        @Override
        public final void onClick(View view) {
            BaseViewModel viewModel = this.viewModel;
            NavigationService navigationService = viewModel.getNavigationService();
            NavigationListener listener = navigationService.listener.get();
            Unit result;
            if (listener != null) {
                listener.onNavigateBack();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // result is null exactly when no listener was found, and that sends the click to
            // navigateBack() as the fallback.
            if (result == null) {
                navigationService.navigateBack();
            }
        }
    }


    /**
     * Opens NotificationListFragment with an empty argument array, then empties the notification
     * list and clears isNotificationUnseen. This reset happens only after the fragment was handed
     * to showFragment.
     */
    public static final class ShowPanelListener implements View.OnClickListener {
        public MainViewModel viewModel;

        @Override
        public final void onClick(View view) {
            try {
                MainViewModel viewModel = this.viewModel;
                NavigationService navigationService = viewModel.getNavigationService();
                Pair[] arguments = new Pair[0];
                // newInstance needs a public no-argument constructor, and its checked exceptions
                // reach the catch below.
                Fragment fragment =
                        (Fragment) NotificationListFragment.class.newInstance();
                // Copying the zero-length array yields no pairs, so the fragment receives an empty
                // Bundle.
                fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                // If showFragment throws, the notification list is not cleared and the exception
                // propagates through rethrow.
                navigationService.showFragment((BaseFragment) fragment, false);
                ((NotificationViewModel) viewModel.notificationViewModelLazy.getValue()).getNotifications().clear();
                viewModel.isNotificationUnseen.set(false);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any exception unchanged, including checked ones from newInstance().
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }



    /**
     * Attached to the start icon, it calls navigateBack on the navigation service directly,
     * without first consulting the navigation listener as CloseListener does.
     */
    public static final class ToggleListener implements View.OnClickListener {
        public MainViewModel viewModel;

        @Override
        public final void onClick(View view) {
            BaseViewModel viewModel = this.viewModel;
            viewModel.getNavigationService().navigateBack();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, including the 128 that invalidateAll leaves before
        // the first pass.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Only fieldId 0 marks a bit; any
        // other property id returns false, so no rebind is requested.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 is canCloseFragment. Its bit 1 lies only in mask 0xc1, so a change
                // updates just the end icon's visibility.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeCanGoNotification(fieldId);
            case 2:
                return onChangeNumberOfUnseenNotification(fieldId);
            case 3:
                return onChangeSearchText(fieldId);
            case 4:
                return onChangeIsHidden(fieldId);
            case 5:
                return onChangeCanGoBack(fieldId);
            case 6:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 64 is the view-model bit, and it is part of every field mask in executeBindings.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 lies only in 0xe0, so a canGoBack change updates just the start icon's visibility.
     */
    public final boolean onChangeCanGoBack(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 lies in both 0xc2 and 0xc6, so the visibility of the bell and of the bubble container
     * are both recomputed.
     */
    public final boolean onChangeCanGoNotification(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 lies only in 0xd0, which governs the title's visibility.
     */
    public final boolean onChangeIsHidden(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 lies in 0xc4 and 0xc6, which cover the count text, the bell and bubble animations, and
     * the container's visibility.
     */
    public final boolean onChangeNumberOfUnseenNotification(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 lies only in 0xc8, so only the title text is rewritten.
     */
    public final boolean onChangeSearchText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 matches case 6 in onFieldChange(). Setting bit 64 makes every field mask in executeBindings() match, so all
     * fields are re-read from the new model.
     */
    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        // Registering in slot 6 moves observation from the old view model to the new one before
        // the field is replaced.
        updateRegistration(6, mainViewModel);
        this.viewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Notifies property-change listeners on this binding under variable id 41, the same id
        // that setVariable accepts.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 41 is handled, and a value that is not a MainViewModel fails the cast
        // with a ClassCastException. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (41 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
