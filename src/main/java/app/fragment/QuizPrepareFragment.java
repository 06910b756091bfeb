/*
 * Binds the fragment_quiz_prepare layout to the quiz view model provided by BaseQuizFragment, with
 * this fragment as the lifecycle owner.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.QuizQuestionBinding2;
import hu.mibebex.spektrumkviz.R;

public final class QuizPrepareFragment extends BaseQuizFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. If the binding
        // is null, plain inflation is used without a view model.
        QuizQuestionBinding2 binding = (QuizQuestionBinding2) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_quiz_prepare, container, false, null);

        if (binding != null) {
            binding.setViewModel(getQuizViewModel());
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_quiz_prepare, container, false);
        return inflate;
    }
}
