/*
 * Shows a user's current, earned and spent credits from a DashboardViewModel. The view model is
 * observed in slot 1 and its user LiveData in slot 0; change notifications from these set bits 2
 * and 1, and invalidateAll sets bit 4. Any one of the three bits makes executeBindings reread the
 * user and rewrite all three texts. Current credits is computed here as earned minus spent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.DashboardViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.User;

public final class StatisticsBinding extends StatisticsBaseBinding {
    // Dirty bits: 1 = user LiveData, 2 = view model, 4 = full rebind
    public long mDirtyFlags;

    public final TextView currentCreditsText;

    public final TextView earnedCreditsText;

    public final TextView spentCreditsText;

    public StatisticsBinding(DataBindingComponent _bindingComponent, View _root) {
        // All four views are bound by position and none is found by id alone, so no include or id
        // map is passed.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private StatisticsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments are given in the base class's root-first order.
        super(_root, _bindingComponent);
        // Replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout0 = (LinearLayout)bindings[0];
        linearLayout0.setTag((Object)null);
        TextView textView0 = (TextView)bindings[1];
        this.currentCreditsText = textView0;
        this.currentCreditsText.setTag((Object)null);
        TextView textView1 = (TextView)bindings[2];
        this.earnedCreditsText = textView1;
        this.earnedCreditsText.setTag((Object)null);
        TextView textView2 = (TextView)bindings[3];
        this.spentCreditsText = textView2;
        this.spentCreditsText.setTag((Object)null);
        _root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Slot 0 is the user LiveData and slot 1 is the view model; only field id 0 marks a bit and
     * requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData<?> userLiveData = (LiveData<?>)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;

            case 1:
                DashboardViewModel viewModel = (DashboardViewModel)object;
                return this.onChangeViewModel(fieldId);
        }

        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Every dirty bit falls under mask 7, so each pass that has work rewrites all three texts
     * together.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        DashboardViewModel viewModel;
        int viewModelSpentCreditsDefaultInt;
        int viewModelEarnedCreditsDefaultInt;
        String currentCreditsFormattedText;
        User user;
        LiveData<User> userLiveData;
        String spentCreditsFormattedText;
        String earnedCreditsFormattedText;

        // Copy and clear under the lock, so a change arriving mid-pass triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.mViewModel;

        viewModelSpentCreditsDefaultInt = 0;
        viewModelEarnedCreditsDefaultInt = 0;
        spentCreditsFormattedText = null;
        earnedCreditsFormattedText = null;
        currentCreditsFormattedText = null;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                userLiveData = viewModel.getUserLiveData();
            } else {
                userLiveData = null;
            }

            // Observation follows whatever LiveData the current view model returns, dropping the
            // one taken from an earlier view model.
            this.updateLiveDataRegistration(0, userLiveData);

            user = null;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            }

            // A missing view model, LiveData or value leaves both counts at 0, so all three texts
            // are formatted with 0.
            if (user != null) {
                viewModelSpentCreditsDefaultInt = user.getCreditsSpent();
                viewModelEarnedCreditsDefaultInt = user.getCreditsEarned();
            }

            spentCreditsFormattedText = String.format(this.spentCreditsText.getResources().getString(R.string.statistics_section_credits_spent_credits), viewModelSpentCreditsDefaultInt);
            earnedCreditsFormattedText = String.format(this.earnedCreditsText.getResources().getString(R.string.statistics_section_credits_earned_credits), viewModelEarnedCreditsDefaultInt);
            // For example, 50 earned and 20 spent gives 30 current credits; the value is negative
            // when spent exceeds earned.
            currentCreditsFormattedText = String.format(this.currentCreditsText.getResources().getString(R.string.statistics_section_credits_current_credits), viewModelEarnedCreditsDefaultInt - viewModelSpentCreditsDefaultInt);
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.currentCreditsText, currentCreditsFormattedText);
            TextViewBindingAdapter.setText(this.earnedCreditsText, earnedCreditsFormattedText);
            TextViewBindingAdapter.setText(this.spentCreditsText, spentCreditsFormattedText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Overwrites pending bits with 4, which mask 7 treats like the other bits, so no pending
     * update is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    /**
     * Observation moves to the new view model before it is stored; 41 matches the id checked in
     * setVariable.
     */
    @Override
    public final void setViewModel(DashboardViewModel viewModel) {
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(41);
        requestRebind();
    }

    /**
     * Returns false for any id other than 41, so the caller knows the variable was not handled
     * here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
