package app.ui;

import androidx.lifecycle.LiveData;

import app.ui.dialog.FriendRequestDialog;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PagingState;
import hu.mibebex.spektrumkviz.model.UserRanking;
import app.ui.list.UserRankingAdapter;
import paging.RankingDataSourceFactory;
import app.util.UtilKt;

import java.util.Arrays;
import java.util.List;

/**
 * Ranking list backed by a paged data source. Changing the period detaches everything and binds a
 * new paged list and adapter.
 */
public final class UserRankingViewModel extends BaseViewModel {
    public androidx.lifecycle.f_2 pagedList;
    public final RankingDataSourceFactory dataSourceFactory = new RankingDataSourceFactory();
    public final androidx.lifecycle.f0_2<List<UserRanking>> rankings = dataSourceFactory.getDataSource().rankings;
    public final androidx.lifecycle.f0_2<Integer> totalCount = dataSourceFactory.getDataSource().totalCount;
    public final androidx.lifecycle.f0_2<PagingState> pagingState = dataSourceFactory.getDataSource().pagingState;
    public final androidx.lifecycle.f0_2<PagingState> loadingState = dataSourceFactory.getDataSource().loadingState;
    public final androidx.databinding.n_2<UserRankingAdapter> pagedListAdapter = new androidx.databinding.n_2<>();
    public final ListPositionObserver sizeObserver = new ListPositionObserver(this);
    public final androidx.lifecycle.m_2 pagedListObserver = new androidx.lifecycle.m_2(3, this);
    public final TopPagingStateObserver topStateObserver = new TopPagingStateObserver(this);
    public final BottomPagingStateObserver bottomStateObserver = new BottomPagingStateObserver(this);
    /**
     * Set back to true every time removeObservers runs.
     */
    public boolean firstLoad = true;
    public final RankingChallengeAlert rankingClick;
    public final RankingFriendOpener friendClick;

    /**
     * Opens the friend request dialog for the clicked ranked user, passing their id under
     * friendId.
     */
    final class RankingFriendOpener extends xc.k_2 implements wc.l_2 {
        @Override
        public final Object j(Object obj) {
            try {
                UserRanking user = (UserRanking) obj;
                kc.f_2[] arguments = new kc.f_2[1];
                int dialogId = FriendRequestDialog.defaultId;
                Integer userId = user.getUserId();
                arguments[0] = new kc.f_2<>("friendId", userId);
                Object newInstance = FriendRequestDialog.class.newInstance();
                ((androidx.fragment.app.p_2) newInstance).V(androidx.lifecycle.v0_2.h(Arrays.copyOf(arguments, 1)));
                FriendRequestDialog friendRequest = (FriendRequestDialog) newInstance;
                UserRankingViewModel.this.getNavigationService().showDialog(friendRequest);
                return kc.l_2.a;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        RankingFriendOpener() {
            super(1);
        }
    }

    public UserRankingViewModel() {
        // rankingClick must be assigned before bindPagedList, which hands it to the new adapter as
        // detailListener.
        this.rankingClick = new RankingChallengeAlert();
        bindPagedList();
        this.pagingState.f(this.topStateObserver);
        this.loadingState.f(this.bottomStateObserver);
        this.friendClick = new RankingFriendOpener();
    }

    /**
     * Handles the data source's job first when one exists. It then detaches the count, paged list
     * and paging state observers and resets firstLoad.
     */
    private final void removeObservers() {
        fd.b1_2 job = this.dataSourceFactory.getDataSource().scope.t.b(fd.b1_2.b_2.t);
        if (job != null) {
            b6.a_2.o(job);
        }
        this.totalCount.j(this.sizeObserver);
        LiveData data = this.pagedList;
        if (data != null) {
            data.j(this.pagedListObserver);
        }
        this.pagingState.j(this.topStateObserver);
        this.loadingState.j(this.bottomStateObserver);
        this.firstLoad = true;
    }

    public final void bindPagedList() {
        e1.i_2.b_2 config = new e1.i_2.b_2(false, 100, 5, 100);
        RankingDataSourceFactory factory = this.dataSourceFactory;
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        androidx.lifecycle.f_2 livePagedList = new e1.g_2(factory, config).b;
        this.pagedList = livePagedList;
        // Every bind creates and publishes a new adapter, so pagedListAdapter always matches the
        // current paged list.
        UserRankingAdapter userRankingAdapter = new UserRankingAdapter(livePagedList);
        userRankingAdapter.detailListener = this.rankingClick;
        this.pagedListAdapter.g(userRankingAdapter);
        this.totalCount.f(this.sizeObserver);
        LiveData data = this.pagedList;
        if (data != null) {
            data.f(this.pagedListObserver);
        }
    }

    /**
     * Any id other than R.id.monthly selects the non-monthly ranking. The flag is set before
     * rebinding so the new list loads with it.
     */
    public final void setRankingPeriod(int i) {
        this.dataSourceFactory.getDataSource().monthly = i == R.id.monthly;
        removeObservers();
        bindPagedList();
    }

    /**
     * Detaches the observers registered by this view model.
     */
    @Override
    public final void j() {
        removeObservers();
    }

    /**
     * Shows a yes/cancel alert naming the ranked user. Only yes proceeds, through
     * ChallengeConfirmListener.
     */
    final class RankingChallengeAlert extends xc.k_2 implements wc.l_2 {
        @Override
        public final Object j(Object obj) {
            UserRanking userRanking = (UserRanking) obj;
            UserRankingViewModel userRankingViewModel = UserRankingViewModel.this;
            UtilKt.showAlertDialog(userRankingViewModel.getNavigationService().getActivity(), R.string.start_challenge_alert, userRanking.getName(), R.string.dialog_yes, new ChallengeConfirmListener(userRanking, userRankingViewModel), R.string.dialog_cancel, 192);
            return kc.l_2.a;
        }

        RankingChallengeAlert() {
            super(1);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
