package app.ui

import androidx.lifecycle.Observer
import app.usecase.UpdateInProgressLevelState
import app.usecase.UpdatePlayerProgressStatus
import app.usecase.UpdateReachNextLevelDetails
import hu.mibebex.spektrumkviz.model.User
import kotlinx.coroutines.launch

/**
 * LevelsViewModel's observer of the stored user (its field user; R8 had merged it into a library
 * lambda group as kind 4). For each user it reads, on the view model's DatabaseHolder, the
 * player's status, the next-level details and the in-progress level (status rows are keyed by the
 * email stored as userId) into playerStatus, nextLevel and inProgressLevel.
 */
class LevelsUserObserver(private val owner: LevelsViewModel) : Observer<User?> {
	override fun onChanged(value: User?) {
		val user = value ?: return
		val holder = owner.getInteractor()
		holder.launch {
			UpdatePlayerProgressStatus(holder, user.email, { owner.playerStatus.set(it) })()
			UpdateReachNextLevelDetails(holder, user.email, { NextLevelObserver(owner).invoke(it) })()
			UpdateInProgressLevelState(holder, user.email, { InProgressLevelCallback(owner).invoke(it) })()
		}
	}
}
