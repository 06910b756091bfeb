/*
 * Binds two strings to a pair of TextViews. Each setter stores its value, sets its bit and
 * requests a rebind, and executeBindings writes only the views whose bit, or the full-refresh bit
 * 0x4, is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;

public final class SubtitleBinding extends TitleSubtitleBinding {

    public long dirtyFlags;
    public SubtitleBinding(DataBindingComponent component, View view) {
        // Three slots: the root LinearLayout at 0 and the two text views at 1 and 2, with no
        // includes and no extra view ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    @Override
    public final void executeBindings() {
        long tempFlags;
        synchronized (((Object)this)) {
            tempFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String value = this.mTitle;
        String subtitle = this.mSubtitle;
        // The value passed to setTitle is held in mSubtitle and goes to titleView under bit 0x2;
        // mask 0x6 also matches a full refresh.
        if ((tempFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        // The value passed to setSubtitle is held in mTitle and goes to subtitleView under bit 0x1
        // or 0x4.
        if ((tempFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, value);
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int fieldId) {
        switch (n) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (((Object)this)) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (((Object)this)) {
            // 0x4 alone matches both masks, 0x6 and 0x5, so both texts are rewritten.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(String string) {
        this.mTitle = string;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String string) {
        this.mSubtitle = string;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    private SubtitleBinding(DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, ((TextView)objArray[2]), ((TextView)objArray[1]));
        // Overwritten with 0x4 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((LinearLayout)objArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (8 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }
}
