package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the quiz_timer include (ScoreGaugeBinding): one Double variable, the remaining time or
 * download progress that the gauge shows. Quiz screens hand it in as value or as progress.
 */
public abstract class DoubleValueBinding extends ViewDataBinding {

    public Double value;

    public DoubleValueBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(Double value);

    /** The download-timer form of setValue: the same gauge variable. */
    public void setProgress(double progress) {
        setValue(progress);
    }
}
