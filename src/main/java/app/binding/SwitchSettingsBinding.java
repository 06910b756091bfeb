/*
 * Holds the views of a profile settings layout: a switch, five included input layouts, two image
 * views, a title, a button row and a submit button, plus the ProfileViewModel a subclass stores
 * through setViewModel. The constructor only keeps the views it is handed and binds no data, so
 * every view update comes from the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ProfileViewModel;
import hu.mibebex.spektrumkviz.view.util.SpektrumSwitch;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final SpektrumSwitch mToggle;
    public final LayoutInputBinding mOptionOne;
    public final LayoutInputBinding mOptionTwo;
    public final ImageView mImageView;
    public final ConstraintLayout mRoot;
    public final LayoutInputBinding mOptionThree;
    public final LayoutInputBinding mOptionFour;
    public final LayoutInputBinding mOptionFive;
    public final LinearLayout mButtonRow;
    public final ImageView mLogoView;
    public final TextView mTitleView;
    public final Button mSubmitButton;

    /**
     * Written by the subclass's setViewModel; nothing in this class reads it.
     */
    public ProfileViewModel mViewModel;

    public abstract void setViewModel(ProfileViewModel profileViewModel);

    public SwitchSettingsBinding(Object obj, View view, SpektrumSwitch toggle, LayoutInputBinding optionOne, LayoutInputBinding optionTwo, ImageView imageView, ConstraintLayout root, LayoutInputBinding optionThree, LayoutInputBinding optionFour, LayoutInputBinding optionFive, LinearLayout buttonRow, ImageView logoView, TextView titleView, Button submitButton) {
        // Reserves 13 observable local field slots for the subclass to register with
        // updateRegistration.
        super(obj, view, 13);
        this.mToggle = toggle;
        this.mOptionOne = optionOne;
        this.mOptionTwo = optionTwo;
        this.mImageView = imageView;
        this.mRoot = root;
        this.mOptionThree = optionThree;
        this.mOptionFour = optionFour;
        this.mOptionFive = optionFive;
        this.mButtonRow = buttonRow;
        this.mLogoView = logoView;
        this.mTitleView = titleView;
        this.mSubmitButton = submitButton;
    }
}
