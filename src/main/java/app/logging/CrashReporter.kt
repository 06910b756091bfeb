package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Reports caught exceptions to Firebase Crashlytics, as CrashReporter.getInstance().recordException(e).
 * Without an initialised FirebaseApp there is no Crashlytics, and the exception is only logged.
 */
class CrashReporter private constructor() {

    fun recordException(throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e: IllegalStateException) {
            Timber.w(e, "Crashlytics unavailable")
            Timber.e(throwable)
        }
    }

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
