/*
 * Binds a credit option row. The selected flag drives the row's alpha, clickability and icon
 * visibility, a TextViewState decides whether the title and container show, the label fills the
 * description, and the view model's user LiveData supplies a balance of earned minus spent
 * credits. Each setter ORs its own bit into dirtyFlags and requests a rebind, while observed
 * changes arrive through onFieldChange, which maps the LiveData, the selection and the model to
 * their bits. executeBindings then applies each group of views only when one of its bits is set,
 * and bit 256 from invalidateAll forces every group.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.state.TextViewState;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.User;
import app.ui.DashboardViewModel;

public final class CreditBinding extends OptionBinding {
	// ids of views without bindings, mapped to their index among the bound views
	public static final android.util.SparseIntArray creditViewIdIndices;
	static {
		creditViewIdIndices = new android.util.SparseIntArray();
		// Slots 6 to 8 follow the six bound views in slots 0 to 5 and are not referenced by this
		// class.
		creditViewIdIndices.put(R.id.credit_icon, 6);
		creditViewIdIndices.put(R.id.half_guideline, 7);
		creditViewIdIndices.put(R.id.half_guideline_horizontal, 8);
	}
	public CreditBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, creditViewIdIndices));
	}
	private CreditBinding(DataBindingComponent component, View view, Object[] views) {
		super(component, view, (LinearLayout)views[2], (TextView)views[4], (TextView)views[1], (ImageView)views[5]);
		this.container.setTag(null);
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.creditsText = (TextView)views[3];
		this.creditsText.setTag(null);
		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		this.icon.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}
	// bit set of the bindings that still have to be executed
	public long dirtyFlags = -1L;
	@Override public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CreditBinding.ClickHandler clickHandler1 = null;
		int visibility = 0;
		float alpha = 0.0f;
		DashboardViewModel model = this.model;
		String creditsText = null;
		boolean selected = false;
		LiveData<User> creditsEarned = null;
		hu.mibebex.spektrumkviz.model.User user = null;
		String label = this.label;
		Boolean selected1 = this.selected;
		TextViewState selection = this.selection;
		View.OnClickListener clickHandler2 = this.clickHandler;
		int visibility1 = 0;
		int visibility2 = 0;
		int creditsSpent = 0;
		int creditsEarned1 = 0;
		// Bits: 1 user data, 2 whole selection, 4 model, 8 selected, 16 click handler, 32 label,
		// 64 and 128 single selection fields, 256 full invalidation; 0x118 is 256|16|8.
		if ((dirtyFlags & 0x118L) != 0L) {
			// A null Boolean counts as not selected.
			selected = selected1 != null ? selected1:false;
			if ((dirtyFlags & 0x108L) != 0L) {
				dirtyFlags |= selected ? 1024L : 512L;
				dirtyFlags |= selected ? 16384L : 8192L;
			}
			// One ClickHandler is created once and kept in clickHandler2, and later passes only
			// retarget its delegate, so the layout keeps the same listener object. With no handler
			// set, clickHandler1 stays null and the layout's listener is cleared.
			if (clickHandler2 != null) {
				clickHandler1 = this.clickHandler2;
				if (clickHandler1 == null) {
					clickHandler1 = new CreditBinding.ClickHandler();
					this.clickHandler2 = clickHandler1;
				}
				clickHandler1.delegate = clickHandler2;
			}
			if ((dirtyFlags & 0x108L) != 0L) {
				// Unselected gives icon INVISIBLE (4) and alpha 0.6; selected gives VISIBLE (0)
				// and alpha 1.0.
				visibility = selected ? 0 : 4;
				alpha = selected ? 1.0f : 0.6f;
			}
		}
		// 0x182 is 256|128|2 and 0x142 is 256|64|2, so a change to selection field 11 reruns only
		// the title visibility, field 16 only the container visibility, and a new selection object
		// both.
		if ((dirtyFlags & 0x1c2L) != 0L) {
			boolean titleVisible = false;
			if ((dirtyFlags & 0x182L) != 0L) {
				titleVisible = selection != null ? selection.titleVisible:false;
				if ((dirtyFlags & 0x182L) != 0L) {
					dirtyFlags |= titleVisible ? 4096L : 2048L;
				}
				// Hidden views use GONE (8), collapsing their space; a null selection hides both
				// title and container.
				visibility1 = !titleVisible ? 8 : 0;
			}
			boolean containerVisible = false;
			if ((dirtyFlags & 0x142L) != 0L) {
				containerVisible = selection != null ? selection.containerVisible:false;
				if ((dirtyFlags & 0x142L) != 0L) {
					dirtyFlags |= containerVisible ? 65536L : 32768L;
				}
				visibility2 = containerVisible ? 0 : 8;
			}
		}
		// 0x105 is 256|4|1: a new model, a change of the user value or a full invalidation.
		if ((dirtyFlags & 0x105L) != 0L) {
			creditsEarned = model != null ? model.getUserLiveData():null;
			// Registering on every pass moves the observer to whatever LiveData the current model
			// returns and drops the previous one; a null model leaves nothing observed.
			updateLiveDataRegistration(0, creditsEarned);
			if (creditsEarned != null) {
				user = creditsEarned.getValue();
			}
			if (user != null) {
				creditsSpent = user.getCreditsSpent();
				creditsEarned1 = user.getCreditsEarned();
			}
			// With no user the balance reads "0"; a user with 50 earned and 20 spent shows "30".
			creditsText = String.valueOf(creditsEarned1 - creditsSpent);
		}
		if ((dirtyFlags & 0x142L) != 0L) {
			this.container.setVisibility(visibility2);
		}
		if ((dirtyFlags & 0x108L) != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.rootLayout.setAlpha(alpha);
			}
			this.icon.setVisibility(visibility);
		}
		if ((dirtyFlags & 0x118L) != 0L) {
			// setOnClickListener makes the view clickable, so setClickable must come after it to
			// leave an unselected row unclickable; swapping them would make every row with a
			// handler clickable.
			this.rootLayout.setOnClickListener(clickHandler1);
			this.rootLayout.setClickable(selected);
		}
		if ((dirtyFlags & 0x105L) != 0L) {
			TextViewBindingAdapter.setText(this.creditsText, creditsText);
		}
		if ((dirtyFlags & 0x182L) != 0L) {
			this.titleText.setVisibility(visibility1);
		}
		if ((dirtyFlags & 0x120L) != 0L) {
			TextViewBindingAdapter.setText(this.descriptionText, label);
		}
	}
	@Override public final boolean hasPendingBindings() {synchronized (this) {if (this.dirtyFlags != 0L)return true;}return false;}
	/**
	 * Assigning 256 discards other pending bits; every mask in executeBindings includes 256, so
	 * the next pass redoes all groups.
	 */
	@Override public final void invalidateAll() {synchronized (this) {this.dirtyFlags = 256L;}requestRebind();}
	/**
	 * On the LiveData, field id 0 means its value changed; only then is bit 1 set and true
	 * returned so a rebind is scheduled.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {case 0: {LiveData<?> userData = (LiveData<?>)object;boolean changed = false;if (fieldId == 0) {synchronized (this) {this.dirtyFlags |= 1L;changed = true;}}return changed;}
case 1: {TextViewState changedSelection = (TextViewState)object;return this.onChangeSelection(fieldId);}
case 2: {DashboardViewModel changedModel = (DashboardViewModel)object;return this.onChangeViewModel(fieldId);}
default:return false;}}
	@Override public final void setClickHandler(android.view.View.OnClickListener clickHandler) {this.clickHandler = clickHandler;synchronized (this) {this.dirtyFlags |= 16L;}notifyPropertyChanged(7);requestRebind();}
	@Override public final void setLabel(String label) {this.label = label;synchronized (this) {this.dirtyFlags |= 32L;}notifyPropertyChanged(39);requestRebind();}
	/**
	 * updateRegistration observes the new model under local id 2, so its property changes reach
	 * onChangeViewModel and set bit 4.
	 */
	@Override public final void setModel(DashboardViewModel model) {updateRegistration(2, model);this.model = model;synchronized (this) {this.dirtyFlags |= 4L;}notifyPropertyChanged(41);requestRebind();}
	@Override public final void setSelected(Boolean selected) {this.selected = selected;synchronized (this) {this.dirtyFlags |= 8L;}notifyPropertyChanged(20);requestRebind();}
	@Override public final void setSelection(TextViewState selection) {updateRegistration(1, selection);this.selection = selection;synchronized (this) {this.dirtyFlags |= 2L;}notifyPropertyChanged(38);requestRebind();}
	/**
	 * Any field id other than 0, 11 and 16 returns false and schedules nothing.
	 */
	public final boolean onChangeSelection(int fieldId) {
		switch (fieldId) {
			case 0: {synchronized (this) {this.dirtyFlags |= 2L;}return true;}
			case 16: {synchronized (this) {this.dirtyFlags |= 64L;}return true;}
			case 11: {synchronized (this) {this.dirtyFlags |= 128L;}return true;}
		}
		return false;
	}
	public final boolean onChangeViewModel(int fieldId) {
		switch (fieldId) {
			case 0: {synchronized (this) {this.dirtyFlags |= 4L;}return true;}
		}
		return false;
	}
	// forwards clicks to the listener currently bound to the layout
	public static final class ClickHandler implements View.OnClickListener {
		/**
		 * executeBindings replaces the delegate on each pass that has a handler, so clicks go to
		 * the most recently bound listener.
		 */
		public android.view.View.OnClickListener delegate;
		@Override public final void onClick(View view) {this.delegate.onClick(view);}
	}
	public final LinearLayout rootLayout;
	public final TextView creditsText;
	public CreditBinding.ClickHandler clickHandler2;

	/**
	 * Ids 7, 39, 41, 20 and 38 go to their setters; any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			setClickHandler((android.view.View.OnClickListener) variable);
		} else if (39 == variableId) {
			setLabel((String) variable);
		} else if (41 == variableId) {
			setModel((DashboardViewModel) variable);
		} else if (20 == variableId) {
			setSelected((Boolean) variable);
		} else if (38 == variableId) {
			setSelection((TextViewState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
