/*
 * Binds a screen whose action button opens the email login screen. setViewModel registers the
 * LoginViewModel in observable slot 0 and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings then attaches a reusable click listener that carries the current view model. On
 * click, the listener navigates to a new EmailLoginFragment and then logs a FORGOT_PASSWORD
 * analytics event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.fragment.BaseFragment;
import app.fragment.EmailLoginFragment;
import app.navigation.NavigationService;
import app.ui.BaseViewModel;
import app.ui.LoginViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.services.ParamWrapper;

import java.util.Arrays;

import kotlin.Pair;

public final class RegistrationBinding extends QuizFooterBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Created lazily on the first pass that has a view model, then reused; only its viewModel
     * field is updated afterwards.
     */
    public ForgotPasswordListener forgotPasswordListener;
    public long dirtyFlags;
    static {
        // Views with no expressions take slots 2 to 6 of the 7; the constructor uses only slots 0
        // and 1.
        viewIdIndex.put(R.id.logo, 2);
        viewIdIndex.put(R.id.registration_header, 3);
        viewIdIndex.put(R.id.info_text_2, 4);
        viewIdIndex.put(R.id.top_guideline, 5);
        viewIdIndex.put(R.id.center_guideline, 6);
    }
    public RegistrationBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdIndex));
    }
    private RegistrationBinding(DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, ((FrameLayout)objArray[0]), ((Button)objArray[1]));
        // Overwritten with 0x2 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.actionButton.setTag(null);
        view.setTag(R.id.dataBinding, ((Object)this));
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long tempFlags;
        synchronized (((Object)this)) {
            tempFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = ((QuizFooterBinding)this).mViewModel;
        ForgotPasswordListener forgotPasswordListener = null;
        // A null view model leaves the local listener null, so the button's click listener is
        // cleared.
        if ((tempFlags & 3L) != 0L && viewModel != null) {
            forgotPasswordListener = this.forgotPasswordListener;
            if (forgotPasswordListener == null) {
                forgotPasswordListener = new ForgotPasswordListener();
                this.forgotPasswordListener = forgotPasswordListener;
            }
            forgotPasswordListener.viewModel = viewModel;
        }
        if ((tempFlags & 3L) != 0L) {
            this.actionButton.setOnClickListener(forgotPasswordListener);
        }
    }

    @Override
    public final boolean onFieldChange(int mapKey, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the view model, is registered; a whole-object change (field id 0) sets bit
        // 0x1 so that the listener is rebound.
        if (mapKey != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (((Object)this)) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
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
            // 0x2 matches mask 3, which forces the listener to be rebound on the next pass.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setViewModel(LoginViewModel viewModel) {
        // Re-registering moves the observer from the old view model to the new one; 24 is the id
        // that setVariable accepts.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    public static final class ForgotPasswordListener implements View.OnClickListener {

        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            try {
                // Never null here, because executeBindings assigns this field only from a non-null
                // view model before it attaches the listener.
                BaseViewModel viewModel = this.viewModel;
                NavigationService navigationService = viewModel.getNavigationService();
                Pair[] arguments = new Pair[0];
                // Reflective creation can throw checked exceptions, hence the catch-all around the
                // body.
                Fragment fragment = (Fragment) EmailLoginFragment.class.newInstance();
                // An empty pair array gives the fragment an empty argument bundle.
                fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                navigationService.navigateTo((BaseFragment) fragment, true);
                // Logging runs only after navigateTo returns, so a failed navigation skips the
                // event.
                Analytics.logEvent(viewModel.getNavigationService().getActivity(), "FORGOT_PASSWORD", new ParamWrapper[]{null});
            } catch (Throwable throwable) {
                // Written as a throw so the compiler sees this path end; rethrow itself never
                // returns.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
