/*
 * Binds the fragment_quiz_question_free_words layout to the quiz view model supplied by
 * BaseQuizFragment and sets this fragment as the lifecycle owner.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.ListBinding;
import hu.mibebex.spektrumkviz.R;

public final class QuizQuestionFreeWordsFragment extends BaseQuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. A null binding
        // falls back to plain inflation with nothing bound.
        ListBinding binding = (ListBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_quiz_question_free_words, container, false, null);

        if (binding != null) {
            // The view model comes from BaseQuizFragment, so this screen binds whatever instance
            // the base class supplies.
            binding.setViewModel(getQuizViewModel());
            // Lets LiveData in the question layout follow this fragment's lifecycle.
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_quiz_question_free_words, container, false);
        return inflate;
    }
}
