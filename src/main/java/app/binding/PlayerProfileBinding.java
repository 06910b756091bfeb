/*
 * Abstract data-binding holder exposing a DashboardViewModel as its profile variable, which the
 * concrete subclass sets.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class PlayerProfileBinding extends ViewDataBinding {

    public DashboardViewModel profile;

    public PlayerProfileBinding(View root, Object bindingComponent) {
        // The root comes first here but second in the superclass call; two observable slots are
        // reserved.
        super(bindingComponent, root, 2);
    }

    public abstract void setProfile(DashboardViewModel profile);

}
