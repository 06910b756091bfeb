/*
 * Binds one notification list row: a notification object and a view model state feed the message
 * text, subtitle visibility, row dimming, icon visibility and a drawable chosen from the
 * notification's icon string. The setters record change bits in mDirtyFlags and call
 * requestRebind. executeBindings later snapshots and clears those bits under the object lock,
 * derives every value, then writes only the views whose bits were set. setVariable routes id-based
 * assignment into the setters, and invalidateAll forces a full pass, which the constructor starts
 * once after wiring the views.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

import kotlin.text.StringsKt;
import app.ui.NotificationsViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Notification;
import hu.mibebex.spektrumkviz.util.NotificationIconType;

public final class NotificationItemBinding2 extends NotificationBaseBinding {

  /**
   * Maps the four guideline view ids to slots 6 through 9 of the array built by mapBindings, which
   * the private constructor then reads by those indexes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_margin_top, 6);
    sViewsWithIds.put(R.id.guideline_margin_bottom, 7);
    sViewsWithIds.put(R.id.guideline_margin_left, 8);
    sViewsWithIds.put(R.id.guideline_margin_right, 9);
  }

  // bit 0: notification changed, bit 1: viewModel changed, bit 2: full rebind requested
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView subtitleView;

  public NotificationItemBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots hold the root at 0, the bound views at 1 to 5 and the guidelines at 6 to 9. The
    // null means the layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 goes to the base class, which exposes it as the icon field that executeBindings shows
    // or hides.
    super(bindingComponent, root, (ImageView) bindings[5]);
    final Guideline guidelineMarginBottom = (Guideline) bindings[7];

    final Guideline guidelineMarginLeft = (Guideline) bindings[8];

    final Guideline guidelineMarginRight = (Guideline) bindings[9];

    final Guideline guidelineMarginTop = (Guideline) bindings[6];

    final androidx.constraintlayout.widget.ConstraintLayout root0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

    this.container = (LinearLayout) bindings[1];
    // Each mapped view, and the root layout below, has its tag cleared once its slot has been
    // read.
    this.container.setTag(null);

    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);

    this.messageView = (TextView) bindings[3];
    this.messageView.setTag(null);

    this.subtitleView = (TextView) bindings[4];
    this.subtitleView.setTag(null);

    this.icon.setTag(null);

    root0.setTag(null);

    // Storing this binding on the root under R.id.dataBinding lets it be looked up again from the
    // root view.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind through bit 0x4, which both the 0x7 and 0x5 masks in
    // executeBindings include.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x4 alone already selects every branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding registers no observable, so no field change is ever acted on.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int roleNotificationIconRes = 0;
    String notificationMessage = null;
    String notificationMessageSubtitle = null;
    boolean notificationMessageSubtitleNull = false;
    float roleContainerAlpha = 0;
    int roleIconVisibility = 0;
    int roleSubtitleVisibility = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during the bind sets fresh bits
      // that cause another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Notification notification = this.notification;
    NotificationsViewModel.Companion viewModel = this.state;
    boolean notificationMessageSubtitleEmpty = false;

    if ((dirtyFlags & 0x7L) != 0) {

        // Bits 0x1 and 0x4 both mean the texts and the seen and unDeletable flags must be reread.
        // A change that set only 0x2 (resetState) skips this block and refreshes just the icon
        // image.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean notificationSeen = false;
            boolean notificationUnDeletable = false;
            // With a null notification every value keeps its default: no text, alpha 1.0, the icon
            // visible and the subtitle hidden.
            if (notification != null) {
                // read notification.getMessageSubtitle()
                notificationMessageSubtitle = notification.getMessageSubtitle();
                // read notification.getMessage()
                notificationMessage = notification.getMessage();
                // read notification.getUnDeletable()
                notificationUnDeletable = notification.getUnDeletable();
                // read notification.getSeen()
                notificationSeen = notification.getSeen();
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(notificationSeen) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            notificationMessageSubtitleNull = (notificationMessageSubtitle) == (null);
            // read notification.getSeen() ? 0.6f : 1.0f
            roleContainerAlpha = ((notificationSeen) ? (0.6f) : (1.0f));

            if((dirtyFlags & 0x5L) != 0) {
                if(notificationMessageSubtitleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(notificationUnDeletable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read notification.getUnDeletable() ? View.GONE : View.VISIBLE
            roleIconVisibility = ((notificationUnDeletable) ? (View.GONE) : (View.VISIBLE));
        }

        // Icon mapping runs only once a view model and a notification are set; otherwise the
        // resource stays 0 and the image is left as it was.
        if (viewModel != null && notification != null) {
            // a numeric icon value is used as the drawable resource directly
            String notificationIcon = notification.getIcon();
            // toIntOrNull parses only whole decimal integers. "42" yields resource id 42 directly,
            // while "4.2" yields null and falls through to the type comparisons. "0" yields 0, so
            // the image update is later skipped.
            Number iconNumber = notificationIcon == null ? null : StringsKt.toIntOrNull(notificationIcon);
            if (iconNumber != null) {
                roleNotificationIconRes = iconNumber.intValue();
            }
            else {
                // The raw string is compared with each icon type's string in turn, and the first
                // match picks the drawable.
                if (Objects.equals(notificationIcon, NotificationIconType.LEVEL_UP.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_level_up;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CREDITS_EARNED.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_credit;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.NEW_QUESTIONS.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_new_questions;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.POINTS_EARNED.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_points_earned;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.BADGE.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_badge;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.NO_MORE_CREDITS.getIconType())) {
                    roleNotificationIconRes = R.drawable.notification_no_more_credits;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CHALLENGE.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_challenge;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CHALLENGE_REMINDER.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_challenge_reminder;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CHALLENGE_COMPLETED.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_challenge_completed;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CHALLENGE_REJECTED.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_challenge_reject;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.CHALLENGE_EXPIRED.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_challenge_expired;
                }
                else if (Objects.equals(notificationIcon, NotificationIconType.FRIEND_REQUEST_NOTIFICATION.getIconType())) {
                    roleNotificationIconRes = R.drawable.add_friend_header_icon;
                }
                else if (Objects.equals(notificationIcon,
                        NotificationIconType.FRIEND_REQUEST_ACCEPTED_NOTIFICATION.getIconType())) {
                    roleNotificationIconRes = R.drawable.already_friends_header_icon;
                }
                else if (Objects.equals(notificationIcon,
                        NotificationIconType.FRIEND_REQUEST_REJECTED_NOTIFICATION.getIconType())) {
                    roleNotificationIconRes = R.drawable.ic_notification_reject_friendship;
                }
                else {
                    // Any string that matches none of the listed types shows the generic badge
                    // drawable.
                    roleNotificationIconRes = R.drawable.notification_badge;
                }
            }
        }
    }

    // read notification.getMessageSubtitle().isEmpty()
    if ((dirtyFlags & 0x200L) != 0 && notificationMessageSubtitle != null) {
        notificationMessageSubtitleEmpty = notificationMessageSubtitle.isEmpty();
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Null and empty subtitles are treated alike: both null and "" end as GONE, while "Hi"
        // stays VISIBLE.
        if (notificationMessageSubtitleNull) {
            notificationMessageSubtitleEmpty = true;
        }

        if((dirtyFlags & 0x5L) != 0) {
            if(notificationMessageSubtitleEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        roleSubtitleVisibility = ((notificationMessageSubtitleEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // setAlpha exists only from API 11, so the fading of seen rows sits behind a version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // api target 11

            this.container.setAlpha(roleContainerAlpha);
        }
        // Text, subtitle visibility and icon visibility are written only when the notification
        // changed or a full rebind runs.
        TextViewBindingAdapter.setText(this.messageView, notificationMessage);
        TextViewBindingAdapter.setText(this.subtitleView, notificationMessageSubtitle);
        this.subtitleView.setVisibility(roleSubtitleVisibility);
        this.icon.setVisibility(roleIconVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A resource of 0 means either that no mapping ran, because the view model or the
        // notification was null, or that the icon string was "0". In both cases the current image
        // is left in place.
        if (roleNotificationIconRes != 0) {
            this.iconView.setImageResource(roleNotificationIconRes);
        }
    }
  }

  @Override
  public final void resetState() {
    // The state always becomes the Companion value, whatever it was before. Bit 0x2 makes the next
    // pass remap the icon.
    this.state = NotificationsViewModel.Companion;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void setNotification(@Nullable Notification notification) {
    this.notification = notification;
    synchronized(this) {
        // Bit 0x1 selects the text, alpha and visibility refresh as well as the icon mapping.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
