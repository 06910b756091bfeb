/*
 * Reads the player's level, points and the level table from the user DAO, then reports progress
 * toward the next level through the onLevelUpdated callback, once per invoke.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.InProgressUserLevel

class UpdateInProgressLevelState(private val useCase: DatabaseHolder, private val userId: String, private val onLevelUpdated: (InProgressUserLevel) -> Unit) {

    suspend operator fun invoke() {

        val database = useCase.database

        val playerStatus = database.userDao().findPlayerStatus(userId)
        val userStatus = database.userDao().findNextLevel(userId)
        val levels = database.userDao().getUserLevels()
        // Level 3 needing 200 points gives 200 here. A level missing from the table gives 0.
        val currentLevelPoints = levels.firstOrNull { it.level == playerStatus.level }?.requiredPoints ?: 0

        // Without a next level, report the current level with no progress.
        levels.firstOrNull { it.level == (playerStatus.level + 1) }?.let {
            onLevelUpdated(InProgressUserLevel(it.level, it.requiredPoints, userStatus.points, currentLevelPoints))
        } ?: onLevelUpdated(
            InProgressUserLevel(playerStatus.level, 0, 0, currentLevelPoints)
        )
    }
}
