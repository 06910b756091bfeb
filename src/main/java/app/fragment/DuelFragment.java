/*
 * Shows the duel screen. It binds the fragment_duel layout to a DuelListViewModel and, on each
 * start, logs the screen and launches a coroutine that loads challenges through the view model's
 * DuelUseCase. The view model is created lazily on the first getValue call, so onCreateView and
 * onStart share one instance. Which launch path is used depends only on whether the view model's
 * duels holder is still null.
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
import app.binding.QuizAnswersBinding;
import app.ui.DuelListViewModel;
import app.ui.DuelSelectionHandler;
import app.usecase.BaseUseCase;
import app.usecase.DuelUseCase;
import app.usecase.LoadChallengesCoroutine;
import app.usecase.LoadChallengesCoroutine2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DuelFragment extends BaseFragment {
    /**
     * Koin view model owned by this fragment's own ViewModelStore. SYNCHRONIZED means that
     * concurrent first reads still create only one instance.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(DuelListViewModel.class),
            LazyThreadSafetyMode.SYNCHRONIZED, null);


    public DuelFragment() {
        // These inherited fields are set in the constructor, so they already hold values when the
        // base class reads them during any lifecycle callback.
        tagType = Tags.DUEL.getType();
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_knight), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself. If no binding comes back, the plain inflation below is returned with
        // no view model or lifecycle owner attached.
        QuizAnswersBinding binding = (QuizAnswersBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_duel,
                container, false, null);
        if (binding != null) {
            binding.setViewModel((DuelListViewModel) viewModel$delegate.getValue());
            // Without a lifecycle owner, LiveData expressions in the layout would not observe
            // changes and the view would not update.
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_duel, container, false);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "DUEL");

        final DuelListViewModel viewModel = (DuelListViewModel) viewModel$delegate.getValue();
        DuelUseCase useCase = (DuelUseCase) viewModel.repositoryLazy.getValue();
        // Null means no duel list is held yet. Once duels holds a value, every later start takes
        // the second branch.
        boolean firstLoad = viewModel.duels.get() == null;
        DuelSelectionHandler handler = new DuelSelectionHandler(viewModel);
        // The launch path depends on whether duels have been loaded before
        if (firstLoad) {
            // The first load goes through BaseUseCase.launch. Later ones go through BuildersKt.launch with
            // LoadChallengesCoroutine2. Both receive the same handler, which holds the view model.
            BaseUseCase.launch(useCase, null, new LoadChallengesCoroutine(handler, useCase, null), 3);
        } else {
            // The use case serves as the coroutine scope. EmptyCoroutineContext adds nothing to
            // that scope's context, and DEFAULT schedules the coroutine at once.
            BuildersKt.launch(useCase, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadChallengesCoroutine2(handler, useCase, null));

        }
    }
}
