/*
 * Fills five statistics TextViews from the User held in a DashboardViewModel's LiveData,
 * formatting each count into a string resource. setProfile registers the view model in slot 1 and
 * sets bit 2. executeBindings registers the user LiveData in slot 0, whose updates set bit 1
 * through onFieldChange, and invalidateAll sets bit 4. Any of these bits makes the next pass
 * reformat and set all five texts together, and a missing view model or user shows every count as
 * 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.DashboardViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.User;

public final class StatisticsSectionBinding extends PlayerProfileBinding {

	/**
	 * Every bit is set until invalidateAll in the constructor replaces the value with 4; it is
	 * guarded by synchronized(this).
	 */
	public long dirtyFlags = -1L;
	public final TextView quizCountView;
	public final TextView answeredCountView;
	public final TextView correctCountView;
	public final TextView incorrectCountView;
	public final TextView challengeCountView;
	
    public StatisticsSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root LinearLayout, and slots 1 to 5 are the quiz, answered,
        // correct, incorrect and challenge count views, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private StatisticsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, bindingComponent);
		this.quizCountView = (TextView) bindings[1];
        this.quizCountView.setTag(null);
        this.answeredCountView = (TextView) bindings[2];
        this.answeredCountView.setTag(null);
        this.correctCountView = (TextView) bindings[3];
        this.correctCountView.setTag(null);
        this.incorrectCountView = (TextView) bindings[4];
        this.incorrectCountView.setTag(null);
        this.challengeCountView = (TextView) bindings[5];
        this.challengeCountView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
	}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user LiveData and slot 1 the view model; both count a change only for
        // field id 0.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under one lock keeps a change that arrives during the
            // view update for the following pass.
            this.dirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.profile;
        long flag = dirtyFlags & 7;
        User user = null;
        String quizCountText = null;
        String correctText;
        String answeredText;
        String incorrectText;
        String challengeText;
        if (flag != 0) {
            LiveData<User> viewModelUser;
            if (viewModel != null) {
                viewModelUser = viewModel.getUserLiveData();
            } else {
                viewModelUser = null;
            }
            // Done on every pass so that a new view model's LiveData replaces the old observer;
            // passing null clears slot 0. LiveData is only observed once the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                user = viewModelUser.getValue();
            }
            int userTotalCorrectAnswers;
            int userTotalAnsweredQuestion;
            int userQuizCount;
            int userTotalIncorrectAnswers;
            int userChallengeQuizCount;
            // A null user, or a LiveData that holds no value yet, yields zero for every count.
            if (user != null) {
                userTotalCorrectAnswers = user.getTotalCorrectAnswers();
                userTotalAnsweredQuestion = user.getTotalAnsweredQuestion();
                userQuizCount = user.getQuizCount();
                userTotalIncorrectAnswers = user.getTotalIncorrectAnswers();
                userChallengeQuizCount = user.getChallengeQuizCount();
            } else {
                userChallengeQuizCount = 0;
                userTotalCorrectAnswers = 0;
                userTotalAnsweredQuestion = 0;
                userQuizCount = 0;
                userTotalIncorrectAnswers = 0;
            }
            // Each resource string serves as the format pattern for a single Integer argument and
            // is fetched from that view's own resources; String.format uses the default locale.
            correctText = String.format(this.correctCountView.getResources()
                    .getString(R.string.statistics_section_quizzes_total_correct_answers),
                    Integer.valueOf(userTotalCorrectAnswers));
            answeredText = String.format(this.answeredCountView.getResources()
                    .getString(R.string.statistics_section_quizzes_total_answered_questions),
                    Integer.valueOf(userTotalAnsweredQuestion));
            quizCountText = String.format(this.quizCountView.getResources()
                    .getString(R.string.statistics_section_quizzes_count_quizzes),
                    Integer.valueOf(userQuizCount));
            incorrectText = String.format(this.incorrectCountView.getResources()
                    .getString(R.string.statistics_section_quizzes_total_incorrect_answers),
                    Integer.valueOf(userTotalIncorrectAnswers));
            challengeText = String.format(this.challengeCountView.getResources()
                    .getString(R.string.statistics_section_quizzes_total_challenge),
                    Integer.valueOf(userChallengeQuizCount));
        } else {
            correctText = null;
            challengeText = null;
            answeredText = null;
            incorrectText = null;
        }
        // The five setText calls share one condition, so all counts update together even when only
        // the view model changed.
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.quizCountView, quizCountText);
            TextViewBindingAdapter.setText(this.answeredCountView, answeredText);
            TextViewBindingAdapter.setText(this.correctCountView, correctText);
            TextViewBindingAdapter.setText(this.incorrectCountView, incorrectText);
            TextViewBindingAdapter.setText(this.challengeCountView, challengeText);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns bit 4 outright, discarding pending bits, because mask 7 in
                // executeBindings already covers it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setProfile(DashboardViewModel profile) {
        // Observes the view model in slot 1 so its whole-object notifications set bit 2; the
        // LiveData registration follows in executeBindings.
        updateRegistration(1, profile);
        this.profile = profile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 41, the one setProfile passes to notifyPropertyChanged, is accepted.
        if (41 == variableId) {
            setProfile((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
