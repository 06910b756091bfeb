/*
 * Shows four formatted durations for a dashboard view model: time spent on challenges, taken from
 * the user LiveData, and golden, silver and bronze times, taken from an observable player-status
 * field. Local field ids 0, 1 and 2 register the LiveData, the status field and the view model
 * itself, and onFieldChange turns their callbacks into dirty bits 0x1, 0x2 and 0x4.
 * executeBindings then recomputes only the text group whose sources changed: mask 0xd for the
 * challenge time and 0xe for the three medal times, with invalidateAll's bit 0x8 present in both.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.DashboardViewModel;
import app.util.TimeFormatter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;

public final class PlayedTimeSectionBinding extends StatusBaseBinding {

  // bit 0: user live data changed, bit 1: player statuses changed, bit 2: viewModel changed,
  // bit 3: full rebind requested
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView goldenTimeView;

  @NonNull
  public final TextView silverTimeView;

  @NonNull
  public final TextView bronzeTimeView;

  @NonNull
  public final TextView timeSpentView;

  public PlayedTimeSectionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(root, bindingComponent);
    // Five slots hold the root at 0 and the four text views at 1 to 4, with no includes and no
    // id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
    final LinearLayout root0 = (LinearLayout) bindings[0];
    root0.setTag(null);

    this.goldenTimeView = (TextView) bindings[1];
    this.goldenTimeView.setTag(null);

    this.silverTimeView = (TextView) bindings[2];
    this.silverTimeView.setTag(null);

    this.bronzeTimeView = (TextView) bindings[3];
    this.bronzeTimeView.setTag(null);

    this.timeSpentView = (TextView) bindings[4];
    this.timeSpentView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration. An
    // unknown slot is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserLiveData((androidx.lifecycle.LiveData<User>) object, fieldId);
      case 1 :
        return onChangeViewModelPlayerStatuses(fieldId);
      case 2 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserLiveData(androidx.lifecycle.LiveData<User> ViewModelUserLiveData, int fieldId) {
    // Only field id 0 marks the data dirty. Callbacks with other ids return false and change
    // nothing, here and in the two handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelPlayerStatuses(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String timeSpentText = null;
    String goldenTimeText = null;
    double timeSpent = 0;
    String silverTimeText = null;
    double goldenTime = 0;
    String bronzeTimeText = null;
    androidx.lifecycle.LiveData<User> viewModelUserLiveData = null;
    ObservableField<PlayerStatus> viewModelPlayerStatuses = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlayerStatus playerStatusesGet = null;
    User userLiveDataGetValue = null;
    DashboardViewModel viewModel = this.viewModel;
        double silverTime = 0;
    double bronzeTime = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd is 0x1 | 0x4 | 0x8, meaning a user LiveData change, a new view model or a full
        // rebind. A player-status change alone does not recompute this text.
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModel != null) {
                // read viewModel.getUserLiveData()
                viewModelUserLiveData = viewModel.getUserLiveData();
            }
            // This is called even with null, so the observer for slot 0 moves to the current
            // LiveData or is dropped when there is none.
            updateLiveDataRegistration(0, viewModelUserLiveData);

            // read viewModel.getUserLiveData().getValue()
            if (viewModelUserLiveData != null) {
                userLiveDataGetValue = viewModelUserLiveData.getValue();
            }

            // read userLiveDataGetValue.getTimeSpentWithChallengesInSec()
            if (userLiveDataGetValue != null) {
                // A missing view model, LiveData value or user leaves timeSpent at 0, which is
                // still formatted and shown.
                timeSpent = userLiveDataGetValue.getTimeSpentWithChallengesInSec();
            }

            // read TimeFormatter.formatMinutes(timeSpent)
            timeSpentText = TimeFormatter.formatMinutes(timeSpent);
        }
        // Mask 0xe is 0x2 | 0x4 | 0x8, so a new status object in the field refreshes only the
        // three medal times.
        if((dirtyFlags & 0xeL) != 0) {
            if(viewModel != null) {
                // read viewModel.playerStatuses
                viewModelPlayerStatuses = viewModel.playerStatuses;
            }
            // Slot 1 tracks the field object itself, so a later set on it reaches
            // onChangeViewModelPlayerStatuses.
            updateRegistration(1, viewModelPlayerStatuses);

            // read viewModel.playerStatuses.get()
            if (viewModelPlayerStatuses != null) {
                playerStatusesGet = viewModelPlayerStatuses.get();
            }

            if (playerStatusesGet != null) {
                // read viewModel.playerStatuses.get().getGoldenTime()
                goldenTime = playerStatusesGet.getGoldenTime();
                // read viewModel.playerStatuses.get().getSilverTime()
                silverTime = playerStatusesGet.getSilverTime();
                // read viewModel.playerStatuses.get().getBronzeTime()
                bronzeTime = playerStatusesGet.getBronzeTime();
            }

            // read TimeFormatter.formatMinutes(goldenTime)
            goldenTimeText = TimeFormatter.formatMinutes(goldenTime);
            // read TimeFormatter.formatMinutes(silverTime)
            silverTimeText = TimeFormatter.formatMinutes(silverTime);
            // read TimeFormatter.formatMinutes(bronzeTime)
            bronzeTimeText = TimeFormatter.formatMinutes(bronzeTime);
        }
    }
    // The view writes use the same masks as the computations, so a text is never overwritten with
    // its unset null default.
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.goldenTimeView, goldenTimeText);
        TextViewBindingAdapter.setText(this.silverTimeView, silverTimeText);
        TextViewBindingAdapter.setText(this.bronzeTimeView, bronzeTimeText);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.timeSpentView, timeSpentText);
    }
  }

  @Override
  public final void setViewModel(@Nullable DashboardViewModel viewModel) {
    // Registering before assigning makes callbacks from the new view model arrive at slot 2 and
    // stops those from the previous one.
    updateRegistration(2, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // 41 is the same id that setVariable accepts for this setter.
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (41 == variableId) {
      setViewModel((DashboardViewModel) variable);
      return true;
    }
    return false;
  }
}
