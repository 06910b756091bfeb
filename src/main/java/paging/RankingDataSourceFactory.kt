package paging

import androidx.paging.DataSource
import hu.mibebex.spektrumkviz.model.UserRanking

/**
 * Hands LivePagedListBuilder the leaderboard source. dataSource is the current one, which
 * UserRankingViewModel reads (live data, monthly, scope); each rebuild after the first gets a
 * fresh source that keeps the same live data and period.
 */
class RankingDataSourceFactory : DataSource.Factory<Int, UserRanking>() {
    var dataSource = RankingDataSource()
        private set

    private var created = false

    override fun create(): DataSource<Int, UserRanking> {
        if (created) {
            dataSource = RankingDataSource(dataSource)
        }
        created = true
        return dataSource
    }
}
