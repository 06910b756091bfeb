package app.usecase

import hu.mibebex.spektrumkviz.model.NextLevel

/**
 * Loads the details about reaching the next level from the database and passes them to
 * the callback.
 */
class UpdateReachNextLevelDetails(
    private val database: DatabaseHolder,
    private val profileId: String,
    private val callback: (NextLevel) -> Unit
) {
    suspend operator fun invoke() {
        // The callback runs in the caller's coroutine context, since no dispatcher switch happens
        // here.
        callback(database.database.getDao().findNextLevel(profileId))
    }
}
