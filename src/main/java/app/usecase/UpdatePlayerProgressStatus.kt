package app.usecase

import hu.mibebex.spektrumkviz.model.PlayerStatus

suspend fun DashboardUseCase.updatePlayerProgressStatus(userEmail: String, success: (playerProgressStatus: PlayerStatus) -> Unit) {
    // Status rows are keyed by the email stored as userId.
    val playerProgressStatus = database.quizRepository.findPlayerStatus(userEmail)
    success(playerProgressStatus)
}
