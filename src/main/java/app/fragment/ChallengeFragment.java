/*
 * Shows one challenge. Its ChallengeViewModel is scoped to this fragment, is built with the
 * challenge id from the arguments, and is resolved in onCreateView rather than at construction.
 * The field therefore stays null until the view is first created. While resumed, the view model is
 * registered as its navigation service's listener. The null checks in onPause and onResume cover a
 * fragment whose view was never created. The background is a fixed drawable set in the
 * constructor.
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
import app.binding.QuizBaseBinding2;
import app.ui.ChallengeViewModel;

import org.koin.core.parameter.DefinitionParametersKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

import java.lang.ref.WeakReference;

public final class ChallengeFragment extends BaseFragment {

    public ChallengeViewModel challengeViewModel;

    public ChallengeFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_knight), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A local class so that invoke reads getArguments at the moment the view model is first
        // created, not when the fragment is built.
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getLong gives 0 when the key is missing. The parameter is null only when there
                // are no arguments at all.
                return DefinitionParametersKt.parametersOf(new Object[]{getArguments() != null ? Long.valueOf(getArguments().getLong("CHALLENGE_ID_KEY")) : null});
            }
        }

        Function0 factoryProducer = new ArgsProvider();
        // A new Lazy is made each time the view is created. The fragment's ViewModelStore returns
        // the existing instance on later lookups, so the id parameter takes effect only the first
        // time.
        Lazy challengeLazy = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(ChallengeViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, factoryProducer);

        challengeViewModel = (ChallengeViewModel) challengeLazy.getValue();

        QuizBaseBinding2 binding = (QuizBaseBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_challenge, container, false, null);

        View view;
        // Falls back to plain inflation, with nothing bound, when the layout yields no binding.
        if (binding != null) {
            binding.setViewModel((ChallengeViewModel) challengeLazy.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
        } else {
            view = inflater.inflate(R.layout.fragment_challenge, container, false);
        }

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();

        ChallengeViewModel viewModel = challengeViewModel;
        // Null until onCreateView has run once.
        if (viewModel != null) {
            viewModel.getNavigationService().listener = new WeakReference(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        ChallengeViewModel viewModel = challengeViewModel;
        if (viewModel != null) {
            viewModel.getNavigationService().listener = new WeakReference(viewModel);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Logged on every start.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "ChallengeFragment");

    }
}
