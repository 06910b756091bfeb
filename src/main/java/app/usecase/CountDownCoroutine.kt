package app.usecase

import androidx.databinding.ObservableInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun countDown(total: Int, progress: ObservableInt, finished: () -> Unit) {
    var seconds = total
    // With total 3, progress shows 3, 2, 1; finished runs once the loop reaches 0.
    while (seconds != 0) {
        progress.set(seconds)
        delay(1000)
        seconds--
    }
    finished.invoke()
}

/**
 * The launchable block QuizViewModel.showQuizScreen starts: the countdown above on the prepare
 * screen (total seconds into progress), then finished. The trailing continuation is the unused one
 * a coroutine block is built with.
 */
class QuizPrepareCoroutine(
    private val total: Int,
    private val progress: ObservableInt,
    private val finished: () -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        countDown(total, progress, finished)
    }
}
