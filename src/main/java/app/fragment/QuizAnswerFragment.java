package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.QuizResultBinding;
import hu.mibebex.spektrumkviz.R;

/**
 * Result of one answer (correct, wrong or timed out), which QuizViewModel.submitAnswer presents;
 * its "next" button goes on to showNextQuestion. Bound to the quiz view model from
 * BaseQuizFragment. Without a binding, the plain layout is inflated with no view model.
 */
public final class QuizAnswerFragment extends BaseQuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuizResultBinding binding = (QuizResultBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_quiz_question_result, container, false, null);

        if (binding != null) {
            binding.setQuizResult(getQuizViewModel());
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_quiz_question_result, container, false);
        return inflate;
    }
}
