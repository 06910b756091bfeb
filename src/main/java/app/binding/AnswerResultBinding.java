/*
 * Binds a quiz view model to a result screen. Each pass reads the last entry of the model's answer
 * requests and shows a success or failure title, a subtitle chosen by whether the solve time is
 * exactly 20.0, the formatted solve time and the number of answers. setQuizResult, onFieldChange
 * and invalidateAll only set bits in dirtyFlags and request a rebind, and executeBindings later
 * consumes those bits. Bit 0x1 marks a new or changed view model and bit 0x2 a full refresh, which
 * also attaches the retry listener whose clicks come back through onButtonClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.callback.AnswerAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.QuizViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.AnswerRequestItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AnswerResultBinding extends QuizResultBinding implements AnswerAdapter.Callback {

  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, so the first pass skips nothing.
   */
  public long dirtyFlags = -1L;

  public final TextView title;

  public final TextView timeOutTitle;

  public final TextView subtitleText;

  public final TextView timeText;

  public final Button retryButton;

  /**
   * Built once in the constructor with this binding as callback and id 1, and set on retryButton
   * only on passes that carry bit 0x2.
   */
  public final AnswerAdapter retryListener;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change made while this pass runs sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    QuizViewModel quizResult = this.quizResult;
    long changed = dirtyFlags & 0x3L;
    AnswerRequestItem lastAnswer = null;
    String resultTitle = null;
    int timeOutTitleVisibility = 0;
    String solveTime;
    int subtitleVisibility;
    String answerCount;
    String resultSubtitle;
    int timeVisibility;

    if (changed != 0L) {
      List answerRequests;
      if (quizResult != null) {
        ArrayList requests = quizResult.answerRequests;
        if (!requests.isEmpty()) {
          // With an empty list or no view model, lastAnswer stays null, which gives a solve time
          // of 0.0 and the failure texts below.
          lastAnswer = (AnswerRequestItem) requests.get(requests.size() - 1);
        }
        answerRequests = quizResult.answerRequests;
      } else {
        answerRequests = null;
      }
      double timeToSolve;
      boolean correct;
      if (lastAnswer != null) {
        timeToSolve = lastAnswer.getTimeToSolve();
        correct = lastAnswer.getCorrect();
      } else {
        timeToSolve = 0.0;
        correct = false;
      }
      if (changed != 0L) {
        if (correct) {
          dirtyFlags |= 0x8L | 0x20L | 0x200L | 0x800L;
        } else {
          dirtyFlags |= 0x4L | 0x10L | 0x100L | 0x400L;
        }
      }
      int answerCountValue = answerRequests != null ? answerRequests.size() : 0;
      // Locale.ENGLISH keeps a dot as the decimal separator, so 7.5 becomes "7.50".
      solveTime = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(timeToSolve));
      // This is exact equality: 19.99 or 20.01 picks the ordinary failure subtitle.
      boolean timedOut = timeToSolve == 20.0;
      resultTitle = title.getResources()
          .getString(correct ? R.string.quiz_congratulation : R.string.quiz_result_fail_answer);
      // 8 is View.GONE, 0 is View.VISIBLE and 4 is View.INVISIBLE. A correct answer hides the
      // subtitle and shows the time-out title and the time, while a wrong answer shows the
      // subtitle, removes the time-out title and hides the time but keeps its space.
      subtitleVisibility = correct ? 8 : 0;
      timeOutTitleVisibility = correct ? 0 : 8;
      timeVisibility = correct ? 0 : 4;
      // Three requests give the text "3.".
      answerCount = String.format("%d.", Integer.valueOf(answerCountValue));
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= timedOut ? 0x80L : 0x40L;
      }
      resultSubtitle = subtitleText.getResources()
          .getString(timedOut ? R.string.quiz_result_fail_answer_time_out_subtitle
          : R.string.quiz_result_fail_answer_subtitle);
    } else {
      answerCount = null;
      resultSubtitle = null;
      solveTime = null;
      timeVisibility = 0;
      subtitleVisibility = 0;
    }
    // Either bit 0x1 or bit 0x2 refreshes every text and visibility, but the listener below needs
    // 0x2, so setQuizResult alone does not reattach it.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(title, resultTitle);
      timeOutTitle.setVisibility(timeOutTitleVisibility);
      TextViewBindingAdapter.setText(subtitleText, resultSubtitle);
      subtitleText.setVisibility(subtitleVisibility);
      TextViewBindingAdapter.setText(timeText, solveTime);
      timeText.setVisibility(timeVisibility);
      TextViewBindingAdapter.setText(contentText, answerCount);
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      retryButton.setOnClickListener(retryListener);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int i) {
    // Only local field 0, the view model registered in setQuizResult, is observed, and only
    // property id 0 (a whole-object change) counts. Returning true asks the base class for a
    // rebind.
    if (localFieldId != 0) {
      return false;
    }
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onButtonClick(int i) {
    QuizViewModel viewModel = quizResult;
    boolean recyclerView = viewModel != null;
    if (recyclerView) {
      viewModel.showNextQuestion();
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR leaves only the full-refresh bit, which still meets the 0x3
      // mask.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setQuizResult(QuizViewModel quizResult) {
    // Observation moves to the new model as field 0 before it is stored, so its later changes
    // reach onFieldChange.
    updateRegistration(0, quizResult);
    this.quizResult = quizResult;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  public AnswerResultBinding(DataBindingComponent bindingComponent, View root) {
    // There are 11 slots: indices 0 to 6 hold bound views, and 7 to 10 are the ids listed in
    // VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private AnswerResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (ScrollView) bindings[0]
        , (TextView) bindings[6]
        , bindingComponent
        );
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.timeOutTitle = (TextView) bindings[2];
    this.timeOutTitle.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.subtitleText.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
    this.retryButton = (Button) bindings[5];
    this.retryButton.setTag(null);
    this.contentText.setTag(null);
    this.scrollView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This must be created before invalidateAll, so the first pass has a listener to attach.
    retryListener = new AnswerAdapter(this, 1);
    invalidateAll();
  }

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.content_container, 7);
    VIEW_IDS.put(R.id.guideline_margin_top, 8);
    VIEW_IDS.put(R.id.guideline_margin_left, 9);
    VIEW_IDS.put(R.id.guideline_margin_right, 10);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (28 == variableId) {
      setQuizResult((QuizViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
