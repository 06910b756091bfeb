package app.usecase

import androidx.databinding.ObservableArrayList
import hu.mibebex.spektrumkviz.model.UserLevelItem

suspend fun FetchUserLevelsCoroutine(viewModel: UserLevelUseCase, levelItems: ObservableArrayList<UserLevelItem>) {
    val currentUser =
      viewModel.database.getDao().getUser()

    val levels =
      viewModel.database.getDao().getUserLevels()

    val playerStatus =
      viewModel.database.getDao().findPlayerStatus(currentUser.email)

    val currentUserLevel =
      playerStatus.level

    // Only the level equal to the player's current level is flagged; DAO order is kept.
    val list =
      levels.map { level ->
          UserLevelItem(level.level, level.requiredPoints, level.level == currentUserLevel)
      }

    // Appends without clearing, so a repeated call duplicates the items.
    levelItems.addAll(list)

}
