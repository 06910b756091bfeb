package app.callback;

import android.view.View;

/**
 * Click listener of a binding's listener-bound view (the data-binding compiler's generated
 * callback.OnClickListener): a click is passed to the binding with the source id the binding gave
 * this listener, so one binding can tell its views apart.
 */
public final class AnswerAdapter implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public AnswerAdapter(Callback listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onButtonClick(mSourceId);
    }

    /** The binding that handles its views' clicks by source id. */
    public interface Callback {
        void onButtonClick(int sourceId);
    }
}
