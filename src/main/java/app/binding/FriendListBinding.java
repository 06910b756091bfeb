/*
 * Binds a FriendsViewModel to a friend RecyclerView and a clickable info holder. The view model is
 * observed in slot 0 (bit 1), its friends ObservableField in slot 1 (bit 2), and invalidateAll
 * sets bit 4. executeBindings builds a new FriendListAdapter for any dirty bit and passes it, with
 * the friend selection function, to setCategoryAdapter. Only the view model and full-rebind bits
 * reattach the click listener on the info holder. A click on the holder launches a GetInviteUrl
 * task on the view model's FriendUseCase, with a ShareInviteAction for the clicked view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.ui.FriendsViewModel;
import app.ui.ShareInviteAction;
import app.ui.list.FriendListAdapter;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;
import app.usecase.GetInviteUrl;
import app.util.BindingAdaptersKt;

import hu.mibebex.spektrumkviz.R;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FriendListBinding extends FriendListBindingBase
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created on the first bind that has a view model and kept afterwards; each such bind only
     * swaps the view model it points to.
     */
    public FriendClickListener friendClickListener;
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1L;

    static
    {
        // Id-mapped views use indexes 3 to 9. Index 0 is the root frame, 1 the friend list and 2
        // the info holder.
        viewIdMap.put(R.id.friend_list_inf_holder, 3);
        viewIdMap.put(R.id.friend_list_page_root, 4);
        viewIdMap.put(R.id.page_title_text, 5);
        viewIdMap.put(R.id.separator, 6);
        viewIdMap.put(R.id.left_side_guideline, 7);
        viewIdMap.put(R.id.right_side_guideline, 8);
        viewIdMap.put(R.id.guideline, 9);
    }

    public FriendListBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }
    private FriendListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Only the friend list and the info holder are kept in the base class; the other looked-up
        // views are not stored.
        super(bindingComponent, view, (RecyclerView) bindings[1], (LinearLayout) bindings[2]);
        NestedScrollView friendListInfoHolder = (NestedScrollView) bindings[3];
        ConstraintLayout friendListPageRoot = (ConstraintLayout) bindings[4];
        Guideline guideline = (Guideline) bindings[9];
        Guideline leftSideGuideline = (Guideline) bindings[7];
        TextView pageTitleText = (TextView) bindings[5];
        Guideline rightSideGuideline = (Guideline) bindings[8];
        View separator = (View) bindings[6];
        this.friendList.setTag(null);
        this.infoHolder.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FriendsViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, and each of them rebuilds the adapter.
        long dirtyFlagsDep0 = flags & 7L;
        FriendListAdapter adapter = null;
        FriendClickListener friendClickListener;
        Function1 challengeState;
        // Mask 5 covers view model (1) and full rebind (4). Flags 2, a friends-only change, gives
        // 2 & 5 = 0, so the click listener is left as it is.
        long dirtyFlagsDep1 = flags & 5L;
        if (dirtyFlagsDep0 != 0L)
        {
            if (dirtyFlagsDep1 != 0L && viewModel != null)
            {
                // the listener is created once and reused for later view models
                friendClickListener = this.friendClickListener;
                if (friendClickListener == null)
                {
                    friendClickListener = new FriendClickListener();
                    this.friendClickListener = friendClickListener;
                }
                friendClickListener.viewModel = viewModel;
            }
            else
            {
                // With no view model the listener is null, and the setOnClickListener call below
                // removes any earlier one.
                friendClickListener = null;
            }
            ObservableField friendsModel;
            if (viewModel != null)
            {
                friendsModel = viewModel.friends;
                challengeState = viewModel.onFriendSelected;
            }
            else
            {
                friendsModel = null;
                challengeState = null;
            }
            // Slot 1 is re-registered on every pass so later friends updates set bit 2; null drops
            // the old registration.
            updateRegistration(1, friendsModel);
            List friends;
            if (friendsModel != null)
            {
                friends = (List) friendsModel.get();
            }
            else
            {
                friends = null;
            }
            if (viewModel != null)
            {
                // A null list still gets an adapter, built on CollectionsKt.emptyList() and with no
                // duel listener set.
                if (friends != null)
                {
                    adapter = new FriendListAdapter(friends);
                    // duelListener is set only when the list is present.
                    adapter.duelListener = viewModel.onChallengeFriend;
                }
                else
                {
                    adapter = new FriendListAdapter(CollectionsKt.emptyList());
                }
            }
        }
        else
        {
            friendClickListener = null;
            challengeState = null;
        }
        if (dirtyFlagsDep0 != 0L)
        {
            BindingAdaptersKt.setCategoryAdapter(this.friendList, adapter, challengeState);
        }
        if (dirtyFlagsDep1 != 0L)
        {
            // Runs only for bits 1 or 4, and uses the listener prepared above, which may be null.
            this.infoHolder.setOnClickListener(friendClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is the view model and slot 1 is the friends field, matching the
        // updateRegistration calls. Any other slot returns false.
        switch(localFieldId)
        {
            case 0:
                return onChangeViewModel((FriendsViewModel) object, fieldId);
            case 1:
                ObservableField friendsModel = (ObservableField) object;
                return onChangeFriendsModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FriendsViewModel ViewModel, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeFriendsModel(int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FriendsViewModel viewModel)
    {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 1L;
        }
        // 14 is the variable id that setVariable routes here.
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Click handler for the info holder. It reads the FriendUseCase from the view model's
     * friendsModel, builds a ShareInviteAction for the view model and the clicked view, and
     * launches a GetInviteUrl task with it through BaseUseCase.launch. The getClass() calls act as
     * null checks: if there is no view model, or friendsModel yields null, the click throws
     * NullPointerException. The binding attaches the listener only after setting a non-null view
     * model.
     */
    public static final class FriendClickListener implements View.OnClickListener
    {
        public FriendsViewModel viewModel;

        @Override
        public final void onClick(View view)
        {
            FriendsViewModel clickHandler = this.viewModel;
            clickHandler.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            FriendUseCase currentModel = (FriendUseCase) clickHandler.friendsModel.getValue();
            ShareInviteAction action = new ShareInviteAction(clickHandler, view);
            currentModel.getClass();
            BaseUseCase.launch(currentModel, null, new GetInviteUrl(currentModel, action, null), 3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 14 is rejected with false.
        if (14 == variableId) {
            setViewModel((FriendsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
