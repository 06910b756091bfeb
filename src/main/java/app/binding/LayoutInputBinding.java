package app.binding;

import android.view.View;
import android.widget.TextView;

import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText;

/**
 * The binding type of an included layout_input, as the settings and terms layouts hold it: the
 * InputBinding of that layout (edit field and label), which ValidatedInputBinding implements.
 */
public abstract class LayoutInputBinding extends InputBinding {

    public LayoutInputBinding(Object obj, View view, SpektrumEditText spektrumEditText, TextView textView) {
        super(obj, view, spektrumEditText, textView);
    }
}
