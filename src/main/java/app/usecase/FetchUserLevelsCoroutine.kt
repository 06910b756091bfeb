package app.usecase

import androidx.databinding.ObservableArrayList
import hu.mibebex.spektrumkviz.model.UserLevelItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun FetchUserLevelsCoroutine(viewModel: DatabaseHolder, levelItems: ObservableArrayList<UserLevelItem>) {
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

/**
 * The launchable block LevelsViewModel starts: runs the function above on the list held in the
 * lambda's ObjectRef, already set when this is built. The trailing continuation is the unused one a
 * coroutine block is built with.
 */
class FetchUserLevelsCoroutine(
    private val holder: DatabaseHolder,
    private val levelsRef: Ref.ObjectRef<ObservableArrayList<UserLevelItem>>,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { FetchUserLevelsCoroutine(holder, levelsRef.element) }.startCoroutineUninterceptedOrReturn(continuation)
}
