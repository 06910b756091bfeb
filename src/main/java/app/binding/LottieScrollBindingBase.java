/*
 * Holds a LottieAnimationView and a ScrollView from the layout, plus a QuizViewModel and a
 * DashboardViewModel that subclasses set through the two abstract setters. The 2 passed to the
 * superclass is the number of observable slots available to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;
import app.ui.QuizViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieScrollBindingBase extends ViewDataBinding
{
    public final LottieAnimationView animationView;
    public final ScrollView scrollView;
    public QuizViewModel viewModel;
    public DashboardViewModel secondViewModel;

    public LottieScrollBindingBase(Object bindingComponent, View root_, LottieAnimationView animationView, ScrollView scrollView)
    {
        super(bindingComponent, root_, 2);
        this.animationView = animationView;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(QuizViewModel viewModel);

    public abstract void setSecondViewModel(DashboardViewModel secondViewModel);
}
