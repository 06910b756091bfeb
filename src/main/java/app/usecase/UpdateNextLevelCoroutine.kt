/*
 * Looks up the stored next level for uid and passes it to onSuccess.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.NextLevel

suspend fun DashboardUseCase.updateReachNextLevelDetails(uid: String, onSuccess: (NextLevel) -> Unit) {
    val level = database.dao.findNextLevel(uid)
    onSuccess.invoke(level)
}
