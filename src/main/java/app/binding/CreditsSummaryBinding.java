/*
 * Binds the credits screen to a DashboardViewModel, showing the user's balance (earned minus spent
 * credits) and filling seven included rows with fixed title and subtitle strings. The view model
 * is observed in slot 1 and its user LiveData in slot 0. onFieldChange turns their notifications
 * into dirty bits, and executeBindings reads and clears those bits to decide which views to
 * refresh. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings all pass
 * through to the seven row bindings, so the rows rebind and observe together with the parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ButtonClickListener;
import app.ui.DashboardViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.User;

public final class CreditsSummaryBinding extends CreditsBaseBinding {
    /**
     * Describes the row layouts included inside the view at index 3; it is built in the static
     * block before any instance exists.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout view ids to their index in the bindings array, for views that are found by id
     * and not bound to data.
     */
    public static final SparseIntArray sViewsWithIds;

    // Dirty bits: 1 = user LiveData, 2 = view model, 4 = full rebind
    public long mDirtyFlags;

    /**
     * Holds the formatted balance; it is rewritten whenever any of the three dirty bits is set.
     */
    public final TextView creditsAmountText;

    /**
     * Row bindings come from included credit_list_element layouts at bindings indices 4 to 10, in
     * order for rows 1 to 7.
     */
    public final TitleSubtitleBinding creditRow1;

    public final TitleSubtitleBinding creditRow2;

    public final TitleSubtitleBinding creditRow3;

    public final TitleSubtitleBinding creditRow4;

    public final TitleSubtitleBinding creditRow5;

    public final TitleSubtitleBinding creditRow6;

    public final TitleSubtitleBinding creditRow7;

    /**
     * mapBindings walks the inflated tree and returns 20 views placed at the indices declared by
     * sIncludes and sViewsWithIds; the private constructor then unpacks them.
     */
    public CreditsSummaryBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 20, sIncludes, sViewsWithIds));
    }

    private CreditsSummaryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Index 2 is the root layout, which later receives the retry click listener.
        super(_bindingComponent, _root, (LinearLayout)bindings[2]);
        // Starts fully dirty; invalidateAll at the end of the constructor then replaces this value
        // with the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout0 = (RelativeLayout)bindings[13];     // @id/credit_icon_holder
        ImageView imageView0 = (ImageView)bindings[15];                     // @id/credits_icon
        ScrollView scrollView0 = (ScrollView)bindings[11];                  // @id/credits_inf_holder
        ConstraintLayout constraintLayout0 = (ConstraintLayout)bindings[12]; // @id/credits_page_root
        TextView textView0 = (TextView)bindings[14];                        // @id/credits_text
        Guideline guideline0 = (Guideline)bindings[19];                     // @id/guideline
        TextView textView1 = (TextView)bindings[16];                        // @id/how_credits_text
        Guideline guideline1 = (Guideline)bindings[17];                     // @id/left_side_guideline
        Guideline guideline2 = (Guideline)bindings[18];                     // @id/right_side_guideline
        FrameLayout frameLayout0 = (FrameLayout)bindings[0];
        // Clearing the tag removes the layout's binding marker from the view.
        frameLayout0.setTag((Object)null);
        this.creditsAmountText = (TextView)bindings[1];
        this.creditsAmountText.setTag((Object)null);
        LinearLayout linearLayout1 = (LinearLayout)bindings[3];
        linearLayout1.setTag((Object)null);
        // Each included row is attached with setContainedBinding only when non-null, which links
        // it to this parent binding.
        this.creditRow1 = (TitleSubtitleBinding)bindings[4];
        if (this.creditRow1 != null) {
            setContainedBinding(this.creditRow1);
        }
        this.creditRow2 = (TitleSubtitleBinding)bindings[5];
        if (this.creditRow2 != null) {
            setContainedBinding(this.creditRow2);
        }
        this.creditRow3 = (TitleSubtitleBinding)bindings[6];
        if (this.creditRow3 != null) {
            setContainedBinding(this.creditRow3);
        }
        this.creditRow4 = (TitleSubtitleBinding)bindings[7];
        if (this.creditRow4 != null) {
            setContainedBinding(this.creditRow4);
        }
        this.creditRow5 = (TitleSubtitleBinding)bindings[8];
        if (this.creditRow5 != null) {
            setContainedBinding(this.creditRow5);
        }
        this.creditRow6 = (TitleSubtitleBinding)bindings[9];
        if (this.creditRow6 != null) {
            setContainedBinding(this.creditRow6);
        }
        this.creditRow7 = (TitleSubtitleBinding)bindings[10];
        if (this.creditRow7 != null) {
            setContainedBinding(this.creditRow7);
        }
        this.rootLayout.setTag((Object)null);
        // Tagging the root lets this binding be found again later from its view.
        _root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the rows get their fixed texts and a balance of 0 is
        // shown even before a view model is set.
        this.invalidateAll();
    }

    /**
     * Bits 1, 2 or 4 each cause the balance to be recomputed. Only bits 2 or 4 cause the retry
     * listener to be reread, and only bit 4 writes the row texts, because those texts never
     * change.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        DashboardViewModel viewModel;
        String creditsBalanceFormattedText;
        ButtonClickListener viewModelRetryClickListener;
        int creditsSpent;
        int creditsAvailable;
        int creditsEarned;
        User user;
        LiveData<User> userLiveData;

        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.mViewModel;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                userLiveData = viewModel.getUserLiveData();
            } else {
                userLiveData = null;
            }

            // Moves the observation in slot 0 onto the current LiveData, dropping any earlier one;
            // later value changes come back through onFieldChange with local id 0.
            this.updateLiveDataRegistration(0, userLiveData);

            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }

            // When there is no view model, no LiveData or no value yet, both counters fall back to
            // 0 and the balance shows 0.
            if (user != null) {
                creditsSpent = user.getCreditsSpent();
                creditsEarned = user.getCreditsEarned();
            } else {
                creditsEarned = 0;
                creditsSpent = 0;
            }

            // Balance is earned minus spent; for example, 30 earned and 12 spent gives 18, which
            // is formatted into the credits_amount string. The result is negative when spent
            // exceeds earned.
            creditsAvailable = creditsEarned - creditsSpent;
            creditsBalanceFormattedText = String.format(this.creditsAmountText.getResources().getString(R.string.credits_amount), creditsAvailable);
        } else {
            creditsBalanceFormattedText = null;
        }

        // The retry listener is a plain field that is not observed, so a user-only change (bit 1)
        // leaves the current listener in place.
        if (((dirtyFlags & 6L) != 0) && viewModel != null) {
            viewModelRetryClickListener = viewModel.retryClickListener;
        } else {
            viewModelRetryClickListener = null;
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.creditsAmountText, creditsBalanceFormattedText);
        }

        // Row texts come from fixed resources, so they are written only on a full rebind.
        if ((dirtyFlags & 4L) != 0) {
            TitleSubtitleBinding titleSubtitleBinding0 = this.creditRow1;
            titleSubtitleBinding0.setSubtitle(getRoot().getResources().getString(R.string.two_credits));
            titleSubtitleBinding0.setTitle(getRoot().getResources().getString(R.string.ten_days_open));

            TitleSubtitleBinding titleSubtitleBinding1 = this.creditRow2;
            titleSubtitleBinding1.setSubtitle(getRoot().getResources().getString(R.string.two_credits));
            titleSubtitleBinding1.setTitle(getRoot().getResources().getString(R.string.twenty_answer));

            TitleSubtitleBinding titleSubtitleBinding2 = this.creditRow3;
            titleSubtitleBinding2.setSubtitle(getRoot().getResources().getString(R.string.two_credits));
            titleSubtitleBinding2.setTitle(getRoot().getResources().getString(R.string.challenge_win_credit));

            TitleSubtitleBinding titleSubtitleBinding3 = this.creditRow4;
            titleSubtitleBinding3.setSubtitle(getRoot().getResources().getString(R.string.three_credits));
            titleSubtitleBinding3.setTitle(getRoot().getResources().getString(R.string.check_promo_videos));

            TitleSubtitleBinding titleSubtitleBinding4 = this.creditRow5;
            titleSubtitleBinding4.setSubtitle(getRoot().getResources().getString(R.string.ten_credits));
            titleSubtitleBinding4.setTitle(getRoot().getResources().getString(R.string.good_answer));

            TitleSubtitleBinding titleSubtitleBinding5 = this.creditRow6;
            titleSubtitleBinding5.setSubtitle(getRoot().getResources().getString(R.string.ten_credits));
            titleSubtitleBinding5.setTitle(getRoot().getResources().getString(R.string.invite_friends));

            TitleSubtitleBinding titleSubtitleBinding6 = this.creditRow7;
            titleSubtitleBinding6.setSubtitle(getRoot().getResources().getString(R.string.twenty_credits));
            titleSubtitleBinding6.setTitle(getRoot().getResources().getString(R.string.spektrum_spot_code));
        }

        if ((dirtyFlags & 6L) != 0) {
            // Runs whenever the view model is replaced; replacing it with null passes a null
            // listener, which clears the click handler.
            this.rootLayout.setOnClickListener(viewModelRetryClickListener);
        }
        // Rows run after their titles and subtitles are set, so the new values reach their views
        // in this same pass.
        executeBindingsOn(this.creditRow1);
        executeBindingsOn(this.creditRow2);
        executeBindingsOn(this.creditRow3);
        executeBindingsOn(this.creditRow4);
        executeBindingsOn(this.creditRow5);
        executeBindingsOn(this.creditRow6);
        executeBindingsOn(this.creditRow7);
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any row does; rows are checked
     * in order, and the first pending one ends the search.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.creditRow1.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow2.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow3.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow4.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow5.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow6.hasPendingBindings()) {
            return true;
        }

        if (this.creditRow7.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Resets to bit 4 alone, replacing bits 1 and 2, since bit 4 already triggers everything those
     * bits would. The rows are invalidated too, and one rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.creditRow1.invalidateAll();
        this.creditRow2.invalidateAll();
        this.creditRow3.invalidateAll();
        this.creditRow4.invalidateAll();
        this.creditRow5.invalidateAll();
        this.creditRow6.invalidateAll();
        this.creditRow7.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner down so the included rows share the same lifecycle; LiveData registrations
     * deliver changes only while an owner is set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditRow1.setLifecycleOwner(lifecycleOwner);
        this.creditRow2.setLifecycleOwner(lifecycleOwner);
        this.creditRow3.setLifecycleOwner(lifecycleOwner);
        this.creditRow4.setLifecycleOwner(lifecycleOwner);
        this.creditRow5.setLifecycleOwner(lifecycleOwner);
        this.creditRow6.setLifecycleOwner(lifecycleOwner);
        this.creditRow7.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the user LiveData and slot 1 is the view model. Only field id 0, which data
     * binding uses for a whole-object change, marks a bit, and returning true asks for a rebind.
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

    /**
     * Marks the view-model bit so the balance and the retry listener are recomputed; other field
     * ids are ignored.
     */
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
     * Moves the slot 1 observation to the new view model before storing it, then marks bit 2 and
     * requests a rebind. The 41 passed to notifyPropertyChanged is the same id that setVariable
     * accepts.
     */
    @Override
    public final void setViewModel(DashboardViewModel viewModel) {
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(41);
        requestRebind();
    }

    static {
        // Seven copies of the same row layout are included inside the view at index 3 and map to
        // binding indices 4 through 10, matching creditRow1 to creditRow7.
        String[] includedLayouts = {"credit_list_element", "credit_list_element", "credit_list_element", "credit_list_element", "credit_list_element", "credit_list_element", "credit_list_element"};
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(3, includedLayouts, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.credit_list_element, R.layout.credit_list_element, R.layout.credit_list_element, R.layout.credit_list_element, R.layout.credit_list_element, R.layout.credit_list_element, R.layout.credit_list_element});

        // Views at indices 11 to 19 are located by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credits_inf_holder, 11);
        sViewsWithIds.put(R.id.credits_page_root, 12);
        sViewsWithIds.put(R.id.credit_icon_holder, 13);
        sViewsWithIds.put(R.id.credits_text, 14);
        sViewsWithIds.put(R.id.credits_icon, 15);
        sViewsWithIds.put(R.id.how_credits_text, 16);
        sViewsWithIds.put(R.id.left_side_guideline, 17);
        sViewsWithIds.put(R.id.right_side_guideline, 18);
        sViewsWithIds.put(R.id.guideline, 19);
    }

    /**
     * Accepts only variable id 41, the view model; any other id returns false, so the caller knows
     * it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
