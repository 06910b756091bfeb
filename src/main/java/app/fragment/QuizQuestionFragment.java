package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.QuizBaseBinding;
import hu.mibebex.spektrumkviz.R;

/**
 * Multiple-choice question screen (exactly four answers), which QuizViewModel.showNextQuestion
 * presents; the other questions use QuizQuestionFreeWordsFragment. Bound to the quiz view model
 * from BaseQuizFragment. Without a binding, the plain layout is inflated with no view model.
 */
public final class QuizQuestionFragment extends BaseQuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuizBaseBinding binding = (QuizBaseBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_quiz_question_multiple_choose, container, false, null);

        if (binding != null) {
            binding.setQuiz(getQuizViewModel());
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_quiz_question_multiple_choose, container, false);
        return inflate;
    }
}
