package app.usecase

import hu.mibebex.spektrumkviz.model.PlayerStatus

/**
 * Loads the player's status from the database and passes it to the callback.
 */
class UpdatePlayerProgressStatus(
    private val database: DatabaseHolder,
    private val profileId: String,
    private val callback: (PlayerStatus) -> Unit
) {
    suspend operator fun invoke() {
        // The callback runs in the caller's coroutine context, since no dispatcher switch happens
        // here.
        callback(database.get().getDao().findPlayerStatus(profileId))
    }
}
