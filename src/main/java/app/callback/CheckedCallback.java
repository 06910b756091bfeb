package app.callback;

import android.widget.RadioGroup;

/**
 * Checked-change listener of a binding's RadioGroup (the data-binding compiler's generated
 * callback.OnCheckedChangeListener): the id of the newly checked button is passed to the binding.
 */
public final class CheckedCallback implements RadioGroup.OnCheckedChangeListener {
    final Callback mListener;
    final int mSourceId;

    public CheckedCallback(Callback listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mListener.onToggleChecked(checkedId);
    }

    /** The binding that reacts to its RadioGroup's checked button. */
    public interface Callback {
        void onToggleChecked(int checkedId);
    }
}
