/*
 * Binds one badge row: a Badge supplies the title and subtitle text. It also supplies an earned
 * state that fades the text and center icon, and three "last" flags that pick the right-hand line
 * drawable and hide the left and extra connector icons. A separately set Drawable fills the center
 * icon. Setters record a bit in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 1 is the
 * icon, bit 2 the badge and bit 4 a full invalidation, which also loads the fixed continue-line
 * drawables.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Badge;

public final class BadgeRowBinding extends BadgeBinding {
	// ids of views without bindings, mapped to their index among the bound views
	public static final android.util.SparseIntArray viewIdIndices;
	static {
		// Keys are layout ids and values are slots in the 12-entry array that mapBindings fills;
		// bound views take slots 0 to 6, so these views land at 7 to 11 and are not referenced by
		// this class.
		viewIdIndices = new android.util.SparseIntArray();
		viewIdIndices.put(R.id.guideline_margin_top, 7);
		viewIdIndices.put(R.id.guideline_margin_left, 8);
		viewIdIndices.put(R.id.guideline_margin_right, 9);
		viewIdIndices.put(R.id.guideline_margin_parent_left, 10);
		viewIdIndices.put(R.id.guideline_margin_grandparent_left, 11);
	}
	public BadgeRowBinding(DataBindingComponent component, View view) {
		// mapBindings walks the inflated hierarchy once and returns the views in slot order, which
		// the private constructor then casts by index.
		this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdIndices));
	}
	private BadgeRowBinding(DataBindingComponent component, View view, Object[] views) {
		// Each slot index must match viewIdIndices and the layout's binding tags, since a wrong
		// slot gives a ClassCastException or binds the wrong view.
		super(component, view, (TextView)views[6], (TextView)views[5], (ImageView)views[1], (ImageView)views[4], (ImageView)views[3], (ImageView)views[2]);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.leftIcon.setTag(null);
		this.centerIcon.setTag(null);
		this.rightIcon.setTag(null);
		((ConstraintLayout)views[0]).setTag(null);
		this.extraIcon.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// invalidateAll() sets dirtyFlags to exactly 4, so the first executeBindings() pass also loads the fixed
		// continue-line drawables.
		this.invalidateAll();
	}
	// bit set of the bindings that still have to be executed
	public long dirtyFlags = -1L;
	@Override public final void executeBindings() {
		long dirtyFlags;
		// Copying and clearing the flags in one synchronized block means a setter running during
		// this pass sets a fresh bit and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Drawable icon = this.icon;
		String name = null;
		int leftVisibility = 0;
		android.graphics.drawable.Drawable drawable = null;
		float alpha = 0.0f;
		String title = null;
		int visibility = 0;
		Badge value = this.badge;
		// Mask 6 covers a badge change and a full invalidation. With a null badge every flag stays
		// false, so both texts become null, both connector icons stay visible, the right icon gets
		// the common line and alpha is 0.2.
		if ((dirtyFlags & 6L) != 0L) {
			boolean isParentLast = false;
			boolean isGrandParentLast = false;
			boolean isLast = false;
			boolean earned = false;
			if (value != null) {
				isParentLast = value.isParentLast();
				isGrandParentLast = value.isGrandParentLast();
				name = value.getName();
				isLast = value.isLast();
				title = value.getDescription();
				earned = value.getEarned();
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= isParentLast ? 1024L : 512L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= isGrandParentLast ? 64L : 32L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= isLast ? 16L : 8L;
			}
			if ((dirtyFlags & 6L) != 0L) {
				dirtyFlags |= earned ? 256L : 128L;
			}
			// Visibility 4 is View.INVISIBLE, which hides the icon but keeps its space;
			// isParentLast true gives 4, false gives 0 (VISIBLE).
			visibility = isParentLast ? 4 : 0;
			leftVisibility = isGrandParentLast ? 4 : 0;
			drawable = AppCompatResources.getDrawable(this.rightIcon.getContext(), isLast ? R.drawable.ic_end_line : R.drawable.ic_common_line);
			// Unearned badges are drawn at 20 percent opacity, earned ones fully opaque.
			alpha = earned ? 1.0f : 0.2f;
		}
		if ((dirtyFlags & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
			TextViewBindingAdapter.setText(this.subtitleText, name);
			this.leftIcon.setVisibility(leftVisibility);
			this.rightIcon.setImageDrawable(drawable);
			this.extraIcon.setVisibility(visibility);
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.titleText.setAlpha(alpha);
				this.subtitleText.setAlpha(alpha);
				this.centerIcon.setAlpha(alpha);
			}
		}
		// Only invalidateAll sets bit 4, so these drawables are loaded on the first pass and after
		// each full invalidation, not on ordinary badge or icon changes.
		if ((dirtyFlags & 4L) != 0L) {
			this.leftIcon.setImageDrawable(AppCompatResources.getDrawable(this.leftIcon.getContext(), R.drawable.ic_continue_line));
			this.extraIcon.setImageDrawable(AppCompatResources.getDrawable(this.extraIcon.getContext(), R.drawable.ic_continue_line));
		}
		// Mask 5 reruns this on a new icon or a full invalidation, but not for a badge change
		// alone.
		if ((dirtyFlags & 5L) != 0L) {
			this.centerIcon.setImageDrawable(icon);
		}
	}
	@Override public final boolean hasPendingBindings() {synchronized (this) {if (this.dirtyFlags != 0L)return true;}return false;}
	/**
	 * Assigning 4 replaces any pending bits; 4 lies inside both masks 6 and 5, so the next pass
	 * redoes every binding.
	 */
	@Override public final void invalidateAll() {synchronized (this) {this.dirtyFlags = 4L;}requestRebind();}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {default:return false;}}
	/**
	 * Bit 1 limits the next pass to the center icon; notifyPropertyChanged(35) tells observers of
	 * this binding before the pass is scheduled.
	 */
	@Override public final void setIcon(Drawable icon) {this.icon = icon;synchronized (this) {this.dirtyFlags |= 1L;}notifyPropertyChanged(35);requestRebind();}
	@Override public final void setBadge(Badge badge) {this.badge = badge;synchronized (this) {this.dirtyFlags |= 2L;}notifyPropertyChanged(2);requestRebind();}

	/**
	 * Ids 35 and 2 go to setIcon and setBadge; any other id returns false so the caller knows the
	 * variable is not in this layout, and a value of the wrong type throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (35 == variableId) {
			setIcon((Drawable) variable);
		} else if (2 == variableId) {
			setBadge((Badge) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
