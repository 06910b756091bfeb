/*
 * Holds the views of a notification settings layout, two check boxes, four included input layouts,
 * a save button and a container, plus the RegistrationViewModel that a subclass stores through
 * setViewModel. The constructor only keeps the views it is handed and binds no data itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.RegistrationViewModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
    public final CheckBox mFirstCheckBox;
    public final CheckBox mSecondCheckBox;
    public final LayoutInputBinding mOptionOne;
    public final LayoutInputBinding mOptionTwo;
    public final LayoutInputBinding mOptionThree;
    public final LayoutInputBinding mOptionFour;

    public final Button mSaveButton;
    public final FrameLayout mContainer;

    public RegistrationViewModel mViewModel;

    public abstract void setViewModel(RegistrationViewModel registrationViewModel);
    public NotificationSettingsBinding(Object obj, View view, CheckBox firstCheckBox, CheckBox secondCheckBox, LayoutInputBinding optionOne, LayoutInputBinding optionTwo, LayoutInputBinding optionThree, LayoutInputBinding optionFour, Button saveButton, FrameLayout container) {
        // Reserves 13 observable local field slots for the subclass to register with
        // updateRegistration.
        super(obj, view, 13);
        this.mFirstCheckBox = firstCheckBox;
        this.mSecondCheckBox = secondCheckBox;
        this.mOptionOne = optionOne;
        this.mOptionTwo = optionTwo;
        this.mOptionThree = optionThree;
        this.mOptionFour = optionFour;
        this.mSaveButton = saveButton;
        this.mContainer = container;
    }
}
