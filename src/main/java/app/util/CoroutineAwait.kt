@file:JvmName("CoroutineAwait")

package app.util

import com.google.android.gms.tasks.Task
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until a Play-services Task completes and returns its result, or throws its exception
 * (a cancelled task cancels the coroutine). The work is done by the compiled form in
 * CoroutineAwaitKt.java, which takes the continuation as its second argument; this file's JVM
 * class is CoroutineAwait, so the two don't clash.
 */
suspend fun <T> Task<T>.await(): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> CoroutineAwaitKt.await(this, continuation) }

// The same, called as await(task).
@JvmName("awaitTask")
suspend fun <T> await(task: Task<T>): T = task.await()
