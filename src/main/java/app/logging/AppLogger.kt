package app.logging

import timber.log.Timber

/**
 * The app's logging calls, all sent to Timber: log/d/debug at debug level, info at info level,
 * error/logError at error level. Java callers use AppLogger.INSTANCE.
 */
object AppLogger {
    fun log(message: String) {
        Timber.d(message)
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
