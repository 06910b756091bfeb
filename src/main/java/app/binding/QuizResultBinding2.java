/*
 * Binds the quiz result screen from two view models. From the quiz view model's answers, the pass
 * derives the share of correct answers, which chooses a Lottie animation; the correct count, shown
 * in the subtitle; and the summed solving time. The same view model supplies the edit and review
 * click listeners and whether edit is visible. The dashboard view model decides the continue
 * button's enabled state, alpha and listener. Bits 1 and 2 mark the quiz and dashboard view models
 * and bit 4 a full invalidation, so mask 5 guards the quiz-driven views and mask 6 the continue
 * button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.AnswerRequestItem;
import app.ui.DashboardViewModel;
import app.ui.TagClickListener;
import app.ui.IncorrectAnswersClickListener;
import app.ui.QuizViewModel;
import app.util.BindingAdaptersKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class QuizResultBinding2 extends LottieScrollBindingBase {
    /**
     * Maps four layout ids with no expression to slots 7 to 10 of the eleven-slot array; slots 0
     * to 6 come from tagged views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 4. Both masks
     * match 4, so the first executeBindings() binds every view.
     */
    public long mDirtyFlags = -1L;
    public final TextView subtitleView;
    public final TextView scoreView;
    public final Button editButton;
    public final Button continueButton;
    public final Button reviewButton;

    static {
        sViewIds.put(R.id.content_container, 7);
        sViewIds.put(R.id.guideline_margin_top, 8);
        sViewIds.put(R.id.guideline_margin_left, 9);
        sViewIds.put(R.id.guideline_margin_right, 10);
    }

    public QuizResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    // Takes the views already mapped from the layout.
    private QuizResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the animation view and slot 0 the root ScrollView, both handed to the base
        // class.
        super(bindingComponent, root, (LottieAnimationView) bindings[6], (ScrollView) bindings[0]);
        LinearLayout contentContainer = (LinearLayout) bindings[7];
        Guideline guidelineLeft = (Guideline) bindings[9];
        Guideline guidelineRight = (Guideline) bindings[10];
        Guideline guidelineTop = (Guideline) bindings[8];
        this.animationView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.scoreView = (TextView) bindings[2];
        this.scoreView.setTag(null);
        this.editButton = (Button) bindings[3];
        this.editButton.setTag(null);
        this.continueButton = (Button) bindings[4];
        this.continueButton.setTag(null);
        this.reviewButton = (Button) bindings[5];
        this.reviewButton.setTag(null);
        this.scrollView.setTag(null);
        // The root keeps this binding under R.id.dataBinding, then invalidateAll schedules the
        // first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock. A change that arrives while executeBindings()
        // runs is kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuizViewModel quizViewModel = this.viewModel;
        DashboardViewModel dashboardViewModel = this.secondViewModel;
        // retryAvailable stays false when no dashboard view model is set, which disables and dims
        // the continue button.
        boolean retryAvailable = false;
        View.OnClickListener reviewClickListener;
        boolean editVisible;
        TagClickListener editClickListener;
        String animationName;
        String durationText;
        String subtitleText;
        if ((dirtyFlags & 5L) != 0L) {
            Float correctRatio;
            double totalDuration;
            int correctAnswerCount;
            if (quizViewModel != null) {
                reviewClickListener = quizViewModel.onReviewClick;
                ArrayList<AnswerRequestItem> answerRequests = quizViewModel.answerRequests;
                Integer answerCount = answerRequests.size();
                // An empty answer list turns answerCount into null, so correctRatio stays null and
                // no animation is chosen, avoiding the NaN that 0 / 0.0f would give.
                if ((answerCount.intValue() != 0 ? 1 : 0) == 0) {
                    answerCount = null;
                }
                if (answerCount != null) {
                    float total = answerCount.intValue();
                    int correct;
                    if (answerRequests instanceof Collection && answerRequests.isEmpty()) {
                        correct = 0;
                    } else {
                        correct = 0;
                        for (AnswerRequestItem answerRequestItem : answerRequests) {
                            // The count throws ArithmeticException if it passes Integer.MAX_VALUE
                            // instead of wrapping to a negative number.
                            if (answerRequestItem.getCorrect() && ++correct < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // Example: 3 correct out of 4 gives 0.75 and the third range below; 2 out of 8
                    // gives 0.25 and the first.
                    correctRatio = correct / total;
                } else {
                    correctRatio = null;
                }
                // Edit is shown only outside challenge mode.
                editVisible = !quizViewModel.challengeMode;
                editClickListener = quizViewModel.onEditClick;
                totalDuration = 0.0;
                for (AnswerRequestItem answerRequestItem : quizViewModel.answerRequests) {
                    // Example: solving times 1.5 and 2.25 sum to 3.75, later shown as "3.75".
                    totalDuration = answerRequestItem.getTimeToSolve() + totalDuration;
                }
                ArrayList<AnswerRequestItem> answerRequests2 = quizViewModel.answerRequests;
                if (answerRequests2 instanceof Collection && answerRequests2.isEmpty()) {
                    correctAnswerCount = 0;
                } else {
                    correctAnswerCount = 0;
                    // correctAnswerCount follows the same rule as correct above but is also set
                    // for an empty list, so the subtitle then shows 0.
                    for (AnswerRequestItem answerRequestItem2 : answerRequests2) {
                        if (answerRequestItem2.getCorrect() && ++correctAnswerCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            } else {
                // With no quiz view model every listener is null, so the buttons lose their click
                // handlers, edit is hidden and the duration shows 0.00.
                correctAnswerCount = 0;
                editVisible = false;
                correctRatio = null;
                editClickListener = null;
                reviewClickListener = null;
                totalDuration = 0.0;
            }
            // Picks the result animation by the share of correct answers.
            if (quizViewModel != null && correctRatio != null) {
                float ratio = correctRatio;
                // Bounds overlap at 0.25, 0.5 and 0.75 and the first matching range wins, so 0.5
                // picks the 50 animation; any ratio above 0.75 takes the last branch.
                if (0.0F <= ratio && ratio <= 0.25F) {
                    animationName = "quiz_result_25.json";
                } else if (0.25F <= ratio && ratio <= 0.5F) {
                    animationName = "quiz_result_50.json";
                } else if (0.5F <= ratio && ratio <= 0.75F) {
                    animationName = "quiz_result_75.json";
                } else {
                    animationName = "quiz_result_100.json";
                }
            } else {
                animationName = null;
            }
            // Locale.ENGLISH keeps a period as the decimal separator on every device locale; two
            // decimals are kept, so 3.756 becomes "3.76".
            durationText = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(totalDuration));
            subtitleText = String.format(subtitleView.getResources().getString(R.string.quiz_summary_subtitle),
                    Integer.valueOf(correctAnswerCount));
        } else {
            editVisible = false;
            animationName = null;
            durationText = null;
            subtitleText = null;
            editClickListener = null;
            reviewClickListener = null;
        }
        long secondDirtyFlags = dirtyFlags & 6L;
        float continueAlpha;
        IncorrectAnswersClickListener answersListener;
        if (secondDirtyFlags != 0L) {
            if (dashboardViewModel != null) {
                retryAvailable = dashboardViewModel.isRetryAvailable();
                answersListener = dashboardViewModel.answersListener;
            } else {
                answersListener = null;
            }
            if (secondDirtyFlags != 0L) {
                // Bits 16 and 8 record the retry branch and are not read again in this pass.
                dirtyFlags |= retryAvailable ? 16L : 8L;
            }
            // The continue button is fully opaque when a retry is available and at 0.6 when not.
            continueAlpha = retryAvailable ? 1.0F : 0.6F;
        } else {
            continueAlpha = 0.0F;
            answersListener = null;
        }
        if ((dirtyFlags & 5L) != 0L) {
            LottieAnimationView view = this.animationView;
            // The animation is replaced and restarted only when one was chosen, so an empty answer
            // list leaves the view showing what it had.
            if (animationName != null) {
                view.setAnimation(animationName);
                view.playAnimation();
            }
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.scoreView, durationText);
            BindingAdaptersKt.setVisible(this.editButton, editVisible);
            // A null listener clears any earlier click handler on that button.
            this.editButton.setOnClickListener(editClickListener);
            this.reviewButton.setOnClickListener(reviewClickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // setAlpha is called only on API level 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.continueButton.setAlpha(continueAlpha);
            }
            // The button accepts clicks only when a retry is available.
            this.continueButton.setEnabled(retryAvailable);
            this.continueButton.setOnClickListener(answersListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local id 0 is the quiz view model and 1 the dashboard view model; only fieldId 0 sets a
        // bit, and true makes the framework request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            DashboardViewModel dashboardViewModel = (DashboardViewModel) object;
            return onSummaryChanged(fieldId);
        }
        QuizViewModel quizViewModel = (QuizViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(QuizViewModel quizViewModel) {
        // Registering slot 0 routes this view model's notifications to the id 0 branch of
        // onFieldChange; passing null drops the previous observer.
        updateRegistration(0, quizViewModel);
        this.viewModel = quizViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 28 is the variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already covers every view that earlier bits
            // could mark.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setSecondViewModel(DashboardViewModel dashboardViewModel) {
        // Registering slot 1 routes this view model's notifications to onSummaryChanged; passing
        // null drops the previous observer.
        updateRegistration(1, dashboardViewModel);
        this.secondViewModel = dashboardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 10 is the variable id that setVariable routes to setSecondViewModel.
        notifyPropertyChanged(10);
        requestRebind();
    }

    public final boolean onSummaryChanged(int fieldId) {
        // Bit 2 is matched only by mask 6, so a dashboard change rebinds the continue button
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 28 and 10 are accepted; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (28 == variableId) {
            setViewModel((QuizViewModel) variable);
            return true;
        }
        if (10 == variableId) {
            setSecondViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
