package paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.ApiService
import app.util.await
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.model.PagingState
import hu.mibebex.spektrumkviz.model.UserRanking
import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService
import hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest
import hu.mibebex.spektrumkviz.services.network.request.Pagening
import hu.mibebex.spektrumkviz.services.network.response.LeaderboardPageResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Leaderboard pages for UserRankingViewModel, keyed by rank position. The first page is the one
 * around the user's own position; earlier pages load upwards (pagingState, the top spinner) and
 * later ones downwards (loadingState, the bottom spinner). The podium goes to rankings and the
 * user's own position to totalCount (UserRankingAdapter.selectedPosition). monthly picks the
 * monthly board. The live data and monthly carry over to the next source the factory creates.
 */
class RankingDataSource(previous: RankingDataSource? = null) : PageKeyedDataSource<Int, UserRanking>(), KoinComponent {

    private val api: ApiService by inject()
    private val firebaseAuth: FirebaseAuth by inject()
    private val errorHandlerService: ErrorHandlerService by inject()

    @JvmField val rankings: MutableLiveData<List<UserRanking>> = previous?.rankings ?: MutableLiveData()
    @JvmField val totalCount: MutableLiveData<Int> = previous?.totalCount ?: MutableLiveData()
    @JvmField val pagingState: MutableLiveData<PagingState> = previous?.pagingState ?: MutableLiveData()
    @JvmField val loadingState: MutableLiveData<PagingState> = previous?.loadingState ?: MutableLiveData()
    @JvmField var monthly: Boolean = previous?.monthly ?: false

    /** Cancelled by UserRankingViewModel when the period changes or the screen goes. */
    @JvmField val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> errorHandlerService.handleError(e) }
    )

    private suspend fun loadPage(size: Int, pagening: Pagening?): LeaderboardPageResponse {
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
        val request = LeaderboardPageRequest(size, pagening)
        val bearer = "Bearer $token"
        return if (monthly) api.getMonthlyLeaderboard("v1", request, bearer) else api.getLeaderboard("v1", request, bearer)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UserRanking>) {
        scope.launch {
            val page = loadPage(params.requestedLoadSize, null)
            rankings.postValue(page.topUsers)
            totalCount.postValue(page.yourPosition)
            callback.onResult(page.users, before(page.users), after(page.users, page.usersCount))
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UserRanking>) {
        pagingState.postValue(PagingState.Loading)
        scope.launch {
            try {
                val page = loadPage(params.requestedLoadSize, Pagening(false, params.key))
                callback.onResult(page.users, before(page.users))
            } finally {
                pagingState.postValue(PagingState.Loaded)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserRanking>) {
        loadingState.postValue(PagingState.Loading)
        scope.launch {
            try {
                val page = loadPage(params.requestedLoadSize, Pagening(true, params.key))
                callback.onResult(page.users, after(page.users, page.usersCount))
            } finally {
                loadingState.postValue(PagingState.Loaded)
            }
        }
    }

    /** Position (from 0) to load upwards from, or null at the first rank. */
    private fun before(users: List<UserRanking>): Int? = users.firstOrNull()?.position?.takeIf { it > 0 }

    /** Position to load downwards from, or null at the last rank. */
    private fun after(users: List<UserRanking>, usersCount: Int): Int? = users.lastOrNull()?.position?.takeIf { it < usersCount - 1 }
}
