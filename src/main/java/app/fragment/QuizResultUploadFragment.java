/*
 * Result-upload step of a quiz: it binds the layout to the quiz view model inherited from
 * BaseQuizFragment and asks that view model to finish the quiz whenever the fragment resumes.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.ScrollBinding;

import hu.mibebex.spektrumkviz.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuizResultUploadFragment extends BaseQuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ScrollBinding binding = (ScrollBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_quiz_result_upload, container, false, null);
        if (binding != null) {
            binding.setViewModel(getQuizViewModel());
            binding.setLifecycleOwner(this);
            View rootView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        }
        // Fallback when data binding yields no binding: the layout is inflated with no view model
        // attached.
        View inflate = inflater.inflate(R.layout.fragment_quiz_result_upload, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026upload, container, false)");
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume fires on each return to this fragment, not only the first, so finishQuiz can
        // run more than once.
        getQuizViewModel().finishQuiz();
    }
}
