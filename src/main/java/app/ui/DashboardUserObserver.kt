package app.ui

import androidx.lifecycle.Observer
import app.usecase.updatePlayerProgressStatus
import app.usecase.updateReachNextLevelDetails
import hu.mibebex.spektrumkviz.model.User
import kotlinx.coroutines.launch

/**
 * DashboardViewModel's observer of the stored user (userLiveData; R8 had merged it into a library
 * lambda group as kind 1). For each user it reads, on the dashboard use case, the player's
 * progress status into playerStatuses and the next-level details into nextLevels (status rows are
 * keyed by the email stored as userId).
 */
class DashboardUserObserver(private val owner: DashboardViewModel) : Observer<User?> {
	override fun onChanged(value: User?) {
		val user = value ?: return
		val useCase = owner.getViewModel()
		useCase.launch {
			useCase.updatePlayerProgressStatus(user.email) { owner.playerStatuses.set(it) }
			useCase.updateReachNextLevelDetails(user.email) { NextLevelObserver2(owner).invoke(it) }
		}
	}
}
