/*
 * Binds one Notification to a row showing a message, an optional subtitle and a Lottie animation
 * chosen from the notification's icon name. setNotification sets dirtyFlags bit 0, resetState bit
 * 1 and invalidateAll bit 2; executeBindings takes the bits, updates the texts and subtitle
 * visibility when bit 0 or 2 is set, and reloads the animation on any of the three when
 * clickHandler is non-null. Bits 3 to 6 are set only on the local copy during a pass, as markers
 * of which subtitle branch was taken.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.NotificationsViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Notification;
import hu.mibebex.spektrumkviz.util.NotificationIconType;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItemBinding extends NotificationItemBaseBinding  {

    /**
     * Untagged views, placed at slots 4 to 8 of the mapped array after the four tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_remove, 4);
        sViewsWithIds.put(R.id.guideline_margin_top, 5);
        sViewsWithIds.put(R.id.guideline_margin_bottom, 6);
        sViewsWithIds.put(R.id.guideline_margin_left, 7);
        sViewsWithIds.put(R.id.guideline_margin_right, 8);
    }

    /**
     * Replaced by bit 2 in the constructor's invalidateAll; bits 0 to 2 are the only ones stored
     * here between passes.
     */
    public long dirtyFlags = -1L;
    public final LottieAnimationView lottieView;
    public final TextView messageView;
    public final TextView subtitleView;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Nine slots: root, animation, message and subtitle at 0 to 3, then the five untagged
        // views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        final Guideline guidelineMarginBottom = (Guideline)bindings[6];
        final Guideline guidelineMarginLeft = (Guideline)bindings[7];
        final Guideline guidelineMarginRight = (Guideline)bindings[8];
        final Guideline guidelineMarginTop = (Guideline)bindings[5];
        final ImageView removeView = (ImageView)bindings[4];
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clear the binding tags mapBindings used to find these views.
        mboundView0.setTag(null);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.lottieView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setNotification(Notification Notification) {
        // No observable is registered for the notification, so only this setter triggers a rebind
        // when it changes.
        this.notification = Notification;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void resetState() {
        // Always assigns the companion, whatever value came through setVariable; a non-null
        // clickHandler is what enables the animation branch in executeBindings.
        this.clickHandler = NotificationsViewModel.Companion;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so field changes never schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the pending bits under the lock; bits set later go to the field and are
        // handled in the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String notificationMessageSubtitle = null;
        hu.mibebex.spektrumkviz.model.Notification notification = this.notification;
        boolean isNotificationMessageSubtitleNull = false;
        java.lang.String notificationMessage = null;
        boolean notificationMessageSubtitleEmpty = false;
        boolean hideSubtitle = true;
        java.lang.String lottieAnimationLevelLottie = null;
        int notificationMessageSubtitleEmptyViewGoneViewVisible = 0;

        // Mask 0x7 covers all three pending bits, so any pending change can reload the animation.
        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x5 reads the texts only when the notification changed or everything was
                // invalidated.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (notification != null) {
                        // read notification.messageSubtitle
                        notificationMessageSubtitle = notification.getMessageSubtitle();
                        // read notification.message
                        notificationMessage = notification.getMessage();
                    }
                    // A missing notification counts as a missing subtitle, so the subtitle view
                    // ends up hidden.
                    isNotificationMessageSubtitleNull = notificationMessageSubtitle == null;
                    if(isNotificationMessageSubtitleNull) {
                        // Marker bits on the local copy only: 0x40 for a null subtitle, 0x20 for a
                        // non-null one, which gates the isEmpty check below.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // With clickHandler null the animation name stays null and the view keeps its
                // current animation.
                if (clickHandler != null) {
                    // read notification.icon
                    java.lang.String notificationIcon = notification != null ? notification.getIcon() : null;

                    // pick the Lottie animation file that matches the notification icon
                    if (Intrinsics.areEqual(notificationIcon, NotificationIconType.LEVEL_UP.getIconType())) {
                        // Each NotificationIconType maps to its own file; icons are compared with
                        // areEqual, which is null-safe, so a null icon does not throw.
                        lottieAnimationLevelLottie = "animation_lvlup.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CREDITS_EARNED.getIconType())) {
                        lottieAnimationLevelLottie = "credits_earned.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.NEW_QUESTIONS.getIconType())) {
                        lottieAnimationLevelLottie = "new_questions.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.POINTS_EARNED.getIconType())) {
                        lottieAnimationLevelLottie = "points_earned.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.BADGE.getIconType())) {
                        // The BADGE type shares its file with the fallback used for unmatched
                        // icons.
                        lottieAnimationLevelLottie = "badge_kihivo.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.NO_MORE_CREDITS.getIconType())) {
                        lottieAnimationLevelLottie = "no_credit.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE.getIconType())) {
                        lottieAnimationLevelLottie = "challenge.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE_REMINDER.getIconType())) {
                        lottieAnimationLevelLottie = "challenge_reminder.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE_COMPLETED.getIconType())) {
                        lottieAnimationLevelLottie = "challenge_completed.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE_REJECTED.getIconType())) {
                        lottieAnimationLevelLottie = "challenge_rejected.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE_EXPIRED.getIconType())) {
                        lottieAnimationLevelLottie = "challenge_expired.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.CHALLENGE_BADGE.getIconType())) {
                        lottieAnimationLevelLottie = "challenge_badge.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.FRIEND_REQUEST_NOTIFICATION.getIconType())) {
                        lottieAnimationLevelLottie = "friendship_request.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.FRIEND_REQUEST_ACCEPTED_NOTIFICATION.getIconType())) {
                        lottieAnimationLevelLottie = "friendship_accepted.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, NotificationIconType.FRIEND_REQUEST_REJECTED_NOTIFICATION.getIconType())) {
                        lottieAnimationLevelLottie = "friendship_rejected.json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, "diamond")
                            || Intrinsics.areEqual(notificationIcon, "brain_wheels")
                            || Intrinsics.areEqual(notificationIcon, "elephant")
                            || Intrinsics.areEqual(notificationIcon, "helmet")
                            || Intrinsics.areEqual(notificationIcon, "mouse")
                            || Intrinsics.areEqual(notificationIcon, "microscope")
                            || Intrinsics.areEqual(notificationIcon, "hat_gold")
                            || Intrinsics.areEqual(notificationIcon, "hat_silver")
                            || Intrinsics.areEqual(notificationIcon, "hat_bronze")
                            || Intrinsics.areEqual(notificationIcon, "bulb")
                            || Intrinsics.areEqual(notificationIcon, "quiz_gold")
                            || Intrinsics.areEqual(notificationIcon, "quiz_silver")
                            || Intrinsics.areEqual(notificationIcon, "quiz_bronze")) {
                        // these badge icons have an animation file of the same name
                        java.lang.String badgeIcon = notification.getIcon();
                        // The notification is non-null here because its icon equalled a literal;
                        // for example "mouse" loads "mouse.json".
                        lottieAnimationLevelLottie = badgeIcon + ".json";
                    }
                    else if (Intrinsics.areEqual(notificationIcon, "book_gold")
                            || Intrinsics.areEqual(notificationIcon, "book_bronze")
                            || Intrinsics.areEqual(notificationIcon, "book_silver")) {
                        // All three book tiers share one file.
                        lottieAnimationLevelLottie = "book.json";
                    }
                    else {
                        // Any other icon value falls back to this file.
                        lottieAnimationLevelLottie = "badge_kihivo.json";
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Runs only when 0x20 marked a non-null subtitle in this pass.
                if (notificationMessageSubtitle != null) {
                    // read notification.messageSubtitle.empty()
                    notificationMessageSubtitleEmpty = notificationMessageSubtitle.isEmpty();
                }
        }

        // Visibility starts at 0 and becomes GONE only when hideSubtitle holds.
        if ((dirtyFlags & 0x5L) != 0) {

                // the subtitle is hidden when it is missing or empty
                if(!isNotificationMessageSubtitleNull) {
                    // A null subtitle keeps hideSubtitle true; otherwise it hides only when empty.
                    // Examples: null gives GONE, "" gives GONE, "Tomorrow" keeps visibility 0,
                    // which is View.VISIBLE.
                    hideSubtitle = notificationMessageSubtitleEmpty;
                }
                if(hideSubtitle) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                if(hideSubtitle) {
                    notificationMessageSubtitleEmptyViewGoneViewVisible = View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Texts and visibility are applied together on bit 0 or 2, so a pass with only bit 1
            // from resetState leaves them unchanged.
            TextViewBindingAdapter.setText(this.messageView, notificationMessage);
            TextViewBindingAdapter.setText(this.subtitleView, notificationMessageSubtitle);
            this.subtitleView.setVisibility(notificationMessageSubtitleEmptyViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LottieAnimationView view = this.lottieView;
            // setAnimation is skipped for a null name; otherwise the named file is loaded and
            // playback started.
            if (lottieAnimationLevelLottie != null) {
                view.setAnimation(lottieAnimationLevelLottie);
                view.playAnimation();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 26 binds a Notification; id 41 calls resetState and ignores the passed value.
        if (26 == variableId) {
            setNotification((Notification) variable);
            return true;
        } else if (41 == variableId) {
            resetState();
            return true;
        }
        return false;
    }
}
