/*
 * Shows an opponent's name and a wins/losses line in a list row. setOpponent stores the opponent,
 * sets bit 0 and requests a rebind, and executeBindings then reads the name and counts and formats
 * the win_lose resource. The opponent is not observed, so later changes inside the same Opponent
 * appear only after setOpponent is called again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Opponent;

public final class OpponentItemBinding extends OpponentBaseBinding  {
  /**
   * The accessory image and separator have no binding expressions and land at array indices 3 and
   * 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.accessory_image, 3);
    sViewsWithIds.put(R.id.separator_view, 4);
  }

  // Bit 0 marks the opponent, bit 1 a full rebind.
  public long mDirtyFlags = -1L;

  public OpponentItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 5 entries from the view tree.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 5, null, sViewsWithIds));
  }

  private OpponentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is the name text and 2 the record text; index 0 is the root layout.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
    final ImageView accessoryImage = (ImageView) bindings[3];
    final View separatorView = (View) bindings[4];
    nameText.setTag(null);
    final ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[0];
    rootConstraintLayout.setTag(null);
    recordText.setTag(null);
    // Registers this binding on the root so the library can find it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, so the first pass fills both texts even with no opponent set.
      mDirtyFlags = 0x2L;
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
  public final void setOpponent(Opponent Opponent) {
    this.opponent = Opponent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses variable id 27, the same id setVariable accepts.
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so no field change is ever reported here.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Opponent opponent = this.opponent;
    // 0x3 matches either the opponent bit or the full-rebind bit.
    long dirtyOpponentFlags = dirtyFlags & 0x3L;
    String opponentName = null;
    String winLoseText;
    if (dirtyOpponentFlags != 0L) {
      int opponentCountOfLosses;
      int opponentCountOfWins;
      // A null opponent gives a null name and 0 wins and 0 losses, so the record text is still
      // formatted. Wins come first: 5 wins and 2 losses pass (5, 2).
      if (opponent != null) {
        opponentCountOfLosses = opponent.getCountOfLosses();
        opponentCountOfWins = opponent.getCountOfWins();
        opponentName = opponent.getName();
      } else {
        opponentName = null;
        opponentCountOfLosses = 0;
        opponentCountOfWins = 0;
      }
      winLoseText = recordText.getResources()
          .getString(R.string.win_lose, Integer.valueOf(opponentCountOfWins), Integer.valueOf(opponentCountOfLosses));
    } else {
      winLoseText = null;
    }
    if (dirtyOpponentFlags != 0L) {
      TextViewBindingAdapter.setText(this.nameText, opponentName);
      TextViewBindingAdapter.setText(this.recordText, winLoseText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 27 is accepted; any other id returns false.
    if (27 == variableId) {
      setOpponent((Opponent) variable);
      return true;
    }
    return false;
  }
}
