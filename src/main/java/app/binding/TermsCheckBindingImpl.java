/*
 * Binds a RegistrationViewModel to a screen with two terms checkboxes, a save button and four
 * included layout_input bindings. setViewModel observes the view model and sets bit 8.
 * onFieldChange turns changes of its observables and of the includes into further bits of
 * mDirtyFlags, and executeBindings reads and clears those bits and updates only the views each
 * mask covers. Checkbox ticks travel back through the two inverse listeners into nameChanged and
 * emailChanged. CheckedChangeHandler and ClickHandler forward user events to the view model.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass on to the four includes.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.profile.ProfileCounter;
import app.state.ButtonState;
import app.ui.RegistrationViewModel;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import kotlin.reflect.KProperty;

public final class TermsCheckBindingImpl extends NotificationSettingsBinding {

    /**
     * Shared by every instance; the static block builds it once and the constructor passes it to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView;
    /**
     * Created the first time executeBindings needs them and reused after that. Their viewModel
     * field is reassigned on each pass that covers bit 8.
     */
    public CheckedChangeHandler checkedHandler;
    public ClickHandler clickHandler;
    /**
     * Final and set in the constructor, so both listeners exist before invalidateAll requests the
     * first bind.
     */
    public final InverseBindingListener termsCheckListener;
    public final InverseBindingListener termsGccCheckListener;
    /**
     * For n from 0 to 12, bit 1 << n belongs to local field n in onFieldChange. Bit 13 (8192)
     * marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // Declares one include group on slot 1, the inner ConstraintLayout. Its four layout_input
        // children land in slots 5 to 8 of the 13 slots.
        String[] layouts = new String[]{"layout_input", "layout_input", "layout_input", "layout_input"};
        int[] indexes = new int[]{5, 6, 7, 8};
        int[] layoutIds = new int[]{R.layout.layout_input, R.layout.layout_input, R.layout.layout_input, R.layout.layout_input};
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no bindings fill slots 9 to 12.
        sparseIntArray.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.registration_header, 10);
        sViewsWithIds.put(R.id.info_text_2, 11);
        sViewsWithIds.put(R.id.top_guideline, 12);
    }

    public TermsCheckBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The views are mapped first so that they can be handed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private TermsCheckBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout, 1 the inner ConstraintLayout, 2 and 3 the checkboxes, 4
        // the save button, and 5 to 8 the included bindings.
        super(dataBindingComponent, view, (CheckBox) bindings[2], (CheckBox) bindings[3],
                (LayoutInputBinding) bindings[6], (LayoutInputBinding) bindings[5],
                (LayoutInputBinding) bindings[7], (LayoutInputBinding) bindings[8],
                (Button) bindings[4], (FrameLayout) bindings[0]);
        // Passes the first checkbox's state to nameChanged.set. It does nothing while the view model
        // or nameChanged is null.
        this.termsCheckListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                TermsCheckBindingImpl termsCheckBindingImpl = (TermsCheckBindingImpl.this);
                boolean isChecked = termsCheckBindingImpl.mFirstCheckBox.isChecked();
                RegistrationViewModel registrationViewModel = termsCheckBindingImpl.mViewModel;
                if ((registrationViewModel != null ? 1 : 0) != 0) {
                    ObservableBoolean nameChanged = registrationViewModel.nameChanged;
                    if ((nameChanged == null ? 0 : 1) != 0) {
                        nameChanged.set(isChecked);
                    }
                }
            }
        };
        // Passes the second checkbox's state to emailChanged.set, with the same null guards.
        this.termsGccCheckListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                TermsCheckBindingImpl termsCheckBindingImpl = (TermsCheckBindingImpl.this);
                boolean isChecked = termsCheckBindingImpl.mSecondCheckBox.isChecked();
                RegistrationViewModel registrationViewModel = termsCheckBindingImpl.mViewModel;
                if ((registrationViewModel != null ? 1 : 0) != 0) {
                    ObservableBoolean emailChanged = registrationViewModel.emailChanged;
                    if ((emailChanged == null ? 0 : 1) != 0) {
                        emailChanged.set(isChecked);
                    }
                }
            }
        };
        this.mFirstCheckBox.setTag((Object) null);
        this.mSecondCheckBox.setTag((Object) null);
        // Each include is registered as a contained binding so that it knows this binding as its
        // parent. This happens only when its slot produced one.
        ViewDataBinding viewDataBinding = this.mOptionOne;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView = constraintLayout;
        constraintLayout.setTag((Object) null);
        ViewDataBinding viewDataBinding2 = this.mOptionTwo;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.mOptionThree;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.mOptionFour;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        this.mSaveButton.setTag((Object) null);
        this.mContainer.setTag((Object) null);
        // Storing the binding under dataBinding lets code holding the root view find it.
        // invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean emailChangedValue;
        boolean nameChangedValue;
        CheckedChangeHandler checkedChangeHandler;
        ClickHandler clickListener;
        ButtonState nameState;
        ButtonState emailState;
        ObservableBoolean emailChanged;
        ButtonState passwordState;
        ButtonState fourthState;
        ProfileCounter emailWatcher;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change reported during the bind
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegistrationViewModel registrationViewModel = this.mViewModel;
        Drawable drawable = null;
        Drawable drawable2 = null;
        // 15981 is the OR of bits 0, 2, 3, 5, 6, 9, 10, 11, 12 and 13, which are every bit whose
        // value comes from the view model. A pass triggered only by an include (bits 1, 4, 7, 8)
        // therefore skips all of this.
        if ((dirtyFlags & 15981) != 0) {
            // Each inner mask is 8192 | 8 plus the bit of its own value. 8201 adds 1, for local
            // field 0, so the second box is refreshed on invalidation, on a new view model, or on
            // an emailChanged change.
            if ((dirtyFlags & 8201) != 0) {
                if (registrationViewModel != null) {
                    emailChanged = registrationViewModel.emailChanged;
                } else {
                    emailChanged = null;
                }
                // Points local field 0 at the current emailChanged, or at null, so later changes
                // to it come back through onFieldChange case 0 as bit 1.
                updateRegistration(0, emailChanged);
                if (emailChanged != null) {
                    emailChangedValue = emailChanged.get();
                } else {
                    emailChangedValue = false;
                }
            } else {
                emailChangedValue = false;
            }
            if ((dirtyFlags & 8204) != 0) {
                if (registrationViewModel != null) {
                    // getValue reads the delegated property through its KProperty reference: index
                    // 2 here, 1 for emailState and 0 for nameState. The state object itself is
                    // what gets registered and later passed to an include.
                    KProperty<Object> property = RegistrationViewModel.propertyRefs[2];
                    passwordState = registrationViewModel.passwordState;
                    passwordState.getValue(registrationViewModel, property);
                } else {
                    passwordState = null;
                }
                updateRegistration(2, passwordState);
            } else {
                passwordState = null;
            }
            if ((dirtyFlags & 8232) != 0) {
                if (registrationViewModel != null) {
                    // Mask 8232 is 8192 | 32 | 8. The state is registered as local field 5, and
                    // its changes set bit 32.
                    fourthState = registrationViewModel.getPasswordAgainState();
                } else {
                    fourthState = null;
                }
                updateRegistration(5, fourthState);
            } else {
                fourthState = null;
            }
            // emailWatcher and both handlers depend only on the view model itself. They use mask
            // 8200 (8192 | 8) and stay null when there is no view model.
            if ((dirtyFlags & 8200) == 0 || registrationViewModel == null) {
                emailWatcher = null;
            } else {
                emailWatcher = registrationViewModel.emailWatcher;
            }
            if ((dirtyFlags & 8200) != 0 && registrationViewModel != null) {
                CheckedChangeHandler checkedChangeHandler2 = this.checkedHandler;
                if (checkedChangeHandler2 == null) {
                    checkedChangeHandler2 = new CheckedChangeHandler();
                    this.checkedHandler = checkedChangeHandler2;
                }
                // The handlers are kept across passes and only repointed, so the listeners
                // installed below can be the same objects from one bind to the next.
                checkedChangeHandler2.viewModel = registrationViewModel;
                ClickHandler clickHandler2 = this.clickHandler;
                if (clickHandler2 == null) {
                    clickHandler2 = new ClickHandler();
                    this.clickHandler = clickHandler2;
                }
                clickHandler2.viewModel = registrationViewModel;
                checkedChangeHandler = checkedChangeHandler2;
                clickListener = clickHandler2;
            } else {
                checkedChangeHandler = null;
                clickListener = null;
            }
            if ((dirtyFlags & 8264) != 0) {
                if (registrationViewModel != null) {
                    KProperty<Object> property = RegistrationViewModel.propertyRefs[0];
                    nameState = registrationViewModel.nameState;
                    nameState.getValue(registrationViewModel, property);
                } else {
                    nameState = null;
                }
                updateRegistration(6, nameState);
            } else {
                nameState = null;
            }
            // A true registerEnabled gives the first box checkbox_background, and false gives
            // checkbox_error. A missing view model or observable counts as false, so the box then
            // shows the error drawable.
            if ((dirtyFlags & 8712) != 0) {
                ObservableBoolean registerEnabled;
                if (registrationViewModel != null) {
                    registerEnabled = registrationViewModel.registerEnabled;
                } else {
                    registerEnabled = null;
                }
                updateRegistration(9, registerEnabled);
                boolean registerEnabledValue;
                if (registerEnabled != null) {
                    registerEnabledValue = registerEnabled.get();
                } else {
                    registerEnabledValue = false;
                }
                if ((dirtyFlags & 8712) != 0) {
                    if (registerEnabledValue) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                if (registerEnabledValue) {
                    drawable2 = AppCompatResources.getDrawable(this.mFirstCheckBox.getContext(), R.drawable.checkbox_background);
                } else {
                    drawable2 = AppCompatResources.getDrawable(this.mFirstCheckBox.getContext(), R.drawable.checkbox_error);
                }
            }
            if ((dirtyFlags & 9224) != 0) {
                if (registrationViewModel != null) {
                    KProperty<Object> property = RegistrationViewModel.propertyRefs[1];
                    emailState = registrationViewModel.emailState;
                    emailState.getValue(registrationViewModel, property);
                } else {
                    emailState = null;
                }
                updateRegistration(10, emailState);
            } else {
                emailState = null;
            }
            // nameChanged drives the first box's checked state; the reverse path runs through
            // termsCheckListener.
            if ((dirtyFlags & 10248) != 0) {
                ObservableBoolean nameChanged;
                if (registrationViewModel != null) {
                    nameChanged = registrationViewModel.nameChanged;
                } else {
                    nameChanged = null;
                }
                updateRegistration(11, nameChanged);
                if (nameChanged != null) {
                    nameChangedValue = nameChanged.get();
                } else {
                    nameChangedValue = false;
                }
            } else {
                nameChangedValue = false;
            }
            // progressHidden picks the second box's drawable the same way registerEnabled does for
            // the first. True gives checkbox_background, and false or null gives checkbox_error.
            if ((dirtyFlags & 12296) != 0) {
                ObservableBoolean progressHidden;
                if (registrationViewModel != null) {
                    progressHidden = registrationViewModel.progressHidden;
                } else {
                    progressHidden = null;
                }
                updateRegistration(12, progressHidden);
                boolean progressHiddenValue;
                if (progressHidden != null) {
                    progressHiddenValue = progressHidden.get();
                } else {
                    progressHiddenValue = false;
                }
                if ((dirtyFlags & 12296) != 0) {
                    if (progressHiddenValue) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (progressHiddenValue) {
                    drawable = AppCompatResources.getDrawable(this.mSecondCheckBox.getContext(), R.drawable.checkbox_background);
                } else {
                    drawable = AppCompatResources.getDrawable(this.mSecondCheckBox.getContext(), R.drawable.checkbox_error);
                }
            }
        } else {
            // No view-model bit is set here. These defaults are never applied, because every block
            // below tests 8192 or 8, and both bits are in 15981.
            emailChangedValue = false;
            nameState = null;
            passwordState = null;
            emailState = null;
            checkedChangeHandler = null;
            clickListener = null;
            fourthState = null;
            nameChangedValue = false;
            emailWatcher = null;
        }
        if ((dirtyFlags & 10248) != 0) {
            CompoundButton compoundButton2 = this.mFirstCheckBox;
            // The state is compared first, so setChecked is called only when the box shows a
            // different value. A missing view model yields false and unticks the box.
            if (compoundButton2.isChecked() != nameChangedValue) {
                compoundButton2.setChecked(nameChangedValue);
            }
        }
        if ((dirtyFlags & 8712) != 0) {
            CompoundButton compoundButton = this.mFirstCheckBox;
            compoundButton.setButtonDrawable(drawable2);
        }
        // Bit 8192 is set only by invalidateAll. The HTML texts for both boxes are therefore built
        // on the first bind and after each full invalidation, not on later view-model changes.
        // Each text formats its terms string with a fixed argument.
        if ((dirtyFlags & 8192) != 0) {
            CheckBox firstCheckBox = this.mFirstCheckBox;
            BindingAdaptersKt.setCheckBoxHtml(firstCheckBox,
                    firstCheckBox.getResources().getString(R.string.accept_terms, "http://privacy.example/policy"));
            CheckBox secondCheckBox = this.mSecondCheckBox;
            BindingAdaptersKt.setCheckBoxHtml(secondCheckBox,
                    secondCheckBox.getResources().getString(R.string.accept_terms_gcc, "https://terms.example/conditions"));
        }
        // Each box gets a CompoundButtonBindingAdapter listener built from the handler and that box's inverse listener. The
        // handler is null when there is no view model.
        if ((dirtyFlags & 8200) != 0) {
            CompoundButton compoundButton4 = this.mFirstCheckBox;
            InverseBindingListener inverseBindingListener = this.termsCheckListener;
            if (inverseBindingListener == null) {
                compoundButton4.setOnCheckedChangeListener(checkedChangeHandler);
            } else {
                CompoundButtonBindingAdapter.setListeners(compoundButton4, checkedChangeHandler, inverseBindingListener);
            }
            CompoundButton compoundButton5 = this.mSecondCheckBox;
            InverseBindingListener inverseBindingListener2 = this.termsGccCheckListener;
            if (inverseBindingListener2 == null) {
                compoundButton5.setOnCheckedChangeListener(checkedChangeHandler);
            } else {
                CompoundButtonBindingAdapter.setListeners(compoundButton5, checkedChangeHandler, inverseBindingListener2);
            }
            // emailWatcher goes to the inner layout's touch adapter, and the save button gets
            // ClickHandler. Without a view model both are null, so the button's click listener is
            // cleared.
            BindingAdaptersKt.setOnTouch(this.mboundView, emailWatcher);
            this.mSaveButton.setOnClickListener(clickListener);
        }
        // Same guard as for the first box, driven by emailChanged; termsGccCheckListener carries
        // the reverse path.
        if ((dirtyFlags & 8201) != 0) {
            CompoundButton compoundButton6 = this.mSecondCheckBox;
            if (compoundButton6.isChecked() != emailChangedValue) {
                compoundButton6.setChecked(emailChangedValue);
            }
        }
        if ((dirtyFlags & 12296) != 0) {
            CompoundButton compoundButton3 = this.mSecondCheckBox;
            compoundButton3.setButtonDrawable(drawable);
        }
        // Each include receives its own state object: emailState, nameState, passwordState and the
        // state from getPasswordAgainState. Each sits under its own mask, so an include whose
        // state did not change keeps its value.
        if ((dirtyFlags & 9224) != 0) {
            this.mOptionOne.setViewModel(emailState);
        }
        if ((dirtyFlags & 8264) != 0) {
            this.mOptionTwo.setViewModel(nameState);
        }
        if ((dirtyFlags & 8204) != 0) {
            this.mOptionThree.setViewModel(passwordState);
        }
        if ((dirtyFlags & 8232) != 0) {
            this.mOptionFour.setViewModel(fourthState);
        }
        // All four includes are bound on every pass, whether or not their state changed.
        executeBindingsOn(this.mOptionTwo);
        executeBindingsOn(this.mOptionOne);
        executeBindingsOn(this.mOptionThree);
        executeBindingsOn(this.mOptionFour);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed object. Only fieldId 0, the whole-object change, marks
        // anything; other field ids return false. Case 0 (emailChanged) is handled inline with bit
        // 1, and the others go through one helper per object.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    changed = true;
                }
                return changed;
            case 1:
                return onChangeFirstInclude(fieldId);
            case 2:
                return onChangePasswordState(fieldId);
            case 3:
                return onChangeViewModel(fieldId);
            case 4:
                return onChangeSecondInclude(fieldId);
            case 5:
                return onChangeFourthState(fieldId);
            case 6:
                return onChangeNameState(fieldId);
            case 7:
                return onChangeThirdInclude(fieldId);
            case 8:
                return onChangeFourthInclude(fieldId);
            case 9:
                return onChangeRegisterEnabled(fieldId);
            case 10:
                return onChangeEmailState(fieldId);
            case 11:
                return onChangeNameChanged(fieldId);
            case 12:
                return onChangeProgressHidden(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each helper sets bit 1 << localFieldId; this one is case 4, bit 16. The include bits 2, 16,
     * 128 and 256 appear in no executeBindings mask. They keep mDirtyFlags non-zero, so
     * hasPendingBindings reports true until the next pass clears them.
     */
    public final boolean onChangeSecondInclude(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstInclude(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdInclude(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFourthInclude(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 3, bit 8. A whole-object change on the view model reruns every block that reads it,
     * since every view-model mask includes 8.
     */
    public final boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 9, bit 512, refreshes the first box's drawable under mask 8712.
     */
    public final boolean onChangeRegisterEnabled(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 12, bit 4096, refreshes the second box's drawable under mask 12296.
     */
    public final boolean onChangeProgressHidden(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmailState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNameState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFourthState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePasswordState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Case 11, bit 2048, refreshes the first box's checked state under mask 10248.
     */
    public final boolean onChangeNameChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock. The includes are asked one by one
        // afterwards, and the first one with pending work ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mOptionTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mOptionOne.hasPendingBindings()) {
            return true;
        }
        if (this.mOptionThree.hasPendingBindings()) {
            return true;
        }
        if (this.mOptionFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8192, which every mask in executeBindings contains, so the
            // next pass rebuilds everything, including the HTML texts. The includes are
            // invalidated before the rebind is requested.
            this.mDirtyFlags = 8192;
        }
        this.mOptionTwo.invalidateAll();
        this.mOptionOne.invalidateAll();
        this.mOptionThree.invalidateAll();
        this.mOptionFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so that the four includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mOptionTwo.setLifecycleOwner(lifecycleOwner);
        this.mOptionOne.setLifecycleOwner(lifecycleOwner);
        this.mOptionThree.setLifecycleOwner(lifecycleOwner);
        this.mOptionFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RegistrationViewModel registrationViewModel) {
        // The view model is registered as local field 3 before it is stored, so its whole-object
        // changes arrive as bit 8.
        updateRegistration(3, registrationViewModel);
        this.mViewModel = registrationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // notifyPropertyChanged(30) uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Toggling either box resets that box to checkbox_background and passes true to set on
     * registerEnabled and progressHidden. viewModel is read without a null check, and
     * executeBindings assigns it only with a non-null view model.
     */
    public static final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        /**
         * Assigned in executeBindings. One handler serves both boxes, because the toggled view
         * arrives as the argument.
         */
        public RegistrationViewModel viewModel;

        @Override
        public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
            RegistrationViewModel registrationViewModel = this.viewModel;
            CheckBox checkBox = (CheckBox) view;
            checkBox.setButtonDrawable(checkBox.getContext().getDrawable(R.drawable.checkbox_background));
            registrationViewModel.registerEnabled.set(true);
            registrationViewModel.progressHidden.set(true);
        }
    }

    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Set in executeBindings only when a view model exists. Without one, the button gets a
         * null listener instead, so onClick does not run with this field unset.
         */
        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onRegisterClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 30 is accepted, and any other id returns false. A value of the wrong type fails
        // at the cast.
        if (30 == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
