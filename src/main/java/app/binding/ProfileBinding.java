/*
 * Binds the profile editing screen. Five included input bindings receive the view model's field
 * states, the buttons and the avatar get its click listeners, and the switch and avatar image
 * follow the stored user from a LiveData. That LiveData is observed in slot 0, so an update sets
 * bit 1 and redraws the switch and avatar. Setting the view model sets bit 2 and also reconnects
 * the inputs and listeners. Each pass ends by running the five includes, and invalidation, pending
 * checks and the lifecycle owner are passed on to them as well.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.state.ButtonState;
import app.ui.ProfileViewModel;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.view.util.SpektrumSwitch;

/**
 * Binding of fragment_my_data on ProfileViewModel. Slots: 0 root, 1 form, 2-6 the layout_input
 * includes (email, name, current password, new password, new password again), 7 the switch,
 * 8 avatar, 9 button row, 10 logo, 11 title, 12 save button, 13 log out, 14 delete profile. The
 * inputs get the view model's field
 * states, save runs onSaveClick, the avatar shows the stored user's photo and opens the avatar
 * selector (submitClick), and the switch shows and
 * sets whether the user may be challenged (challengeableCache, which updateProfile sends); log out
 * runs confirmClick and delete profile clickListener. Bits:
 * 1 stored user changed, 2 view model replaced, 4 full rebind.
 */
public final class ProfileBinding extends SwitchSettingsBinding {
    /**
     * Describes the five layout_input includes, so that mapBindings inflates each one as a child
     * binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        String[] includedLayouts = {"layout_input", "layout_input", "layout_input", "layout_input", "layout_input"};
        int[] layoutIds = {R.layout.layout_input, R.layout.layout_input, R.layout.layout_input, R.layout.layout_input, R.layout.layout_input};
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // All five includes sit inside slot 1, the form, and take slots 2 to 6; the size 15
        // matches the 15 slots.
        sIncludes.setIncludes(1, includedLayouts, new int[]{2, 3, 4, 5, 6}, layoutIds);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once per binding and attached only on a full rebind; it reads the binding's current
     * view model each time the switch changes.
     */
    public final ChallengeableChangeListener toggleListener = new ChallengeableChangeListener(this);
    /**
     * Its viewModel is filled in during executeBindings, before the listener is put on the save
     * button.
     */
    public final SaveClickListener saveListener = new SaveClickListener();
    public final TextView mLogOutView;
    public final TextView mDeleteView;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes the views in a different order from the slots: slot 7, the switch,
        // comes first, and slot 1, the form, comes fifth.
        super(bindingComponent, root, (SpektrumSwitch) bindings[7], (LayoutInputBinding) bindings[2],
                (LayoutInputBinding) bindings[3], (ImageView) bindings[8], (ConstraintLayout) bindings[1],
                (LayoutInputBinding) bindings[4], (LayoutInputBinding) bindings[5], (LayoutInputBinding) bindings[6],
                (LinearLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (Button) bindings[12]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mRoot.setTag(null);
        this.mToggle.setTag(null);
        this.mImageView.setTag(null);
        this.mButtonRow.setTag(null);
        this.mLogoView.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubmitButton.setTag(null);
        this.mLogOutView = (TextView) bindings[13];
        this.mLogOutView.setTag(null);
        this.mDeleteView = (TextView) bindings[14];
        this.mDeleteView.setTag(null);
        // Registering the includes as contained bindings ties them to this binding, which also
        // sets them off in executeBindings.
        setContainedBinding(this.mOptionOne);
        setContainedBinding(this.mOptionTwo);
        setContainedBinding(this.mOptionThree);
        setContainedBinding(this.mOptionFour);
        setContainedBinding(this.mOptionFive);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.mViewModel;
        User user = null;
        if ((flags & 7L) != 0L) {
            // userLiveDataLazy.getValue() gives the LiveData holding the stored user; without a
            // view model, user stays null.
            LiveData userLiveData = viewModel != null ? (LiveData) viewModel.userLiveDataLazy.getValue() : null;
            // LiveData is observed only while a lifecycle owner is set; passing null unregisters
            // slot 0.
            updateLiveDataRegistration(0, userLiveData);
            if (userLiveData != null) {
                user = (User) userLiveData.getValue();
            }
        }
        // The field states come from createFieldValidator, which makes ButtonStates.
        if ((flags & 6L) != 0L && viewModel != null) {
            // Each cast requires the state to be a ButtonState; a state of any other type throws
            // ClassCastException here.
            this.mOptionOne.setViewModel((ButtonState) viewModel.emailState);
            this.mOptionTwo.setViewModel((ButtonState) viewModel.nameState);
            this.mOptionThree.setViewModel((ButtonState) viewModel.currentPasswordState);
            this.mOptionFour.setViewModel((ButtonState) viewModel.passwordState);
            this.mOptionFive.setViewModel((ButtonState) viewModel.passwordAgainState);
            this.mImageView.setOnClickListener(viewModel.submitClick);
            // The same listener instance is reused; only its viewModel reference changes, and it
            // is set before the listener is attached.
            this.saveListener.viewModel = viewModel;
            this.mSubmitButton.setOnClickListener(this.saveListener);
            this.mLogOutView.setOnClickListener(viewModel.confirmClick);
            this.mDeleteView.setOnClickListener(viewModel.clickListener);
        }
        if ((flags & 7L) != 0L && viewModel != null) {
            // A value the user already switched wins over the stored one; with no stored user
            // the switch starts on, as updateProfile assumes.
            Boolean cached = viewModel.challengeableCache;
            // For example, a cached false wins over a stored true, and with no cached value and a
            // stored false the switch is off.
            boolean challengeable = cached != null ? cached.booleanValue() : user == null || user.getChallengeable();
            // setChecked runs only when the value differs; once the change listener is attached,
            // such a call also writes the value into challengeableCache.
            if (this.mToggle.isChecked() != challengeable) {
                this.mToggle.setChecked(challengeable);
            }
            // With no user, loadImage receives a null URL.
            BindingAdaptersKt.loadImage(this.mImageView, user != null ? user.getPhotoURL() : null, null);
        }
        // Attached after the switch is first set, so the first pass's stored value does not reach
        // challengeableCache; later changes, by the user or in code, do.
        if ((flags & 4L) != 0L) {
            this.mToggle.setOnCheckedChangeListener(this.toggleListener);
        }
        // The includes run last in the same pass, after their states were set above.
        executeBindingsOn(this.mOptionOne);
        executeBindingsOn(this.mOptionTwo);
        executeBindingsOn(this.mOptionThree);
        executeBindingsOn(this.mOptionFour);
        executeBindingsOn(this.mOptionFive);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside any include counts as well, so a change made only in an input field
        // still shows as pending.
        return this.mOptionOne.hasPendingBindings() || this.mOptionTwo.hasPendingBindings()
                || this.mOptionThree.hasPendingBindings() || this.mOptionFour.hasPendingBindings()
                || this.mOptionFive.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the includes too makes a full rebind refresh the inputs, not just this
        // layout.
        this.mOptionOne.invalidateAll();
        this.mOptionTwo.invalidateAll();
        this.mOptionThree.invalidateAll();
        this.mOptionFour.invalidateAll();
        this.mOptionFive.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mOptionOne.setLifecycleOwner(lifecycleOwner);
        this.mOptionTwo.setLifecycleOwner(lifecycleOwner);
        this.mOptionThree.setLifecycleOwner(lifecycleOwner);
        this.mOptionFour.setLifecycleOwner(lifecycleOwner);
        this.mOptionFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user LiveData, and field id 0 means its value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 41 is the view-model id that setVariable matches.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    /** Keeps the switched value in the view model until the profile is saved. */
    public static final class ChallengeableChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Holds the binding rather than the view model, so each change reads whatever view model
         * is current at that moment.
         */
        public final ProfileBinding binding;

        public ChallengeableChangeListener(ProfileBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            ProfileViewModel viewModel = this.binding.mViewModel;
            // With no view model set, the switch change is dropped.
            if (viewModel != null) {
                viewModel.challengeableCache = Boolean.valueOf(isChecked);
            }
        }
    }

    /** The save button's listener: the view model's onSaveClick. */
    public static final class SaveClickListener implements View.OnClickListener {
        public ProfileViewModel viewModel;

        @Override
        public void onClick(View view) {
            // viewModel is assigned in executeBindings before this listener is attached, so a
            // click reaches onSaveClick on the current model.
            this.viewModel.onSaveClick(view);
        }
    }
}
