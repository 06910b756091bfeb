/*
 * Binds a LoginViewModel to the registration layout: the constructor maps the layout's 13 views,
 * attaches the two included input bindings and marks everything dirty. setViewModel, setVariable
 * and onFieldChange record changes as bits in mDirtyFlags: 0x2 for the password state, 0x8 for the
 * e-mail state, 0x10 for the view model and 0x20 for a full rebind. executeBindings takes and
 * clears those bits under the lock. It then pushes the password and e-mail states into the
 * included inputs, attaches click and touch listeners built around the view model, and finally
 * runs the included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;

import app.fragment.BaseFragment;
import app.fragment.ForgotPasswordFragment;
import app.fragment.RegistrationFragment;
import hu.mibebex.spektrumkviz.R;
import kotlin.Pair;
import kotlin.Unit;
import app.navigation.NavigationService;
import app.state.ButtonState;
import app.ui.BaseViewModel;
import app.ui.LoginViewModel;
import app.util.BindingAdaptersKt;

import java.util.Arrays;

public final class RegistrationFragmentBinding extends FormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes, read and written only under this object's lock; the masks in
     * executeBindings decide which parts are rebound.
     */
    public long mDirtyFlags;
    /**
     * The three listeners are created lazily in executeBindings and then reused, with only their
     * viewModel field replaced on each pass.
     */
    public RegistrationFragmentBinding.ViewModelClickListener mViewModelListener;
    public RegistrationFragmentBinding.LaunchFragmentClickListener mLaunchFragmentListener;
    public RegistrationFragmentBinding.PrefilledDialogClickListener mPrefilledListener;
    /**
     * View slot 1, which holds both included inputs and receives the view model's focus touch
     * listener.
     */
    public final ConstraintLayout rootLayout;
    public RegistrationFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 13-slot array: slots 0 to 5 are the tagged views, 6 and 7 the
        // included inputs, and 8 to 12 the ids listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, RegistrationFragmentBinding.sIncludes, RegistrationFragmentBinding.sViewsWithIds));
    }

    private RegistrationFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 6 and 7 are the e-mail and password input bindings; the other slots passed here
        // are the views the base class keeps as fields.
        super(bindingComponent, view, (InputBinding)array[6], (TextView)array[5], (TextView)array[3], (Button)array[2], (FrameLayout)array[0], (InputBinding)array[7], (TextView)array[4]);
        this.mDirtyFlags = -1L;
        final Guideline guideline = (Guideline)array[12];
        final TextView infoTextView = (TextView)array[10];
        final ImageView logoView = (ImageView)array[8];
        final TextView headerView = (TextView)array[9];
        final Guideline guideline2 = (Guideline)array[11];
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        final ViewDataBinding emailInput = this.emailInput;
        if (emailInput != null) {
            setContainedBinding(emailInput);
        }
        // The binding tags were needed only by mapBindings to find these views, so they are
        // cleared afterwards.
        this.subtitleView.setTag((Object)null);
        this.hintView.setTag((Object)null);
        this.submitButton.setTag((Object)null);
        this.progressContainer.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[1]).setTag((Object)null);
        final ViewDataBinding passwordInput = this.passwordInput;
        if (passwordInput != null) {
            setContainedBinding(passwordInput);
        }
        this.errorView.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets mDirtyFlags to 0x20, replacing the -1 above, so the first executeBindings runs
        // every branch.
        this.invalidateAll();
    }

    static {
        // Both includes use layout_input.
        String[] includedLayouts = { "layout_input", "layout_input" };
        (sIncludes = new ViewDataBinding.IncludedLayouts(13)).setIncludes(1, includedLayouts, new int[] { 6, 7 }, new int[] { R.layout.layout_input, R.layout.layout_input });
        // Views that have ids but no binding expressions, mapped to slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        RegistrationFragmentBinding.sViewsWithIds.put(R.id.logo, 8);
        RegistrationFragmentBinding.sViewsWithIds.put(R.id.registration_header, 9);
        RegistrationFragmentBinding.sViewsWithIds.put(R.id.info_text_2, 10);
        RegistrationFragmentBinding.sViewsWithIds.put(R.id.top_guideline, 11);
        RegistrationFragmentBinding.sViewsWithIds.put(R.id.center_guideline, 12);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        ButtonState passwordState;
        ViewModelClickListener viewModelListener;
        View.OnTouchListener focusListener;
        PrefilledDialogClickListener prefilledListener;
        ButtonState emailState;
        LaunchFragmentClickListener launchFragmentListener;
        // 0x3A is the union of the masks below (0x32, 0x30 and 0x38), so the view model is read
        // only when one of them applies; for example, flags of 0x8 alone pass here and fire only
        // the e-mail branch.
        if ((dirtyFlags & 0x3AL) != 0L) {
            if ((dirtyFlags & 0x32L) != 0L) {
                if (viewModel != null) {
                    passwordState = (ButtonState) viewModel.getPasswordState();
                } else {
                    passwordState = null;
                }
                // Observing the state as local field 1 makes its later changes return through
                // onFieldChange as bit 0x2; passing null drops the previous observation.
                this.updateRegistration(1, passwordState);
            } else {
                passwordState = null;
            }
            // 0x30: the view model changed or everything is rebound, so the listeners are refreshed
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                viewModelListener = this.mViewModelListener;
                // Each pass only points the existing listener objects at the current view model.
                if (viewModelListener == null) {
                    viewModelListener = new ViewModelClickListener();
                    this.mViewModelListener = viewModelListener;
                }
                viewModelListener.viewModel = viewModel;
                focusListener = viewModel.focusListener;
                launchFragmentListener = this.mLaunchFragmentListener;
                if (launchFragmentListener == null) {
                    launchFragmentListener = new LaunchFragmentClickListener();
                    this.mLaunchFragmentListener = launchFragmentListener;
                }
                launchFragmentListener.viewModel = viewModel;
                prefilledListener = this.mPrefilledListener;
                if (prefilledListener == null) {
                    prefilledListener = new PrefilledDialogClickListener();
                    this.mPrefilledListener = prefilledListener;
                }
                prefilledListener.viewModel = viewModel;
            } else {
                // With 0x30 set but no view model, these nulls are applied and clear the listeners
                // from the views; without 0x30 they are never applied.
                prefilledListener = null;
                launchFragmentListener = null;
                viewModelListener = null;
                focusListener = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (viewModel != null) {
                    emailState = (ButtonState) viewModel.getEmailState();
                } else {
                    emailState = null;
                }
                // Observed as local field 3, so changes to the e-mail state set bit 0x8.
                this.updateRegistration(3, emailState);
            } else {
                emailState = null;
            }
        } else {
            // No relevant bit is set, and every later check uses a mask inside 0x3A, so nothing
            // below is applied.
            launchFragmentListener = null;
            passwordState = null;
            prefilledListener = null;
            emailState = null;
            viewModelListener = null;
            focusListener = null;
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.emailInput.setViewModel(emailState);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // The subtitle opens the forgot-password screen, while the hint and error views share
            // the listener that opens a new registration screen.
            this.subtitleView.setOnClickListener(prefilledListener);
            this.hintView.setOnClickListener(launchFragmentListener);
            this.submitButton.setOnClickListener(viewModelListener);
            // The root layout gets the view model's focusListener through a binding adapter, or
            // null when there is no view model.
            BindingAdaptersKt.setOnTouch(this.rootLayout, focusListener);
            this.errorView.setOnClickListener(launchFragmentListener);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.passwordInput.setViewModel(passwordState);
        }
        // The included bindings run last, after their view models have been set above.
        executeBindingsOn(this.emailInput);
        executeBindingsOn(this.passwordInput);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has any.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emailInput.hasPendingBindings()) {
            return true;
        }
        if (this.passwordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 1 is the password state, 3 the
        // e-mail state and 4 the view model. Only fieldId 0, meaning the whole observed object
        // changed, sets a bit and returns true.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModel(fieldId);
            }
            case 3: {
                return this.onChangeField3(fieldId);
            }
            case 2: {
                return this.onChangeField2(fieldId);
            }
            case 1: {
                return this.onChangeField1(fieldId);
            }
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any earlier bits are replaced by 0x20, which every mask
            // in executeBindings includes.
            this.mDirtyFlags = 32L;
        }
        this.emailInput.invalidateAll();
        this.passwordInput.invalidateAll();
        // Schedules executeBindings once the included bindings have been invalidated too.
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emailInput.setLifecycleOwner(lifecycleOwner);
        this.passwordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final LoginViewModel viewModel) {
        // Watches the new view model as local field 4 so that its own change notifications set bit
        // 0x10.
        this.updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        // 24 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    public final boolean onChangeField2(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public static final class LaunchFragmentClickListener implements View.OnClickListener
    {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            try {
                final BaseViewModel viewModel = this.viewModel;
                final NavigationService navigationService = viewModel.getNavigationService();
                final Pair[] arguments = new Pair[0];
                // A new RegistrationFragment is built by reflection, given an empty argument
                // bundle and handed to the navigation service.
                final Fragment fragment = (Fragment) RegistrationFragment.class.newInstance();
                fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                navigationService.navigateTo((BaseFragment) fragment, false);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked cast to T lets any Throwable, including the checked exceptions of
         * newInstance, leave onClick unwrapped; the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class PrefilledDialogClickListener implements View.OnClickListener
    {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            try {
                final LoginViewModel viewModel = this.viewModel;
                final String email = viewModel.getEmailState().text.get();
                Unit navigated;
                // When the e-mail field has text, that text goes to the forgot-password screen
                // under the PREFILLED_EMAIL key.
                if (email != null) {
                    final NavigationService navigationService = viewModel.getNavigationService();
                    final Pair[] arguments = { new Pair<>("PREFILLED_EMAIL", email) };
                    final Fragment fragment = (Fragment) ForgotPasswordFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    // Unit records that navigation happened, so the fallback below is skipped.
                    navigated = Unit.INSTANCE;
                } else {
                    navigated = null;
                }
                // Without an e-mail address the screen opens with no arguments
                if (navigated == null) {
                    final NavigationService navigationService = viewModel.getNavigationService();
                    final Pair[] arguments = new Pair[0];
                    final Fragment fragment = (Fragment) ForgotPasswordFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Rethrows unwrapped, in the same way as in LaunchFragmentClickListener.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class ViewModelClickListener implements View.OnClickListener
    {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(final View view) {
            // executeBindings() sets viewModel before it attaches this listener.
            this.viewModel.onSubmitClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 24, the view model, is handled; any other id returns false.
        if (24 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
