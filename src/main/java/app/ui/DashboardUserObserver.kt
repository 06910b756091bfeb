package app.ui

import androidx.lifecycle.Observer
import app.ui.dialog.AszfDialog
import app.usecase.updatePlayerProgressStatus
import app.usecase.updateReachNextLevelDetails
import hu.mibebex.spektrumkviz.model.User
import kotlinx.coroutines.launch

/**
 * DashboardViewModel's observer of the stored user (userLiveData; R8 had merged it into a library
 * lambda group as kind 1). For each user it reads, on the dashboard use case, the player's
 * progress status into playerStatuses and the next-level details into nextLevels (status rows are
 * keyed by the email stored as userId). A user who must accept new terms gets the terms dialog.
 */
class DashboardUserObserver(private val owner: DashboardViewModel) : Observer<User?> {
	override fun onChanged(value: User?) {
		val user = value ?: return
		// New terms to accept: the terms dialog over the main screens, once, until accepted.
		val navigation = owner.navigationService
		val activity = navigation.activity
		if (user.needsToAcceptTerms && activity != null && !activity.supportFragmentManager.isStateSaved
			&& navigation.fragmentManager.findFragmentByTag(AszfDialog::class.java.name) == null) {
			navigation.showDialog(AszfDialog())
		}
		val useCase = owner.getViewModel()
		useCase.launch {
			useCase.updatePlayerProgressStatus(user.email) { owner.playerStatuses.set(it) }
			useCase.updateReachNextLevelDetails(user.email) { NextLevelObserver2(owner).invoke(it) }
		}
	}
}
