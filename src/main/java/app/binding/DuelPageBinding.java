/*
 * Binds a DuelListViewModel to a duel page with these parts: a list of active challenges, an
 * opponent list that switches between top and all opponents, two buttons that open other screens,
 * and a radio group that picks the opponent filter. The view model's duels and loading
 * ObservableFields are registered as observed slots 0 and 1, and the view model itself as slot 2.
 * Changes arrive through onFieldChange and set dirty bits 1, 2 or 4; executeBindings then
 * recomputes only what those bits touch. Bit 8 comes only from invalidateAll, and it also attaches
 * the click and checked listeners. A radio check writes the loading field, which comes back
 * through slot 1 and rebuilds the opponent list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.AnswerAdapter;
import app.callback.CheckedCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.fragment.FriendsFragment;
import app.fragment.RankingFragment;
import app.ui.DuelListViewModel;
import app.ui.list.ChallengeList;
import app.ui.list.OpponentListAdapter;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.DuelWrapper;
import hu.mibebex.spektrumkviz.model.Opponent;

import java.util.List;

public final class DuelPageBinding extends QuizAnswersBinding implements CheckedCallback.Callback, AnswerAdapter.Callback {

    /**
     * Maps container and list ids to slots 8 to 12 of the 13-slot array. top3 is also the radio
     * button id that onToggleChecked compares against.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RecyclerView challengeList;
    public final RecyclerView opponentList;
    public final CheckedCallback checkedChangeListener;
    public final AnswerAdapter topClickListener;
    public final AnswerAdapter allClickListener;

    static {
        VIEW_IDS.put(R.id.duel_container_holder, 8);
        VIEW_IDS.put(R.id.duel_page_root, 9);
        VIEW_IDS.put(R.id.duelList, 10);
        VIEW_IDS.put(R.id.top3, 11);
        VIEW_IDS.put(R.id.all, 12);
    }

    public DuelPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private DuelPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is the challenge container, 1 the primary button, 6 the radio group, 2 the
        // next button and 5 the footer. Slots 4 and 7 hold the two RecyclerViews assigned below,
        // and slot 0 holds the root FrameLayout.
        super(bindingComponent, root, (LinearLayout) bindings[3], (Button) bindings[1],
                (RadioGroup) bindings[6], (Button) bindings[2], (LinearLayout) bindings[5]);
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        frameLayout0.setTag(null);
        this.challengeList = (RecyclerView) bindings[4];
        this.challengeList.setTag(null);
        this.opponentList = (RecyclerView) bindings[7];
        this.opponentList.setTag(null);
        this.answerGroup.setTag(null);
        this.nextButton.setTag(null);
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.checkedChangeListener = new CheckedCallback(this, 3);
        this.topClickListener = new AnswerAdapter(this, 1);
        this.allClickListener = new AnswerAdapter(this, 2);
        // Sets the flags to 8, so the first pass attaches the listeners and fills both lists.
        invalidateAll();
    }

    @Override
    public final void onButtonClick(int dialogId) {
        switch (dialogId) {

            case 1: {
                DuelListViewModel handler = viewModel;
                boolean dynamicFragmentLiveData0OnNull = handler != null;
                if (dynamicFragmentLiveData0OnNull) {

                    FriendsFragment arg = new FriendsFragment();
                    arg.setArguments(BundleKt.bundleOf());
                    // Id 1 opens FriendsFragment with an empty argument Bundle through the
                    // navigation service's showFragment.
                    handler.getNavigationService().showFragment(arg);
                }
                break;
            }
            case 2: {
                DuelListViewModel handler = viewModel;
                boolean dynamicFragmentLiveData0OnNull = handler != null;
                if (dynamicFragmentLiveData0OnNull) {

                    RankingFragment arg = new RankingFragment();
                    arg.setArguments(BundleKt.bundleOf());
                    // Id 2 opens RankingFragment with an empty argument Bundle through
                    // replaceFragment.
                    handler.getNavigationService().replaceFragment(arg, false);
                }
                break;
            }
        }
    }

    @Override
    public final void onToggleChecked(int checkedId) {

        DuelListViewModel dynamicDuelListViewModel0OnCheckedId = viewModel;
        boolean dynamicDuelListViewModel0OnCheckedIdNull = dynamicDuelListViewModel0OnCheckedId != null;
        if (dynamicDuelListViewModel0OnCheckedIdNull) {

            // Checking the top3 button stores true in loading, and any other button stores false.
            // executeBindings reads true there as the choice to show top opponents.
            Boolean value = checkedId == R.id.top3;
            dynamicDuelListViewModel0OnCheckedId.loading.set(value);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DuelListViewModel dynamicViewModel = viewModel;
        // Mask 0xf matches any pending bit, so any change leads to re-reading the view model's
        // fields below.
        long viewModelDirty = dirtyFlags & 0xfL;
        Function1 dynamicOpponentClickListener;
        boolean dynamicChallengeListIsVisible;
        OpponentListAdapter opponents;
        ChallengeList dynamicChallenges;
        Function1 dynamicChallengeClickListener;
        boolean dynamicOpponentIsVisible;
        if (viewModelDirty != 0L) {
            ObservableField challenges;
            ObservableField isTop;
            if (dynamicViewModel != null) {
                dynamicOpponentClickListener = dynamicViewModel.opponentClick;
                challenges = dynamicViewModel.duels;
                isTop = dynamicViewModel.loading;
            } else {
                dynamicOpponentClickListener = null;
                challenges = null;
                isTop = null;
            }

            // updateRegistration replaces whatever was observed in each slot. Calling it on every
            // pass keeps observation on the current view model's duels and loading fields.
            updateRegistration(0, challenges);
            updateRegistration(1, isTop);

            // Mask 0xd leaves out bit 2. A filter toggle alone therefore skips the challenge list
            // and visibility work and only rebuilds the opponent list.
            long challengesDirty = dirtyFlags & 0xdL;
            if (challengesDirty != 0L) {
                Boolean hasActiveChallenges;
                Boolean hasTopOpponents;
                if (dynamicViewModel != null) {
                    // read viewModel.challenges.activeChallenges.isNotEmpty()
                    DuelWrapper wrapper = (DuelWrapper) challenges.get();
                    List<ChallengeWrapper> activeChallenges;
                    // The visibility value stays null when the wrapper or its list is null, and
                    // that null later counts as hidden.
                    if (wrapper != null && (activeChallenges = wrapper.getActiveChallenges()) != null) {
                        hasActiveChallenges = !activeChallenges.isEmpty();
                    } else {
                        hasActiveChallenges = null;
                    }
                    // read viewModel.challenges.activeChallenges
                    DuelWrapper wrapper1 = (DuelWrapper) challenges.get();
                    List<ChallengeWrapper> activeChallenges1;
                    if (wrapper1 != null) {
                        activeChallenges1 = wrapper1.getActiveChallenges();
                    } else {
                        activeChallenges1 = null;
                    }
                    // A null active list still yields an empty ChallengeList, so while a view
                    // model is set the challenge adapter never receives null.
                    dynamicChallenges = activeChallenges1 != null ? new ChallengeList(activeChallenges1) : new ChallengeList();
                    // read viewModel.challenges.topOpponents.isNotEmpty()
                    DuelWrapper wrapper2 = (DuelWrapper) challenges.get();
                    if (wrapper2 != null) {
                        List<Opponent> topOpponents = wrapper2.getTopOpponents();
                        if (topOpponents != null) {
                            hasTopOpponents = !topOpponents.isEmpty();
                        } else {
                            hasTopOpponents = null;
                        }
                    } else {
                        hasTopOpponents = null;
                    }
                } else {
                    dynamicChallenges = null;
                    hasTopOpponents = null;
                    hasActiveChallenges = null;
                }
                dynamicChallengeListIsVisible = hasActiveChallenges == null ? false : hasActiveChallenges.booleanValue();
                if (hasTopOpponents != null) {
                    dynamicOpponentIsVisible = hasTopOpponents;
                } else {
                    dynamicOpponentIsVisible = false;
                }
            } else {
                dynamicChallenges = null;
                dynamicChallengeListIsVisible = false;
                dynamicOpponentIsVisible = false;
            }

            if (dynamicViewModel != null) {
                List<Opponent> opponentItems;
                // A null loading value is not TRUE, so it selects all opponents. For example,
                // loading true reads getTopOpponents, while false or null reads getAllOpponents.
                if (Boolean.TRUE.equals(isTop.get())) {
                    // read viewModel.challenges.topOpponents
                    DuelWrapper wrapper = (DuelWrapper) challenges.get();
                    if (wrapper != null) {
                        opponentItems = wrapper.getTopOpponents();
                    } else {
                        opponentItems = null;
                    }
                } else {
                    // read viewModel.challenges.allOpponents
                    DuelWrapper wrapper1 = (DuelWrapper) challenges.get();
                    if (wrapper1 != null) {
                        opponentItems = wrapper1.getAllOpponents();
                    } else {
                        opponentItems = null;
                    }
                }
                // A missing opponent list becomes an adapter over an empty list instead of null.
                opponents = opponentItems != null ? new OpponentListAdapter(opponentItems) : new OpponentListAdapter(CollectionsKt.emptyList());
            } else {
                opponents = null;
            }

            // The challenge click listener is read only when the challenge list will actually be
            // rebound below.
            dynamicChallengeClickListener = challengesDirty != 0L && dynamicViewModel != null ? dynamicViewModel.challengeClick : null;
        } else {
            dynamicOpponentIsVisible = false;
            dynamicChallengeClickListener = null;
            opponents = null;
            dynamicChallengeListIsVisible = false;
            dynamicChallenges = null;
            dynamicOpponentClickListener = null;
        }

        // Applied for bits 1, 4 or 8. The container shows only when there is at least one active
        // challenge, and the footer only when there is at least one top opponent.
        if ((0xdL & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(container, dynamicChallengeListIsVisible);
            BindingAdaptersKt.setCategoryAdapter(challengeList, dynamicChallenges, dynamicChallengeClickListener);
            BindingAdaptersKt.setVisible(footer, dynamicOpponentIsVisible);
        }
        // Only invalidateAll sets bit 8, so the listeners are attached once per full invalidation,
        // not on every data change.
        if ((dirtyFlags & 8L) != 0L) {
            this.primaryButton.setOnClickListener(this.topClickListener);
            this.answerGroup.setOnCheckedChangeListener(this.checkedChangeListener);
            this.nextButton.setOnClickListener(this.allClickListener);
        }
        // Rebound for any bit, including a lone filter toggle on bit 2.
        if (viewModelDirty != 0L) {
            BindingAdaptersKt.setCategoryAdapter(opponentList, opponents, dynamicOpponentClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is duels, 1 is loading and 2 is the view
        // model.
        switch (localFieldId) {
            case 0:
                return onChallengesChange(fieldId);
            case 1:
                return onIsTopChange(fieldId);
            case 2:
                return onViewModelChange(fieldId);
        }
        return false;
    }

    public final boolean onViewModelChange(int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onIsTopChange(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }

        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them. Bit 8 also passes the 0xd and
            // 0xf masks, so the next pass recomputes everything.
            dirtyFlags = 8L;
        }
        requestRebind();

    }

    @Override
    public final void setViewModel(DuelListViewModel viewModel) {
        // Registers the new view model in slot 2 before storing it, so its changes are routed to
        // onViewModelChange.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(41);
        requestRebind();

    }

    private boolean onChallengesChange(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id that setViewModel reports through notifyPropertyChanged; other ids return
        // false.
        if (41 == variableId) {
            setViewModel((DuelListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
