/*
 * Quiz summary screen: the layout is bound to the quiz view model and to a DashboardViewModel
 * shared with the host activity, and once the view exists a NotificationProxy from Koin's root
 * scope adds its notifications to the visible list. It also handles the result of request 136,
 * counting down the session's latch and marking any returned video as seen.
 */
package app.fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.binding.LottieScrollBindingBase;
import app.usecase.DashboardUseCase;
import app.usecase.QuizUseCase;
import app.ui.DashboardViewModel;
import app.ui.QuizViewModel;
import app.util.NotificationProxy;

import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;


import java.util.concurrent.CountDownLatch;

public final class QuizSummaryFragment extends BaseQuizFragment implements KoinComponent {
    /**
     * Resolved on first use through SummaryViewModelProvider from Koin's root scope.
     */
    public final Lazy summaryViewModel = LazyKt.lazy(new SummaryViewModelProvider(this, null));
    /**
     * Owned by the host activity through ParentActivityProvider, so other fragments of that
     * activity get the same instance.
     */
    public final Lazy viewModel3 = SharedViewModelExtKt.sharedViewModel(this, null, null, new ParentActivityProvider(this), Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String str;
        // Result of the promo video screen.
        if (requestCode == 136) {
            // -1 is Activity.RESULT_OK; for example a cancelled result of 0 leaves the video id
            // null, yet the latch below is still counted down.
            if (resultCode != -1 || data == null) {
                str = null;
            } else {
                str = data.getStringExtra("PROMO_VIDEO_ID");
            }
            QuizViewModel quizViewModel = getQuizViewModel();
            QuizUseCase useCase = quizViewModel.getSessionViewModel();
            // The latch is counted down whatever the result, so code waiting on it can continue
            // even when no video id came back; a null latch is skipped.
            CountDownLatch countDownLatch = useCase.latch;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            if (str != null) {
                QuizUseCase useCase2 = quizViewModel.getSessionViewModel();
                ((DashboardUseCase) useCase2.dashboardUseCase.getValue()).markVideoAsSeen(str, false);
                return;
            }
            return;
        }
        // Other request codes get the default Fragment handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LottieScrollBindingBase binding = (LottieScrollBindingBase) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_quiz_summary, container, false, null);
        View view;
        String expression;
        if (binding != null) {
            binding.setViewModel(getQuizViewModel());
            binding.setSecondViewModel((DashboardViewModel) this.viewModel3.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_quiz_summary, container, false);
            expression = "inflater.inflate(R.layou\u2026ummary, container, false)";
        }
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The first getValue here creates the proxy through the lazy, and its notifications are
        // added each time a view is created.
        Intrinsics.checkNotNullParameter(view, "view");
        ((NotificationProxy) this.summaryViewModel.getValue()).addNotificationsToVisibleList();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
