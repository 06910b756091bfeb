/*
 * Binds a friend's profile screen from a FriendProfileViewModel. The profile LiveData supplies the
 * name, photo, results text and lists of active and closed challenges, which feed two
 * RecyclerViews and decide which sections show. setViewModel registers the model under local id 1
 * and executeBindings registers its profile LiveData under id 0, so a change to either sets a
 * dirty bit through onFieldChange and requests a rebind. Bit 1 is the profile value, bit 2 the
 * view model and bit 4 a full invalidation; click listeners come from the model, so they are bound
 * only for bits 2 and 4.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;
import app.ui.list.ChallengeList;
import app.profile.DialogClickListener;
import app.ui.FriendActionClickListener;
import app.ui.FriendProfileViewModel;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class FriendProfileBinding extends CollectionBinding {
	// ids of views without bindings, mapped to their index among the bound views
	public static final android.util.SparseIntArray viewIdIndices;
	static {
		viewIdIndices = new android.util.SparseIntArray();
		// Slots 12 to 15 follow the twelve bound views in slots 0 to 11 and are not referenced by
		// this class.
		viewIdIndices.put(R.id.challenge_button, 12);
		viewIdIndices.put(R.id.challenge_result_title, 13);
		viewIdIndices.put(R.id.recent_challenges_title, 14);
		viewIdIndices.put(R.id.unfriend_button, 15);
	}
	public FriendProfileBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIdIndices));
	}
	private FriendProfileBinding(DataBindingComponent component, View view, Object[] views) {
		// Each slot must match the layout's binding tags, and the argument order must match the
		// super constructor's parameters.
		super(component, view, (RecyclerView)views[6], (LinearLayout)views[5], (LinearLayout)views[4], (TextView)views[8], (LinearLayout)views[7], (ImageView)views[2], (TextView)views[3], (ImageView)views[1], (RecyclerView)views[10], (LinearLayout)views[9], (LinearLayout)views[11]);
		this.recyclerView.setTag(null);
		this.firstSection.setTag(null);
		this.secondSection.setTag(null);
		this.title.setTag(null);
		this.thirdSection.setTag(null);
		this.leftIcon.setTag(null);
		this.subtitleText.setTag(null);
		this.rightIcon.setTag(null);
		this.secondRecyclerView.setTag(null);
		this.footerSection.setTag(null);
		this.bottomSection.setTag(null);
		((FrameLayout)views[0]).setTag(null);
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
		ChallengeList challengesList = null;
		LiveData<FriendProfileWrapper> profile = null;
		int recentChallengesVisibility = 0;
		List<ChallengeWrapper> challenges2 = null;
		int resultTitle = 0;
		String results = null;
		DialogClickListener refreshAction = null;
		ChallengeList activeChallengesList = null;
		List<ChallengeWrapper> challenges1 = null;
		FriendActionClickListener removeFriendClick = null;
		boolean challengeable = false;
		Function1 challengeOpener = null;
		int resultVisibility = 0;
		String headerTitle = null;
		FriendProfileViewModel viewModel = this.viewModel;
		boolean isFriend = false;
		String photoUrl = null;
		// Mask 7 covers all three bits, so any profile, model or full change recomputes the whole
		// profile block.
		if ((dirtyFlags & 7L) != 0L) {
			profile = viewModel != null ? viewModel.getProfile():null;
			if (viewModel != null) {
				challengeOpener = viewModel.challengeOpener;
			}
			updateLiveDataRegistration(0, profile);
			// A null model or an empty LiveData leaves every value at its default: null texts and
			// lists, false flags.
			FriendProfileWrapper value = profile != null ? profile.getValue():null;
			if (value != null) {
				challenges1 = value.getActiveChallenges();
				challengeable = value.getChallengeable();
				isFriend = value.getFriend();
				challenges2 = value.getClosedChallenges();
				photoUrl = value.getPhotoUrl();
				headerTitle = value.getName();
				results = value.getResults();
			}
			// recentChallengesVisibility, resultTitle and resultVisibility first hold a count or
			// length and are overwritten below with a visibility, so these steps must stay in this
			// order.
			if (challenges1 != null) {
				recentChallengesVisibility = challenges1.size();
			}
			if (viewModel != null) {
				// A missing list becomes an empty ChallengeList, but with a null model both lists
				// stay null and the adapters receive null.
				activeChallengesList = challenges1 != null ? new ChallengeList(challenges1):new ChallengeList();
				challengesList = challenges2 != null ? new ChallengeList(challenges2):new ChallengeList();
			}
			if (challenges2 != null) {
				resultTitle = challenges2.size();
			}
			if (results != null) {
				resultVisibility = results.length();
			}
			// Each boolean is true when there is at least one active challenge, at least one
			// closed challenge, or a non-empty results text.
			boolean activeChallengeEmpty = recentChallengesVisibility > 0;
			boolean closedChallengeEmpty = resultTitle > 0;
			boolean resultEmpty = resultVisibility > 0;
			if ((dirtyFlags & 7L) != 0L) {
				dirtyFlags |= activeChallengeEmpty ? 16L : 8L;
			}
			if ((dirtyFlags & 7L) != 0L) {
				dirtyFlags |= closedChallengeEmpty ? 64L : 32L;
			}
			if ((dirtyFlags & 7L) != 0L) {
				dirtyFlags |= resultEmpty ? 256L : 128L;
			}
			// With 3 active challenges the count gives 0 (VISIBLE); none or a null list gives 8
			// (GONE). Closed challenges and the results length follow the same rule.
			recentChallengesVisibility = activeChallengeEmpty ? 0 : 8;
			resultTitle = closedChallengeEmpty ? 0 : 8;
			resultVisibility = resultEmpty ? 0 : 8;
			if ((dirtyFlags & 6L) != 0L) {
				if (viewModel != null) {
					removeFriendClick = viewModel.unfriendClick;
					refreshAction = viewModel.refreshAction;
				}
			}
		}
		if ((dirtyFlags & 7L) != 0L) {
			// Both lists get the same challengeOpener, so one handler opens active and closed
			// challenges alike.
			BindingAdaptersKt.setCategoryAdapter(this.recyclerView, activeChallengesList, challengeOpener);
			this.firstSection.setVisibility(recentChallengesVisibility);
			// secondSection shows only when the friend can be challenged; leftIcon and
			// bottomSection show only when isFriend is true.
			BindingAdaptersKt.setVisible(this.secondSection, challengeable);
			TextViewBindingAdapter.setText(this.title, results);
			this.thirdSection.setVisibility(resultVisibility);
			BindingAdaptersKt.setVisible(this.leftIcon, isFriend);
			TextViewBindingAdapter.setText(this.subtitleText, headerTitle);
			BindingAdaptersKt.loadImage(this.rightIcon, photoUrl, null);
			BindingAdaptersKt.setCategoryAdapter(this.secondRecyclerView, challengesList, challengeOpener);
			this.footerSection.setVisibility(resultTitle);
			BindingAdaptersKt.setVisible(this.bottomSection, isFriend);
		}
		// A profile value change alone skips this and keeps the listeners already set; with no
		// model both listeners are null and are cleared.
		if ((dirtyFlags & 6L) != 0L) {
			this.secondSection.setOnClickListener(refreshAction);
			this.bottomSection.setOnClickListener(removeFriendClick);
		}
	}
	@Override public final boolean hasPendingBindings() {synchronized (this) {if (this.dirtyFlags != 0L)return true;}return false;}
	/**
	 * Assigning 4 replaces pending bits; masks 7 and 6 both include it, so the next pass rebinds
	 * everything.
	 */
	@Override public final void invalidateAll() {synchronized (this) {this.dirtyFlags = 4L;}requestRebind();}
	/**
	 * Any LiveData field id other than 0 is ignored; id 0 sets bit 1 and returns true so a rebind
	 * is scheduled.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) {case 0: {MutableLiveData profile = (MutableLiveData)object;boolean changed = false;if (fieldId == 0) {synchronized (this) {this.dirtyFlags |= 1L;changed = true;}}return changed;}
case 1: {FriendProfileViewModel changedViewModel = (FriendProfileViewModel)object;return this.onChangeViewModel(fieldId);}
default:return false;}}
	/**
	 * updateRegistration observes the new model under local id 1, so its own property changes
	 * reach onChangeViewModel and set bit 2.
	 */
	@Override public final void setViewModel(FriendProfileViewModel viewModel) {updateRegistration(1, viewModel);this.viewModel = viewModel;synchronized (this) {this.dirtyFlags |= 2L;}notifyPropertyChanged(13);requestRebind();}
	public final boolean onChangeViewModel(int fieldId) {
		switch (fieldId) {
			case 0: {synchronized (this) {this.dirtyFlags |= 2L;}return true;}
		}
		return false;
	}

	/**
	 * Returns false for any id other than 13, so the caller knows this layout has no such
	 * variable.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (13 == variableId) {
			setViewModel((FriendProfileViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
