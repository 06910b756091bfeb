package app.util;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Link-click listener for the terms checkbox (set by BindingAdaptersKt.setCheckBoxHtml): opens the
 * clicked link in a browser and consumes the click, so tapping the link does not toggle the box.
 */
public final class TermsLinkClickListener {
    public final CheckBox checkBox;

    public TermsLinkClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public final boolean onLinkClick(TextView textView, String url) {
        this.checkBox.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
