package app.usecase

import androidx.databinding.ObservableInt
import kotlinx.coroutines.delay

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
