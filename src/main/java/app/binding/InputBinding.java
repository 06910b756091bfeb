/*
 * Abstract binding for one labelled text input: a SpektrumEditText, its label TextView and a
 * ButtonState variable. FormBinding holds one instance each for email and password.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.state.ButtonState;
import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText;

public abstract class InputBinding extends ViewDataBinding {

    public final SpektrumEditText editText;

    public final TextView label;

    public ButtonState viewModel;

    public InputBinding(Object obj, View view, SpektrumEditText spektrumEditText, TextView textView) {
        super(obj, view, 6);
        this.editText = spektrumEditText;
        this.label = textView;
    }

    public abstract void setViewModel(ButtonState buttonState);
}
