/*
 * Binds a friend-profile dialog to a FriendProfileViewModel. The view model, its challengeStatus
 * LiveData and its profile LiveData each raise one bit in mDirtyFlags, and executeBindings reads
 * those bits to recompute only the affected views. Setting the view model, or a field change,
 * marks a bit and calls requestRebind; the pending pass later clears the flags and pushes
 * listeners, texts, the icon and visibilities into the views. The profile wrapper decides which of
 * the title, accept button and container are shown, while the subtitle follows the challenge
 * status text alone. Access to mDirtyFlags is guarded by synchronizing on the binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ProfileClickListener;
import app.ui.FriendProfileViewModel;
import app.util.BindingAdaptersKt;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;

import java.util.List;

public final class FriendDialogBinding2 extends FriendRequestBaseBinding  {

    /**
     * Views with an id but no binding expression, mapped to their index in the array built by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerBg, 8);
        sViewsWithIds.put(R.id.close, 9);
    }

    // Pending change bits; -1 forces a full first bind
    public long mDirtyFlags = -1L;

    public FriendDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and fills a ten-element array, placing tagged
        // views at their layout indices and the id-only views at 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FriendDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6], (ImageView) bindings[9], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (Button) bindings[5], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[4]);
       // Clears the layout tags that mapBindings used to locate these views.
       this.dialogContainer.setTag(null);
       this.iconImage.setTag(null);
       this.dialogLayout.setTag(null);
       this.acceptButton.setTag(null);
       this.nameText.setTag(null);
       this.closeImage.setTag(null);
       this.subtitleText.setTag(null);
       this.titleText.setTag(null);
        // Tagging the root with the binding lets it be looked up from its view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all bit 8 and schedules the first bind, replacing the initial value.
        invalidateAll();
    }

    /**
     * Bits 1, 2 and 4 mark changes in the challenge status, the profile and the view model, and 8
     * marks invalidateAll. Masks 12, 13 and 14 each combine one source with the view-model bit and
     * bit 8, so a new view model or a full invalidation refreshes every group.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock, so a change arriving mid-bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FriendProfileViewModel viewModel5 = this.viewModel;
        boolean friend14 = false;
        ProfileClickListener removeClick1 = null;
        ProfileClickListener challengeClick2 = null;
        String subtitle = null;
        int subtitleVisibility9 = 0;
        FriendProfileWrapper wrapper = null;
        boolean challengeable = false;
        boolean notFriend = false;
        Drawable drawable = null;
        String username = null;
        String photoUrl = null;
        // Extra bits record which branches were taken; later checks depend on them
        if ((dirtyFlags & 15L) != 0L) {
            // challengeClick is later set on dialogContainer and addFriendClick on acceptButton;
            // with no view model both stay null and clear the views' click handlers.
            if ((dirtyFlags & 12L) != 0L && viewModel5 != null) {
                removeClick1 = viewModel5.challengeClick;
                challengeClick2 = viewModel5.addFriendClick;
            }

            if ((dirtyFlags & 13L) != 0L) {
                LiveData challengeStatus = null;
                if (viewModel5 != null) {
                    challengeStatus = viewModel5.challengeStatus;
                }

                // Registers the LiveData in observer slot 0 so its changes reach onFieldChange
                // index 0; passing null drops an earlier registration.
                updateLiveDataRegistration(0, challengeStatus);
                if (challengeStatus != null) {
                    subtitle = (String)challengeStatus.getValue();
                }

                // A null status hides the subtitle: 8 is View.GONE and 0 is View.VISIBLE.
                boolean hidden = subtitle == null;
                if ((dirtyFlags & 13L) != 0L) {
                    dirtyFlags |= hidden?8192L:4096L;
                }

                subtitleVisibility9 = hidden?8:0;
            }

            if ((dirtyFlags & 14L) != 0L) {
                LiveData proflie = null;
                if (viewModel5 != null) {
                    proflie = viewModel5.getProfile();
                }

                // Observed in slot 1, which onFieldChange maps to bit 2.
                updateLiveDataRegistration(1, proflie);
                if (proflie != null) {
                    wrapper = (FriendProfileWrapper)proflie.getValue();
                }

                // With no profile value, username and photoUrl stay null and friend14 and
                // challengeable stay false, so the dialog takes the non-friend layout.
                if (wrapper != null) {
                    username = wrapper.getName();
                    friend14 = wrapper.getFriend();
                    photoUrl = wrapper.getPhotoUrl();
                    challengeable = wrapper.getChallengeable();
                }

                if ((dirtyFlags & 14L) != 0L) {
                    if (friend14) {
                        dirtyFlags = dirtyFlags | 2048L | 524288L;
                    } else {
                        dirtyFlags = dirtyFlags | 1024L | 262144L;
                    }
                }

                if ((dirtyFlags & 14L) != 0L) {
                    dirtyFlags |= challengeable?2097152L:1048576L;
                }

                notFriend = !friend14;
                if ((dirtyFlags & 14L) != 0L) {
                    dirtyFlags |= notFriend?128L:64L;
                }

                if ((dirtyFlags & 14L) != 0L) {
                    dirtyFlags |= friend14?131072L:65536L;
                }

                // Picks the header icon from friend14: the already-friends icon when true, the
                // add-friend icon otherwise.
                drawable = AppCompatResources.getDrawable(this.iconImage.getContext(), friend14?R.drawable.already_friends_header_icon:R.drawable.add_friend_header_icon);
            }
        }

        boolean empty = false;
        // Bit 2097152 is set only when challengeable is true, so the active challenge list is read
        // only then; a null list leaves empty false.
        if ((dirtyFlags & 2097152L) != 0L) {
            List<ChallengeWrapper> activeChallenges = null;
            if (wrapper != null) {
                activeChallenges = wrapper.getActiveChallenges();
            }

            if (activeChallenges != null) {
                empty = activeChallenges.isEmpty();
            }
        }

        String titleText6 = null;
        // Bit 262144 is set only for a non-friend; the title then depends on who sent the request:
        // friend_dialog_friend_request_sent when this user did, otherwise the variant for a
        // request sent by the profile.
        if ((dirtyFlags & 262144L) != 0L) {
            boolean friendRequestSentByMe = wrapper != null && wrapper.getFriendRequestSentByMe();
            dirtyFlags |= friendRequestSentByMe?32L:16L;
            titleText6 = this.titleText.getResources().getString(friendRequestSentByMe?R.string.friend_dialog_friend_request_sent:R.string.friend_dialog_friend_request_sent_by_the_profile);
        }

        boolean friendRequestSent = false;
        boolean acceptButtonVisible11 = false;
        // Mask 1152 covers bits 1024 and 128, both set for a non-friend, so the sent flag is read
        // only then, and the accept button is offered only when no request has been sent.
        if ((dirtyFlags & 1152L) != 0L) {
            friendRequestSent = wrapper != null && wrapper.getFriendRequestSent();
            if ((dirtyFlags & 128L) != 0L) {
                acceptButtonVisible11 = !friendRequestSent;
            }
        }

        int titleVisibility = 0;
        int acceptButtonVisibility = 0;
        int dialogVisibility10 = 0;
        // Final visibility rules. For a non-friend with no request sent, the accept button shows
        // and the title is gone; once a request is sent the title shows and the button hides; for
        // a friend the button hides and the already-friends title shows. The container is visible
        // only when challengeable is true and the active challenge list is non-null and empty.
        if ((dirtyFlags & 14L) != 0L) {
            if (!notFriend) {
                acceptButtonVisible11 = false;
            }

            if (friend14) {
                friendRequestSent = true;
                titleText6 = this.titleText.getResources().getString(R.string.friend_dialog_already_friends);
            }

            if (!challengeable) {
                empty = false;
            }

            dirtyFlags |= acceptButtonVisible11?512L:256L;
            dirtyFlags |= friendRequestSent?8388608L:4194304L;
            dirtyFlags |= empty?32768L:16384L;
            titleVisibility = friendRequestSent?0:8;
            acceptButtonVisibility = acceptButtonVisible11?0:8;
            dialogVisibility10 = empty?0:8;
        } else {
            titleText6 = null;
        }

        // Listeners change only with the view model or a full invalidation.
        if ((dirtyFlags & 12L) != 0L) {
            this.dialogContainer.setOnClickListener(removeClick1);
            this.acceptButton.setOnClickListener(challengeClick2);
        }

        // Profile-driven views are written together whenever the profile, view-model or invalidate
        // bit is set; the photo URL goes to closeImage through the app's loadImage adapter.
        if ((dirtyFlags & 14L) != 0L) {
            this.dialogContainer.setVisibility(dialogVisibility10);
            this.iconImage.setImageDrawable(drawable);
            this.acceptButton.setVisibility(acceptButtonVisibility);
            TextViewBindingAdapter.setText(this.nameText, username);
            BindingAdaptersKt.loadImage(this.closeImage, photoUrl, null);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleText6);
        }

        // The subtitle's text and visibility follow only the challenge status, the view model or a
        // full invalidation.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility9);
        }

    }

    /**
     * Reports true while any change bit is waiting to be bound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all pending bits with 8, which every group mask in executeBindings includes, then
     * schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    /**
     * index is the observer slot a registration was made in, and fieldId 0 means the whole object
     * changed. Slot 0 (challenge status) sets bit 1, slot 1 the profile bit and slot 2 the
     * view-model bit. Returning true asks the framework to rebind; other field ids are ignored.
     */
    @Override
    public final boolean onFieldChange(int index, Object field, int fieldId) {
        switch(index) {
        case 0:
            boolean changed = false;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        case 1:
            return onChangeLiveData1(fieldId);
        case 2:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    /**
     * Observes the new view model in slot 2, stores it, marks bit 4 so listeners, subtitle and
     * profile views are recomputed, and announces variable id 41 before scheduling a rebind.
     */
    @Override
    public final void setViewModel(FriendProfileViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(41);
        requestRebind();
    }

    /**
     * Marks bit 4 when the observed view model reports a whole-object change.
     */
    public final boolean onChangeViewModel(int id) {
        if (id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Marks bit 2 for a whole-object change of the profile LiveData.
     */
    public final boolean onChangeLiveData1(int id) {
        if (id != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Accepts only variable id 41, routing it to setViewModel; any other id returns false so the
     * caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((FriendProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
