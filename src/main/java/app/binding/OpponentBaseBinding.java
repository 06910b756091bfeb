/*
 * Declares the abstract binding for an opponent row, with a name text, a record text and the
 * Opponent that setOpponent stores.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Opponent;

public abstract class OpponentBaseBinding extends ViewDataBinding {
  public static final int VARIANT = 0;

  public OpponentBaseBinding(Object _bindingComponent, View _root, TextView nameText, TextView recordText) {
    // With 0 observer slots, no fields of the opponent can be observed by this binding.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.recordText = recordText;
  }

  public Opponent opponent;

  public final TextView nameText;

  public final TextView recordText;

  public abstract void setOpponent(Opponent opponent);

}
