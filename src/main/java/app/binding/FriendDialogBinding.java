/*
 * Binds a friend-profile dialog layout to a FriendProfileViewModel. The view model's profile
 * LiveData supplies the title name, the photo URL loaded into the badge image, and the name
 * formatted into the subtitle. The view model's invite and reject listeners go on the two buttons.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose bits
 * are set. The view model is observed at slot 1 and its profile LiveData at slot 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.challenge.ChallengeTarget;
import app.ui.FriendActionClickListener;
import app.ui.FriendProfileViewModel;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;

public final class FriendDialogBinding extends ViewModelBinding  {
  /**
   * Maps the ids of views that carry no binding expressions to their index in the array built by
   * mapBindings, so headerBg, dialog_icon and close land at indices 6, 7 and 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerBg, 6);
    sViewsWithIds.put(R.id.dialog_icon, 7);
    sViewsWithIds.put(R.id.close, 8);
  }

  // Bit 0 marks the profile data, bit 1 the view model, bit 2 a full rebind.
  public long mDirtyFlags = -1L;

  /**
   * The second button is held here rather than in the base class, and it receives the view model's
   * invite listener.
   */
  public final Button actionButton2;

  public FriendDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree into an array of 9 entries: indices 0 to 5 are the bound
    // views passed on below, and 6 to 8 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FriendDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on array order: 8 is the close image, 0 the content layout, 4 the first
    // button, 2 the title, 1 the badge image and 3 the subtitle.
    super(bindingComponent, root, (ImageView) bindings[8], (ConstraintLayout) bindings[0], (Button) bindings[4],
        (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
    final ImageView dialogIcon = (ImageView) bindings[7];
    final View headerBackground = (View) bindings[6];
    // Clearing the tags removes the markers the layout used to locate bound views.
    contentLayout.setTag(null);
    actionButton.setTag(null);
    actionButton2 = (Button) bindings[5];
    actionButton2.setTag(null);
    titleView.setTag(null);
    badgeView.setTag(null);
    subtitleView.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets the library find this instance
    // again from the view.
    root.setTag(R.id.dataBinding, this);
    // Starting with the full-rebind bit makes the first executeBindings fill every view even
    // before a view model is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces any partial bits, and bit 2 alone (0x4) passes both masks used
      // in executeBindings, 0x7 and 0x6.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own flags are checked, so a value of zero means nothing is pending.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(FriendProfileViewModel ViewModel) {
    // Moves the slot-1 observer to the new view model and drops the old one; passing null only
    // removes it.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses variable id 41, the same id setVariable accepts.
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // localFieldId is the observer slot: 0 is the profile LiveData and 1 the view model. Only
    // fieldId 0 marks anything dirty; any other id returns false and schedules no rebind.
    switch (localFieldId) {
      case 0 : {
        MutableLiveData ViewModelProfile = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        FriendProfileViewModel ViewModel = (FriendProfileViewModel) object;
        return onChangeFriendRequest(fieldId);
      }
    }
    return false;
  }

  /**
   * A whole-object change (fieldId 0) of the view model sets bit 1, which reassigns both button
   * listeners and rereads the profile.
   */
  public final boolean onChangeFriendRequest(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing the flags in one locked step means a change arriving during binding
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FriendProfileViewModel ViewModel = mViewModel;
    // The 0x7 mask covers all three bits, so any pending change refreshes the texts and image; a
    // profile-only change gives 0x1 here.
    long dirtyProfileFlags = dirtyFlags & 0x7L;
    ChallengeTarget ViewModelInviteListener;
    FriendActionClickListener ViewModelUnfriendClick;
    String friendRequest0Name;
    String friendRequest0PhotoUrl;
    String wantsToBeYourFriendText;

    if (dirtyProfileFlags != 0L) {
      // Listeners are read only for bits 1 or 2. A profile-only change (0x1 & 0x6 = 0) leaves them
      // null, but they are not applied then either, because the same test guards the
      // setOnClickListener calls.
      if ((dirtyFlags & 0x6L) != 0L && ViewModel != null) {
        ViewModelInviteListener = ViewModel.inviteListener;
        ViewModelUnfriendClick = ViewModel.rejectClick;
      } else {
        ViewModelInviteListener = null;
        ViewModelUnfriendClick = null;
      }
      LiveData friendRequest;
      if (ViewModel != null) {
        friendRequest = ViewModel.getProfile();
      } else {
        friendRequest = null;
      }
      // Registering slot 0 on each pass moves observation to whichever LiveData the current view
      // model returns, or stops it when that is null.
      updateLiveDataRegistration(0, friendRequest);
      FriendProfileWrapper ViewModelFriendRequestD;
      if (friendRequest != null) {
        ViewModelFriendRequestD = (FriendProfileWrapper) friendRequest.getValue();
      } else {
        ViewModelFriendRequestD = null;
      }
      if (ViewModelFriendRequestD != null) {
        friendRequest0Name = ViewModelFriendRequestD.getName();
        friendRequest0PhotoUrl = ViewModelFriendRequestD.getPhotoUrl();
      } else {
        friendRequest0PhotoUrl = null;
        friendRequest0Name = null;
      }
      // The name is passed as the format argument even when the profile or its value is null.
      wantsToBeYourFriendText = subtitleView.getResources()
          .getString(R.string.friend_dialog_wants_to_be_your_friend, friendRequest0Name);
    } else {
      friendRequest0PhotoUrl = null;
      ViewModelInviteListener = null;
      ViewModelUnfriendClick = null;
      wantsToBeYourFriendText = null;
      friendRequest0Name = null;
    }
    // The reject listener goes to the first button and the invite listener to the second.
    if ((dirtyFlags & 0x6L) != 0L) {
      this.actionButton.setOnClickListener(ViewModelUnfriendClick);
      this.actionButton2.setOnClickListener(ViewModelInviteListener);
    }
    if (dirtyProfileFlags != 0L) {
      TextViewBindingAdapter.setText(this.titleView, friendRequest0Name);
      // A null photo URL is handed to loadImage unchanged.
      BindingAdaptersKt.loadImage(this.badgeView, friendRequest0PhotoUrl, null);
      TextViewBindingAdapter.setText(this.subtitleView, wantsToBeYourFriendText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 41 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (41 == variableId) {
      setViewModel((FriendProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
