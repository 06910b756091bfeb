/*
 * Declares the shared shape of a quiz-card binding: fifteen final view references handed in by a
 * concrete subclass, a ChallengeViewModel field, and an abstract setViewModel for subclasses to
 * implement. It holds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ChallengeViewModel;

public abstract class QuizBaseBinding2 extends ViewDataBinding {
    public final Button actionButton;
    public final TextView badgeView;
    public final TextView endLabel;
    public final LinearLayout footerLayout;
    public final ImageView leadingIcon;
    public final TextView labelView;
    public final ConstraintLayout primaryLayout;
    public final LinearLayout rootLayout;
    public final ConstraintLayout secondaryLayout;
    public final TextView startLabel;
    public final ImageView statusIcon;
    public final TextView subtitleView;
    public final ImageView trailingIcon;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Stays null until a subclass assigns it; nothing in this class reads it.
     */
    public ChallengeViewModel viewModel;

    public QuizBaseBinding2(Object obj, View view, LinearLayout rootLayout, ConstraintLayout primaryLayout, ConstraintLayout secondaryLayout, TextView titleView, ImageView leadingIcon,
                           TextView subtitleView, ImageView trailingIcon, TextView valueView, TextView labelView, ImageView statusIcon, TextView badgeView,
                           Button actionButton, TextView startLabel, TextView endLabel, LinearLayout footerLayout) {
        // The 2 passed to ViewDataBinding is the number of local observer slots, so a subclass can
        // register observed objects only under ids 0 and 1 through updateRegistration.
        super(obj, view, 2);

        // Each view is stored exactly as passed; the order of the constructor parameters must
        // match the order the subclass passes its mapped views.
        this.rootLayout = rootLayout;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.titleView = titleView;
        this.leadingIcon = leadingIcon;
        this.subtitleView = subtitleView;
        this.trailingIcon = trailingIcon;
        this.valueView = valueView;
        this.labelView = labelView;
        this.statusIcon = statusIcon;
        this.badgeView = badgeView;
        this.actionButton = actionButton;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.footerLayout = footerLayout;
    }

    /**
     * Each subclass decides which dirty bit assigning the view model sets and when it requests a
     * rebind.
     */
    public abstract void setViewModel(ChallengeViewModel viewModel);
}
