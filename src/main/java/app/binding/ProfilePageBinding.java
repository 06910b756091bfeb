/*
 * Binds the profile page to a DashboardViewModel. The user LiveData, the next-level field, two
 * TextViewState objects, the player-status field and the view model itself are each observed in
 * their own slot and raise one bit in mDirtyFlags. executeBindings turns those bits into header
 * text, avatar, points and level strings, click handlers and selection state for seven included
 * OptionBinding rows, then flushes each row's own bindings. Invalidation, the lifecycle owner and
 * pending-binding checks are forwarded to all seven rows, so the page and its rows refresh
 * together. Flag access is synchronized on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.state.TextViewState;
import app.ui.ButtonClickListener;
import app.ui.DashboardViewModel;
import app.ui.IncorrectAnswersClickListener;
import app.ui.ScreenClickListener;
import app.ui.TermsClickListener;
import app.util.BindingAdaptersKt;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;

public final class ProfilePageBinding extends StatisticsDetailBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 21 slots: 0 to 7 for this layout's own views, 8 to 14 for the included
        // rows and 15 to 20 for the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        String[] layouts = new String[]{"profile_page_element", "profile_page_element", "profile_page_element", "profile_page_element", "profile_page_element", "profile_page_element", "profile_page_element"};
        // The container at index 7 holds seven profile_page_element includes whose bindings go
        // into indices 8 through 14 in this order.
        sIncludes.setIncludes(7, layouts, new int[]{8, 9, 10, 11, 12, 13, 14}, new int[]{R.layout.profile_page_element, R.layout.profile_page_element, R.layout.profile_page_element, R.layout.profile_page_element, R.layout.profile_page_element, R.layout.profile_page_element, R.layout.profile_page_element});
        // Views with an id but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileText, 15);
        sViewsWithIds.put(R.id.level_container, 16);
        sViewsWithIds.put(R.id.vertical_separator, 17);
        sViewsWithIds.put(R.id.profile_scroll, 18);
        sViewsWithIds.put(R.id.left_side_guideline, 19);
        sViewsWithIds.put(R.id.right_side_guideline, 20);

    }

    // Pending change bits; -1 forces a full first bind
    public long mDirtyFlags = -1L;

    /**
     * Each of the seven rows is the binding of one included profile_page_element, taken from a
     * fixed index of the mapped array in the constructor.
     */
    public final OptionBinding aszfItem;

    public final OptionBinding badgesItem;

    public final OptionBinding creditsItem;

    public final OptionBinding failedAnswersItem;

    public final OptionBinding myDataItem;

    public final OptionBinding statisticsItem;

    public final OptionBinding userLevelsItem;


    public ProfilePageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 21-slot array and creates the included rows' bindings along the
        // way.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProfilePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six of this layout's views are handed to the superclass by index; the root FrameLayout
        // at 0 and the row container at 7 only have their tags cleared.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
        this.winsText.setTag(null);
        this.lossesText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        this.statisticsItem = (OptionBinding) bindings[8];
        // Each non-null row is attached as a contained binding of this page.
        if (this.statisticsItem != null) {
            setContainedBinding(this.statisticsItem);
        }

        this.failedAnswersItem = (OptionBinding) bindings[9];
        if (this.failedAnswersItem != null) {
            setContainedBinding(this.failedAnswersItem);
        }

        this.badgesItem = (OptionBinding) bindings[10];
        if (this.badgesItem != null) {
            setContainedBinding(this.badgesItem);
        }

        this.creditsItem = (OptionBinding) bindings[11];
        if (this.creditsItem != null) {
            setContainedBinding(this.creditsItem);
        }

        this.myDataItem = (OptionBinding) bindings[12];
        if (this.myDataItem != null) {
            setContainedBinding(this.myDataItem);
        }

        this.userLevelsItem = (OptionBinding) bindings[13];
        if (this.userLevelsItem != null) {
            setContainedBinding(this.userLevelsItem);
        }

        this.aszfItem = (OptionBinding) bindings[14];
        if (this.aszfItem != null) {
            setContainedBinding(this.aszfItem);
        }

        this.pointsText.setTag(null);
        this.detailsContainer.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // Tagging the root lets the binding be found from its view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64 on the page, invalidates every row, then schedules the first bind.
        invalidateAll();
    }

    /**
     * Bits 1, 2, 4, 8 and 16 mark changes in observer slots 0 to 4, bit 32 the view model and bit
     * 64 invalidateAll. Each mask below is one source bit plus 32 and 64; for example 98 is 2 + 32
     * + 64 for the next-level text, so a new view model or a full invalidation refreshes
     * everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during the pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        DashboardViewModel dashboardViewModel11 = this.statistics;
        String nextLevelTextPair2 = null;
        String pointsString = null;
        NextLevel nextLevelTextPair1 = null;
        boolean isRetryAB2 = false;
        ScreenClickListener shopClickListener6 = null;
        ScreenClickListener exitClickListener7 = null;
        TermsClickListener termsListener8 = null;
        ButtonClickListener playClickListener9 = null;
        ButtonClickListener editClickListener10 = null;
        IncorrectAnswersClickListener answersListener11 = null;
        IncorrectAnswersClickListener myDataClickListener12 = null;
        String username = null;
        String previewUrl = null;
        User user13 = null;
        TextViewState profileDecState8 = null;
        TextViewState profileIconState12 = null;
        PlayerStatus playerStatus = null;
        if ((dirtyFlags & 127L) != 0L) {
            // Listeners and retry availability are read straight from the view model, so they
            // change only with it or on invalidation; without a view model they stay null and
            // false.
            if ((dirtyFlags & 96L) != 0L && dashboardViewModel11 != null) {
                shopClickListener6 = dashboardViewModel11.shopClickListener;
                exitClickListener7 = dashboardViewModel11.exitClickListener;
                termsListener8 = dashboardViewModel11.termsListener;
                playClickListener9 = dashboardViewModel11.playClickListener;
                editClickListener10 = dashboardViewModel11.editClickListener;
                answersListener11 = dashboardViewModel11.answersListener;
                myDataClickListener12 = dashboardViewModel11.incorrectAnswersClickListener;
                isRetryAB2 = dashboardViewModel11.isRetryAvailable();
            }

            if ((dirtyFlags & 97L) != 0L) {
                LiveData<User> data = null;
                if (dashboardViewModel11 != null) {
                    data = dashboardViewModel11.getUserLiveData();
                }

                // Slot 0; its changes arrive at onFieldChange index 0 and set bit 1.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    user13 = data.getValue();
                }

                // A missing user leaves the name and photo URL null.
                if (user13 != null) {
                    username = user13.getName();
                    previewUrl = user13.getPhotoURL();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                ObservableField userLevels3 = null;
                if (dashboardViewModel11 != null) {
                    userLevels3 = dashboardViewModel11.nextLevels;
                }

                // Observed in slot 1, bit 2.
                updateRegistration(1, userLevels3);
                if (userLevels3 != null) {
                    nextLevelTextPair1 = (NextLevel) userLevels3.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                if (dashboardViewModel11 != null) {
                    profileDecState8 = dashboardViewModel11.profileDecState;
                }

                // Slot 2, bit 4; the state object itself is passed to a row later, not read here.
                updateRegistration(2, profileDecState8);
            }

            if ((dirtyFlags & 104L) != 0L) {
                if (dashboardViewModel11 != null) {
                    profileIconState12 = dashboardViewModel11.profileIconState;
                }

                // Slot 3, bit 8.
                updateRegistration(3, profileIconState12);
            }

            if ((dirtyFlags & 112L) != 0L) {
                ObservableField userLevels6 = null;
                if (dashboardViewModel11 != null) {
                    userLevels6 = dashboardViewModel11.playerStatuses;
                }

                // Slot 4, bit 16.
                updateRegistration(4, userLevels6);
                if (userLevels6 != null) {
                    playerStatus = (PlayerStatus) userLevels6.get();
                }

                int points = 0;
                int level = 0;
                // A missing status counts as 0 points at level 0.
                if (playerStatus != null) {
                    points = playerStatus.getPoints();
                    level = playerStatus.getLevel();
                }

                // Fills the points and level format strings; for example 1200 points at level 3
                // puts 1200 into R.string.points for lossesText and 3 into R.string.level for
                // winsText.
                pointsString = String.format(this.lossesText.getResources().getString(R.string.points), Integer.valueOf(points));
                nextLevelTextPair2 = String.format(this.winsText.getResources().getString(R.string.level), Integer.valueOf(level));
            }
        }

        // winsText shows the level string and lossesText the points string.
        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.winsText, nextLevelTextPair2);
            TextViewBindingAdapter.setText(this.lossesText, pointsString);
        }

        // Row handlers. creditsItem also receives the view model itself, detailsContainer shares
        // exitClickListener with userLevelsItem, and failedAnswersItem is marked selected only
        // when a retry is available.
        if ((dirtyFlags & 96L) != 0L) {
            this.statisticsItem.setClickHandler(playClickListener9);
            this.failedAnswersItem.setClickHandler(answersListener11);
            this.failedAnswersItem.setSelected(Boolean.valueOf(isRetryAB2));
            this.badgesItem.setClickHandler(editClickListener10);
            this.creditsItem.setClickHandler(shopClickListener6);
            this.creditsItem.setModel(dashboardViewModel11);
            this.myDataItem.setClickHandler(myDataClickListener12);
            this.userLevelsItem.setClickHandler(exitClickListener7);
            this.aszfItem.setClickHandler(termsListener8);
            this.detailsContainer.setOnClickListener(exitClickListener7);
        }

        // Labels and the fixed selected flags do not depend on data, so they are written only when
        // invalidate-all bit 64 is set, as on the first bind.
        if ((dirtyFlags & 64L) != 0L) {
            this.statisticsItem.setLabel(getRoot().getResources().getString(R.string.statistic));
            this.statisticsItem.setSelected(true);
            this.failedAnswersItem.setLabel(getRoot().getResources().getString(R.string.failed_answers));
            this.badgesItem.setLabel(getRoot().getResources().getString(R.string.badges));
            this.badgesItem.setSelected(true);
            this.creditsItem.setLabel(getRoot().getResources().getString(R.string.credits));
            this.creditsItem.setSelected(true);
            this.myDataItem.setLabel(getRoot().getResources().getString(R.string.my_datas));
            this.myDataItem.setSelected(true);
            this.userLevelsItem.setLabel(getRoot().getResources().getString(R.string.user_levels));
            this.userLevelsItem.setSelected(true);
            this.aszfItem.setLabel(getRoot().getResources().getString(R.string.aszf));
            this.aszfItem.setSelected(true);
        }

        // Hands the TextViewState objects to the rows' setSelection.
        if ((dirtyFlags & 100L) != 0L) {
            this.failedAnswersItem.setSelection(profileDecState8);
        }

        if ((dirtyFlags & 104L) != 0L) {
            this.creditsItem.setSelection(profileIconState12);
        }

        // The next-level text goes through the app's setNextLevelText adapter.
        if ((dirtyFlags & 98L) != 0L) {
            BindingAdaptersKt.setNextLevelText(this.pointsText, nextLevelTextPair1);
        }

        // Avatar URL and name come from the user.
        if ((dirtyFlags & 97L) != 0L) {
            BindingAdaptersKt.loadImage(this.iconImage, previewUrl, null);
            TextViewBindingAdapter.setText(this.titleText, username);
        }

        // The rows were only given new values above; executing their pending bindings here applies
        // them in the same pass as the page.
        executeBindingsOn(this.statisticsItem);
        executeBindingsOn(this.failedAnswersItem);
        executeBindingsOn(this.badgesItem);
        executeBindingsOn(this.creditsItem);
        executeBindingsOn(this.myDataItem);
        executeBindingsOn(this.userLevelsItem);
        executeBindingsOn(this.aszfItem);
    }

    /**
     * True if the page has pending bits or, checked in order, any row has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.statisticsItem.hasPendingBindings()) {
            return true;
        } else if (this.failedAnswersItem.hasPendingBindings()) {
            return true;
        } else if (this.badgesItem.hasPendingBindings()) {
            return true;
        } else if (this.creditsItem.hasPendingBindings()) {
            return true;
        } else if (this.myDataItem.hasPendingBindings()) {
            return true;
        } else if (this.userLevelsItem.hasPendingBindings()) {
            return true;
        } else {
            return this.aszfItem.hasPendingBindings();
        }
    }

    /**
     * Bit 64 replaces any pending bits, and every row is invalidated too so all seven rebind with
     * the page.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.statisticsItem.invalidateAll();
        this.failedAnswersItem.invalidateAll();
        this.badgesItem.invalidateAll();
        this.creditsItem.invalidateAll();
        this.myDataItem.invalidateAll();
        this.userLevelsItem.invalidateAll();
        this.aszfItem.invalidateAll();
        requestRebind();
    }

    /**
     * Maps observer slots to bits for whole-object changes (fieldId 0): slot 0 to 1, slot 1 to 2,
     * slot 2 to 4, slot 3 to 8, slot 4 to 16 and slot 5 (the view model) to 32. A true result
     * requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object field, int fieldId) {
        switch(index) {
        case 0:
            boolean changed = false;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        case 1:
            return onChangeNextLevel(fieldId);
        case 2:
            return onChangeBadgeSummary(fieldId);
        case 3:
            return onChangeCreditSummary(fieldId);
        case 4:
            return onChangePlayerStatus(fieldId);
        case 5:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    /**
     * Passes the owner to every row so their LiveData observation follows the same lifecycle as
     * the page.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.statisticsItem.setLifecycleOwner(owner);
        this.failedAnswersItem.setLifecycleOwner(owner);
        this.badgesItem.setLifecycleOwner(owner);
        this.creditsItem.setLifecycleOwner(owner);
        this.myDataItem.setLifecycleOwner(owner);
        this.userLevelsItem.setLifecycleOwner(owner);
        this.aszfItem.setLifecycleOwner(owner);
    }

    /**
     * Observes the view model in slot 5, stores it in the inherited statistics field, marks bit 32
     * and announces variable id 41 before scheduling a rebind.
     */
    @Override
    public final void setStatistics(DashboardViewModel statistics) {
        updateRegistration(5, statistics);
        this.statistics = statistics;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        notifyPropertyChanged(41);
        requestRebind();
    }

    /**
     * Marks bit 2 for slot 1, the nextLevels field.
     */
    public final boolean onChangeNextLevel(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Marks bit 4 for slot 2, the profileDecState registration.
     */
    public final boolean onChangeBadgeSummary(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Marks bit 8 for slot 3, the profileIconState registration.
     */
    public final boolean onChangeCreditSummary(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Marks bit 16 for slot 4, the playerStatuses field.
     */
    public final boolean onChangePlayerStatus(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Marks bit 32 when the view model in slot 5 reports a change.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Only variable id 41 is handled, through setStatistics.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setStatistics((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
