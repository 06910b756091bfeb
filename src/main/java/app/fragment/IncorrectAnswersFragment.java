/*
 * Binds the fragment_incorrect_answers layout to an IncorrectAnswersViewModel owned by this
 * fragment, sets a mountain background, and logs INCORRECT_ANSWER_LIST on each start.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.RecyclerBindingBase;
import app.ui.IncorrectAnswersViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class IncorrectAnswersFragment extends BaseFragment {
    /**
     * Created on first getValue, which happens in onCreateView. SYNCHRONIZED means only one
     * instance is ever built per fragment.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(IncorrectAnswersViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public IncorrectAnswersFragment() {
        // Assigned in the constructor, so the base class can read it before the view exists.
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.mountain_background), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. If the binding
        // is null, the layout is inflated plainly without a view model.
        RecyclerBindingBase binding = (RecyclerBindingBase) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_incorrect_answers, container, false, null);

        if (binding != null) {
            binding.setViewModel((IncorrectAnswersViewModel) viewModel$delegate.getValue());
            // Required so that LiveData expressions in the layout observe this fragment's
            // lifecycle and refresh the list.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_incorrect_answers, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "INCORRECT_ANSWER_LIST");
    }
}
