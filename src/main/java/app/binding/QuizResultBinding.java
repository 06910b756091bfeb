/*
 * Abstract base for a quiz result binding holding a content text and its scroll view;
 * AnswerResultBinding supplies setQuizResult.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class QuizResultBinding extends ViewDataBinding {

  public final TextView contentText;

  public final ScrollView scrollView;

  @androidx.annotation.Nullable
  public QuizViewModel quizResult;

  /**
   * Takes the root first and the binding component last, the reverse of the ViewDataBinding
   * constructor it calls, and reserves one local field.
   */
  public QuizResultBinding(View _root, ScrollView scrollView, TextView contentText, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.contentText = contentText;
    this.scrollView = scrollView;
  }

  public abstract void setQuizResult(@androidx.annotation.Nullable QuizViewModel quizResult);

}
