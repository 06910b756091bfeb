package app.usecase

import hu.mibebex.spektrumkviz.model.PlayerStatus

suspend fun DashboardUseCase.updatePlayerProgressStatus(userEmail: String, success: (playerProgressStatus: PlayerStatus) -> Unit) {
    // Status rows are keyed by the email stored as userId.
    val playerProgressStatus = database.quizRepository.findPlayerStatus(userEmail)
    success(playerProgressStatus)
}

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
        callback(database.database.getDao().findPlayerStatus(profileId))
    }
}
