/*
 * Shows the current player's points from a DashboardViewModel. The view model is observed at slot
 * 1 and its playerStatuses ObservableField at slot 0, and a change in either sets bit 1 or bit 0
 * and requests a rebind. executeBindings then rereads the status and formats its points into the
 * points text. Both setStatistics and invalidateAll also set a bit, so a pass follows even without
 * field changes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.DashboardViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PlayerStatus;

public final class StatisticsItemBinding extends StatisticsBaseBinding2  {
  // Bit 0 marks the player status, bit 1 the view model, bit 2 a full rebind.
  public long mDirtyFlags = -1L;

  public final TextView pointsText;

  public StatisticsItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 entries with no id table: index 0 is the root LinearLayout and index
    // 1 the points text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 2, null, null));
  }

  private StatisticsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the root first, then the binding component.
    super(root, bindingComponent);
    final LinearLayout details = (LinearLayout) bindings[0];
    details.setTag(null);
    pointsText = (TextView) bindings[1];
    pointsText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit, which the 0x7 mask in executeBindings includes.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is playerStatuses and slot 1 the view model. Only fieldId 0 marks a change; other ids
    // return false.
    switch (localFieldId) {
      case 0 : {
        ObservableField ViewModelPlayerStatus = (ObservableField) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1 : {
        DashboardViewModel ViewModel = (DashboardViewModel) object;
        return onChangeStatistics(fieldId);
      }
    }
    return false;
  }

  /**
   * A whole view-model change sets bit 1, which rereads playerStatuses and registers it again.
   */
  public final boolean onChangeStatistics(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setStatistics(DashboardViewModel ViewModel) {
    // Moves the slot-1 observer to the new view model; null only removes it.
    updateRegistration(1, ViewModel);
    this.statistics = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses variable id 41, the same id setVariable accepts.
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps changes made during binding for the next pass.
      mDirtyFlags = 0L;
    }
    DashboardViewModel ViewModel = statistics;
    // 0x7 covers all three bits, so any pending change reformats the points text.
    long dirtyStatusFlags = dirtyFlags & 0x7L;
    PlayerStatus playerStatus = null;
    String javaLangStringFormatPlayerStatusPoints0 = null;

    if (dirtyStatusFlags != 0L) {
      ObservableField ViewModelPlayerStatus;
      if (ViewModel != null) {
        ViewModelPlayerStatus = ViewModel.playerStatuses;
      } else {
        ViewModelPlayerStatus = null;
      }
      // Registering slot 0 on each pass follows whichever playerStatuses field the current view
      // model holds; null detaches it.
      updateRegistration(0, ViewModelPlayerStatus);
      if (ViewModelPlayerStatus != null) {
        playerStatus = (PlayerStatus) ViewModelPlayerStatus.get();
      }
      // A missing status or field yields 0 points. With 120 points, the
      // statistics_section_points_current_points resource is formatted with the single argument
      // 120.
      int playerStatusPoints = playerStatus != null ? playerStatus.getPoints() : 0;
      javaLangStringFormatPlayerStatusPoints0 = String.format(pointsText.getResources().getString(R.string.statistics_section_points_current_points), playerStatusPoints);
    }
    if (dirtyStatusFlags != 0L) {
      TextViewBindingAdapter.setText(this.pointsText, javaLangStringFormatPlayerStatusPoints0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 41 is accepted; any other id returns false.
    if (41 == variableId) {
      setStatistics((DashboardViewModel) variable);
      return true;
    }
    return false;
  }
}
