/*
 * Drives the paged user ranking. bindPagedList builds a LiveData of PagedList from
 * RankingDataSourceFactory, wraps it in a UserRankingAdapter published through pagedListAdapter,
 * and attaches forever-observers on totalCount and the paged list. observeForever is not tied to a
 * lifecycle, so removeObservers must detach each observer; setRankingPeriod and onCleared both
 * call it, and setRankingPeriod then rebinds. A tapped ranking row shows a challenge alert, and
 * friendClick shows the friend request dialog.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.ui.dialog.FriendRequestDialog;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PagingState;
import hu.mibebex.spektrumkviz.model.UserRanking;
import app.ui.list.UserRankingAdapter;
import paging.RankingDataSourceFactory;
import app.util.UtilKt;

import java.util.Arrays;
import java.util.List;
import androidx.core.os.BundleKt;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class UserRankingViewModel extends BaseViewModel {
    public LiveData pagedList;
    /**
     * Declared before the fields below, which read their LiveData from its data source during
     * initialization; placed lower, it would still be null there and those reads would fail.
     */
    public final RankingDataSourceFactory dataSourceFactory = new RankingDataSourceFactory();
    public final MutableLiveData<List<UserRanking>> rankings = dataSourceFactory.getDataSource().rankings;
    public final MutableLiveData<Integer> totalCount = dataSourceFactory.getDataSource().totalCount;
    public final MutableLiveData<PagingState> pagingState = dataSourceFactory.getDataSource().pagingState;
    public final MutableLiveData<PagingState> loadingState = dataSourceFactory.getDataSource().loadingState;
    public final ObservableField<UserRankingAdapter> pagedListAdapter = new ObservableField<>();
    public final ListPositionObserver sizeObserver = new ListPositionObserver(this);
    public final PagedListObserver pagedListObserver = new PagedListObserver(this);
    /**
     * Registered on pagingState, while bottomStateObserver is registered on loadingState, in the
     * constructor and again in setRankingPeriod.
     */
    public final TopPagingStateObserver topStateObserver = new TopPagingStateObserver(this);
    public final BottomPagingStateObserver bottomStateObserver = new BottomPagingStateObserver(this);
    public boolean firstLoad = true;
    public final RankingChallengeAlert rankingClick;
    public final RankingFriendOpener friendClick;

    /**
     * Shows FriendRequestDialog for the tapped user, with the user's id under the key friendId;
     * reflective failures escape unchecked through sneakyThrow.
     */
    final class RankingFriendOpener extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            try {
                UserRanking user = (UserRanking) obj;
                Pair[] arguments = new Pair[1];
                int dialogId = FriendRequestDialog.COMPANION;
                Integer userId = user.getUserId();
                arguments[0] = new Pair<>("friendId", userId);
                Object newInstance = FriendRequestDialog.class.newInstance();
                ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                FriendRequestDialog friendRequest = (FriendRequestDialog) newInstance;
                UserRankingViewModel.this.getNavigationService().showDialog(friendRequest);
                return Unit.INSTANCE;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        RankingFriendOpener() {
            super(1);
        }
    }

    public UserRankingViewModel() {
        // Must be created before bindPagedList, which hands it to the adapter as detailListener;
        // created after it, the adapter would get null.
        this.rankingClick = new RankingChallengeAlert();
        bindPagedList();
        this.pagingState.observeForever(this.topStateObserver);
        this.loadingState.observeForever(this.bottomStateObserver);
        this.friendClick = new RankingFriendOpener();
    }

    private final void removeObservers() {
        // Cancels the data source's coroutine Job, if its scope has one, so work for the old list
        // stops before the observers are detached.
        Job job = (Job) this.dataSourceFactory.getDataSource().scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
        this.totalCount.removeObserver(this.sizeObserver);
        LiveData data = this.pagedList;
        if (data != null) {
            data.removeObserver(this.pagedListObserver);
        }
        this.pagingState.removeObserver(this.topStateObserver);
        this.loadingState.removeObserver(this.bottomStateObserver);
        this.firstLoad = true;
    }

    public final void bindPagedList() {
        // Pages hold 100 items with no placeholders. With a prefetch distance of 5, the next page
        // is requested once a bound item lies within 5 of the loaded end, near item 95 of the
        // first 100.
        PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(100).setPrefetchDistance(5).setInitialLoadSizeHint(100).build();
        RankingDataSourceFactory factory = this.dataSourceFactory;
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        LiveData livePagedList = new LivePagedListBuilder(factory, config).build();
        this.pagedList = livePagedList;
        UserRankingAdapter userRankingAdapter = new UserRankingAdapter(livePagedList);
        userRankingAdapter.detailListener = this.rankingClick;
        this.pagedListAdapter.set(userRankingAdapter);
        // observeForever delivers any current value at once, so the adapter is set first and
        // ListPositionObserver does not drop that value.
        this.totalCount.observeForever(this.sizeObserver);
        LiveData data = this.pagedList;
        if (data != null) {
            data.observeForever(this.pagedListObserver);
        }
    }

    public final void setRankingPeriod(int i) {
        // Only the R.id.monthly id selects the monthly ranking, and any other id clears the flag.
        // It is set before rebinding so that the new list loads with it.
        this.dataSourceFactory.getDataSource().monthly = i == R.id.monthly;
        removeObservers();
        bindPagedList();
        // bindPagedList does not attach the paging-state observers, so they are reattached here
        // after removeObservers took them off.
        this.pagingState.observeForever(this.topStateObserver);
        this.loadingState.observeForever(this.bottomStateObserver);
    }

    @Override
    public final void onCleared() {
        removeObservers();
    }

    /**
     * Shows a yes/cancel alert naming the tapped user; the yes button runs a
     * ChallengeConfirmListener for that ranking.
     */
    final class RankingChallengeAlert extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            UserRanking userRanking = (UserRanking) obj;
            UserRankingViewModel userRankingViewModel = UserRankingViewModel.this;
            UtilKt.showAlertDialog(userRankingViewModel.getNavigationService().getActivity(), R.string.start_challenge_alert, userRanking.getName(), R.string.dialog_yes, new ChallengeConfirmListener(userRanking, userRankingViewModel), R.string.dialog_cancel, 192);
            return Unit.INSTANCE;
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
