/*
 * Abstract binding base for a card layout, holding final references to its container, three text
 * views, two image views, a Lottie animation view and an actions row, plus a LoginViewModel that
 * subclasses store through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.LoginViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * Written by the subclass setViewModel; null until a model is set.
     */
    public LoginViewModel viewModel;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView footerView;
    public final LottieAnimationView animationView;
    public final LinearLayout actionsLayout;
    public final ImageView badgeView;

    public CardBaseBinding(Object _bindingComponent, View _root, ConstraintLayout container,
            TextView titleView, TextView subtitleView, ImageView iconView, TextView footerView,
            LottieAnimationView animationView, LinearLayout actionsLayout, ImageView badgeView) {
        // Reserves nine local slots for observables a subclass registers with updateRegistration.
        super(_bindingComponent, _root, 9);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.footerView = footerView;
        this.animationView = animationView;
        this.actionsLayout = actionsLayout;
        this.badgeView = badgeView;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
