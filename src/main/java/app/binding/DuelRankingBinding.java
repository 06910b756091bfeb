/*
 * Binds a ranking page. The first three entries of the view model's rankings fill a podium, a
 * paged list appears in a RecyclerView, and a radio group chooses the ranking period. setViewModel
 * registers the view model, and executeBindings then registers its adapter field and three
 * LiveData values under local ids 0 to 3. Any change ORs a bit into mDirtyFlags and requests a
 * rebind, and executeBindings snapshots those bits and reads only what they cover. Clicks on the
 * podium and the period group come back through onButtonClick and onToggleChecked, which read the
 * view model fresh at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.UserRankingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.AnswerAdapter;
import app.callback.CheckedCallback;
import app.util.BindingAdaptersKt;
import app.ui.UserRankingViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.UserRanking;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * This binding implements both listener callbacks itself and hands itself, with a number, to each
 * listener object created in the constructor.
 */
@SuppressWarnings("unchecked")
public final class DuelRankingBinding extends ResultPageBinding implements AnswerAdapter.Callback, CheckedCallback.Callback {

    /**
     * Ids of views that are only located, never bound. Their slots, 16 to 28, follow the 16 bound
     * slots, which gives the 29 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rankText, 16);
        sViewsWithIds.put(R.id.space_2, 17);
        sViewsWithIds.put(R.id.second_profile_hexagon, 18);
        sViewsWithIds.put(R.id.space_1, 19);
        sViewsWithIds.put(R.id.first_profile_hexagon, 20);
        sViewsWithIds.put(R.id.space_3, 21);
        sViewsWithIds.put(R.id.third_profile_hexagon, 22);
        sViewsWithIds.put(R.id.ever, 23);
        sViewsWithIds.put(R.id.monthly, 24);
        sViewsWithIds.put(R.id.separator, 25);
        sViewsWithIds.put(R.id.left_side_guideline, 26);
        sViewsWithIds.put(R.id.right_side_guideline, 27);
        sViewsWithIds.put(R.id.guideline4, 28);
    }
    /**
     * Bits 0x1 to 0x20 stand for points, the adapter field, the page list, the rankings, the view
     * model and a full invalidation. The higher bits are set only on the local copy inside
     * executeBindings. The all-ones start value is overwritten by invalidateAll in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout containerLayout;
    /**
     * Holds the second podium place, which is shown only when at least two rankings exist.
     */
    public final ConstraintLayout rootLayout;
    // listeners
    public final AnswerAdapter containerClickListener;
    public final AnswerAdapter rankClickListener;
    public final AnswerAdapter actionClickListener;
    public final CheckedCallback checkedChangeListener;

    public DuelRankingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private DuelRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives the bound views by slot index. The two layouts it does
        // not take are kept in this class's own fields below.
        super(bindingComponent, root,
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[5],
                (RadioGroup) bindings[14],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[15],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[11]);
        // Clearing each tag removes the marker the layout used to identify the view for binding.
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        this.photoImage.setTag(null);
        this.firstRow.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[10];
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.secondPointsText.setTag(null);
        this.periodGroup.setTag(null);
        this.bonusText.setTag(null);
        this.recyclerViewField.setTag(null);
        this.secondNameText.setTag(null);
        this.secondPhotoImage.setTag(null);
        this.thirdNameText.setTag(null);
        this.thirdPointsText.setTag(null);
        this.thirdPhotoImage.setTag(null);
        // Stored on the root so that the binding can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        containerClickListener = new AnswerAdapter(this, 3);
        rankClickListener = new AnswerAdapter(this, 2);
        actionClickListener = new AnswerAdapter(this, 1);
        checkedChangeListener = new CheckedCallback(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 satisfies every base mask in executeBindings, so the next pass rereads all
                // values and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(UserRankingViewModel ViewModel) {
        // Registering under local id 4 moves the observer from the old view model to the new one,
        // so a later change on it arrives in onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread every value taken from the view model.
            mDirtyFlags |= 0x10L;
        }
        // 41 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id tells which source changed: 0 for points, 1 for the adapter field, 2 for
        // the page list, 3 for the rankings and 4 for the view model. Each one sets its own dirty
        // bit, but only when fieldId is 0; any other fieldId reports no change.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> ViewModelPoints = (MutableLiveData<?>) object;
                boolean changed = false;
                // Case 0 is handled inline, but it follows the same fieldId 0 rule as the helpers
                // below.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ObservableField<?> ViewModelPagedListAdapter = (ObservableField<?>) object;
                return onChangeViewModelPagedListAdapter(fieldId);
            }
            case 2 : {
                LiveData<?> ViewModelPageList = (LiveData<?>) object;
                return onChangeViewModelPageList(fieldId);
            }
            case 3 : {
                MutableLiveData<?> ViewModelRankings = (MutableLiveData<?>) object;
                return onChangeViewModelRankings(fieldId);
            }
            case 4 : {
                UserRankingViewModel ViewModel = (UserRankingViewModel) object;
                return onChangeViewModel(fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true tells the caller that a rebind is needed; the bit that is set decides which
     * blocks of executeBindings run.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPagedListAdapter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPageList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelRankings(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets changes that arrive during the pass set
            // fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once here, and every later read in this pass uses this local.
        UserRankingViewModel viewModel = mViewModel;
        Function1 viewModelFriendClick = null;
        UserRankingAdapter pagedListAdapterGet = null;
        Integer viewModelPointsGetValue = null;
        List<UserRanking> viewModelPageListGetValue = null;
        List<UserRanking> viewModelRankingsGetValue = null;
        boolean viewModelRankingsGetValueSizeGe1 = false;
        boolean viewModelRankingsGetValueSizeGe2 = false;
        boolean viewModelRankingsGetValueSizeGe3 = false;
        int firstRowVisibility = 0;
        int secondRowVisibility = 0;
        int thirdRowVisibility = 0;

        // 0x3f covers the six base bits. Each inner mask joins 0x20 and 0x10 with the bits of its
        // own sources.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<UserRankingAdapter> viewModelPagedListAdapter = null;
                if (viewModel != null) {
                    // read viewModel.friendClick
                    viewModelFriendClick = viewModel.friendClick;
                    // read viewModel.pagedListAdapter
                    viewModelPagedListAdapter = viewModel.pagedListAdapter;
                }
                // Re-registering under id 1 follows whichever ObservableField the view model now
                // holds, or drops the observer when there is none.
                updateRegistration(1, viewModelPagedListAdapter);
                if (viewModelPagedListAdapter != null) {
                    pagedListAdapterGet = viewModelPagedListAdapter.get();
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData<Integer> viewModelPoints = null;
                LiveData<? extends List<UserRanking>> viewModelPageList = null;
                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.totalCount;
                    // read viewModel.pageList
                    viewModelPageList = viewModel.pagedList;
                }
                // Points and the page list share one block because both feed the scroll step
                // further down.
                updateLiveDataRegistration(0, viewModelPoints);
                updateLiveDataRegistration(2, viewModelPageList);
                if (viewModelPoints != null) {
                    // read viewModel.points.getValue()
                    viewModelPointsGetValue = viewModelPoints.getValue();
                }
                if (viewModelPageList != null) {
                    // read viewModel.pageList.getValue()
                    viewModelPageListGetValue = viewModelPageList.getValue();
                }
            }
            // 0x38 rereads the rankings and derives the podium flags from their size.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<List<UserRanking>> viewModelRankings = null;
                if (viewModel != null) {
                    // read viewModel.rankings
                    viewModelRankings = viewModel.rankings;
                }
                updateLiveDataRegistration(3, viewModelRankings);
                if (viewModelRankings != null) {
                    // read viewModel.rankings.getValue()
                    viewModelRankingsGetValue = viewModelRankings.getValue();
                }
                // A missing list counts as size 0, which hides all three podium rows.
                int viewModelRankingsGetValueSize = 0;
                if (viewModelRankingsGetValue != null) {
                    // read viewModel.rankings.getValue().size()
                    viewModelRankingsGetValueSize = viewModelRankingsGetValue.size();
                }
                viewModelRankingsGetValueSizeGe1 = viewModelRankingsGetValueSize >= 1;
                viewModelRankingsGetValueSizeGe2 = viewModelRankingsGetValueSize >= 2;
                viewModelRankingsGetValueSizeGe3 = viewModelRankingsGetValueSize >= 3;
                // These bits exist only in the local copy and decide which entries are read below.
                // A size of at least 1 enables get(0) through 0x80, 0x200 and 0x20000. A size of
                // at least 2 enables get(1), and at least 3 enables get(2). With two rankings, for
                // example, 0x80000, 0x200000 and 0x800000 stay clear, so the third-place block is
                // skipped.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelRankingsGetValueSizeGe1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelRankingsGetValueSizeGe2) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelRankingsGetValueSizeGe3) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // INVISIBLE keeps each row's space in the layout, so the podium keeps its shape
                // when places are empty.
                firstRowVisibility = viewModelRankingsGetValueSizeGe1 ? View.VISIBLE : View.INVISIBLE;
                secondRowVisibility = viewModelRankingsGetValueSizeGe2 ? View.VISIBLE : View.INVISIBLE;
                thirdRowVisibility = viewModelRankingsGetValueSizeGe3 ? View.VISIBLE : View.INVISIBLE;
            }
        }

        String firstPoints = null;
        String firstPhotoUrl = null;
        String firstName = null;
        // 0x20280 joins the three bits that are set when the list has an entry 0. Each field below
        // then checks its own bit.
        if ((dirtyFlags & 0x20280L) != 0) {
            UserRanking viewModelRankingsGetValueGetZero = null;
            if (viewModelRankingsGetValue != null) {
                // read viewModel.rankings.getValue().get(0)
                viewModelRankingsGetValueGetZero = viewModelRankingsGetValue.get(0);
            }
            if ((dirtyFlags & 0x200L) != 0 && viewModelRankingsGetValueGetZero != null) {
                firstName = viewModelRankingsGetValueGetZero.getName();
            }
            if ((dirtyFlags & 0x80L) != 0 && viewModelRankingsGetValueGetZero != null) {
                firstPhotoUrl = viewModelRankingsGetValueGetZero.getPhotoUrl();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                int points = 0;
                if (viewModelRankingsGetValueGetZero != null) {
                    points = viewModelRankingsGetValueGetZero.getPoints();
                }
                // The points string resource serves as the format, and a null entry formats as 0
                // points.
                firstPoints = String.format(pointsText.getResources().getString(R.string.points), points);
            }
        }

        String thirdPhotoUrl = null;
        String thirdName = null;
        String thirdPoints = null;
        // This block is entered only when the list holds at least three entries, so get(2) has an
        // element to return.
        if ((dirtyFlags & 0xa80000L) != 0) {
            UserRanking viewModelRankingsGetValueGetTwo = null;
            if (viewModelRankingsGetValue != null) {
                // read viewModel.rankings.getValue().get(2)
                viewModelRankingsGetValueGetTwo = viewModelRankingsGetValue.get(2);
            }
            if ((dirtyFlags & 0x800000L) != 0 && viewModelRankingsGetValueGetTwo != null) {
                thirdPhotoUrl = viewModelRankingsGetValueGetTwo.getPhotoUrl();
            }
            if ((dirtyFlags & 0x80000L) != 0 && viewModelRankingsGetValueGetTwo != null) {
                thirdName = viewModelRankingsGetValueGetTwo.getName();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                int points = 0;
                if (viewModelRankingsGetValueGetTwo != null) {
                    points = viewModelRankingsGetValueGetTwo.getPoints();
                }
                thirdPoints = String.format(thirdPointsText.getResources().getString(R.string.points), points);
            }
        }

        String secondPhotoUrl = null;
        String secondPoints = null;
        String secondName = null;
        // The same guard applies to second place: the bits of 0x20008800 are set only when at
        // least two entries exist.
        if ((dirtyFlags & 0x20008800L) != 0) {
            UserRanking viewModelRankingsGetValueGetOne = null;
            if (viewModelRankingsGetValue != null) {
                // read viewModel.rankings.getValue().get(1)
                viewModelRankingsGetValueGetOne = viewModelRankingsGetValue.get(1);
            }
            if ((dirtyFlags & 0x8000L) != 0 && viewModelRankingsGetValueGetOne != null) {
                secondName = viewModelRankingsGetValueGetOne.getName();
            }
            if ((dirtyFlags & 0x20000000L) != 0 && viewModelRankingsGetValueGetOne != null) {
                secondPhotoUrl = viewModelRankingsGetValueGetOne.getPhotoUrl();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                int points = 0;
                if (viewModelRankingsGetValueGetOne != null) {
                    points = viewModelRankingsGetValueGetOne.getPoints();
                }
                secondPoints = String.format(secondPointsText.getResources().getString(R.string.points), points);
            }
        }

        // podium places that are not filled show nothing
        if ((dirtyFlags & 0x38L) != 0) {
            if (!viewModelRankingsGetValueSizeGe1) {
                firstPhotoUrl = null;
                firstName = null;
                firstPoints = null;
            }
            if (!viewModelRankingsGetValueSizeGe2) {
                secondPoints = null;
                secondName = null;
                secondPhotoUrl = null;
            }
            if (!viewModelRankingsGetValueSizeGe3) {
                thirdName = null;
                thirdPoints = null;
                thirdPhotoUrl = null;
            }
        } else {
            // When the rankings were not reread, the podium values are cleared here, and the write
            // step below is skipped in that case too.
            secondPoints = null;
            secondName = null;
            thirdPhotoUrl = null;
            thirdName = null;
            secondPhotoUrl = null;
            firstPoints = null;
            firstPhotoUrl = null;
            firstName = null;
            thirdPoints = null;
        }

        // Podium views are written only on passes that reread the rankings, so a change to points
        // or the adapter leaves them as they are.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, firstName);
            TextViewBindingAdapter.setText(this.pointsText, firstPoints);
            // Each photo goes through loadImage with the chosen URL, which is null for an empty
            // place.
            BindingAdaptersKt.loadImage(this.photoImage, firstPhotoUrl, null);
            this.firstRow.setVisibility(firstRowVisibility);
            this.containerLayout.setVisibility(thirdRowVisibility);
            this.rootLayout.setVisibility(secondRowVisibility);
            TextViewBindingAdapter.setText(this.secondPointsText, secondPoints);
            TextViewBindingAdapter.setText(this.secondNameText, secondName);
            BindingAdaptersKt.loadImage(this.secondPhotoImage, secondPhotoUrl, null);
            TextViewBindingAdapter.setText(this.thirdNameText, thirdName);
            TextViewBindingAdapter.setText(this.thirdPointsText, thirdPoints);
            BindingAdaptersKt.loadImage(this.thirdPhotoImage, thirdPhotoUrl, null);
        }
        // Listeners are attached only on a full pass (0x20). invalidateAll sets that bit, and the
        // constructor's call covers the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstRow.setOnClickListener(rankClickListener);
            this.containerLayout.setOnClickListener(containerClickListener);
            this.periodGroup.setOnCheckedChangeListener(checkedChangeListener);
            this.bonusText.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // scroll the list to the entry whose position matches viewModel.points
            RecyclerView view = this.recyclerViewField;
            // The search runs only while the view model's firstLoad is true and points has a
            // value. Points is compared with each entry's getPosition, not with the list index.
            // For example, with points 42 and entries at positions 40, 41 and 42, the loop stops
            // at index 2 and scrolls there; no match leaves the list where it is.
            if (viewModel != null && viewModel.firstLoad && viewModelPointsGetValue != null) {
                int position = viewModelPointsGetValue.intValue();
                if (viewModelPageListGetValue != null) {
                    int index = -1;
                    int current = 0;
                    Iterator<UserRanking> iterator = viewModelPageListGetValue.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getPosition() == position) {
                            index = current;
                            break;
                        }
                        current++;
                    }
                    if (index != -1) {
                        view.smoothScrollToPosition(index);
                    }
                }
            }
        }
        // The click handler is set on the adapter before the adapter is attached. A null adapter
        // detaches the current one from the RecyclerView.
        if ((dirtyFlags & 0x32L) != 0) {
            RecyclerView view = this.recyclerViewField;
            if (pagedListAdapterGet != null) {
                pagedListAdapterGet.clickListener = viewModelFriendClick;
            }
            view.setAdapter(pagedListAdapterGet);
        }
    }

    // callback impls
    @Override
    public final void onButtonClick(int sourceId) {
        // Each case reads the view model, its friendClick and the current rankings at click time,
        // and does nothing if any of them is null. Number 1 (the bonus text) passes entry 1,
        // number 2 (the first row) passes entry 0, and number 3 (the container) passes entry 2.
        switch(sourceId) {
            case 1: {
                UserRankingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function1 viewModelFriendClick = viewModel.friendClick;
                    if (viewModelFriendClick != null) {
                        LiveData<List<UserRanking>> viewModelRankings = viewModel.rankings;
                        if (viewModelRankings != null) {
                            List<UserRanking> viewModelRankingsGetValue = viewModelRankings.getValue();
                            if (viewModelRankingsGetValue != null) {
                                viewModelFriendClick.invoke(viewModelRankingsGetValue.get(1));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                UserRankingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function1 viewModelFriendClick = viewModel.friendClick;
                    if (viewModelFriendClick != null) {
                        LiveData<List<UserRanking>> viewModelRankings = viewModel.rankings;
                        if (viewModelRankings != null) {
                            List<UserRanking> viewModelRankingsGetValue = viewModelRankings.getValue();
                            if (viewModelRankingsGetValue != null) {
                                viewModelFriendClick.invoke(viewModelRankingsGetValue.get(0));
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                UserRankingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function1 viewModelFriendClick = viewModel.friendClick;
                    if (viewModelFriendClick != null) {
                        LiveData<List<UserRanking>> viewModelRankings = viewModel.rankings;
                        if (viewModelRankings != null) {
                            List<UserRanking> viewModelRankingsGetValue = viewModelRankings.getValue();
                            if (viewModelRankingsGetValue != null) {
                                viewModelFriendClick.invoke(viewModelRankingsGetValue.get(2));
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onToggleChecked(int checkedId) {
        // The received id goes straight to setRankingPeriod. Before a view model is set, the
        // change is ignored.
        UserRankingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setRankingPeriod(checkedId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 41 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((UserRankingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
