package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import hu.mibebex.spektrumkviz.services.ParamWrapper
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Facade over Firebase Analytics. Java callers use the companion (`Analytics.Companion.x`, the static
 * logEvent) or the shared instance (`Analytics.INSTANCE`, `Analytics.instance`); Kotlin callers use
 * `Analytics.x` and `Analytics.instance.x`. A ParamWrapper is one string parameter (param = key,
 * event = value); null wrappers (Java passes `new ParamWrapper[]{null}`) are skipped. The varargs are
 * typed non-null so that Kotlin's `logEvent(context, name, null)` picks the (context, name, value)
 * form. Calls that bring no Context use the last one seen, or Koin's androidContext. Analytics
 * failures are logged, never thrown.
 */
internal class Analytics {

    // Screen view for the first activity's analytics, the screen class taken from the second.
    fun trackScreen(context: Activity?, activity: Activity?, screenName: String) {
        track(context, activity, screenName)
    }

    // Event with an optional "method" parameter, as in ("login", "EMAIL").
    fun logEvent(context: Context?, name: String, value: String?) {
        Companion.logEvent(context, name, value)
    }

    // Event for the given user: the user id is set first, then the event is logged with params.
    fun logEvent(userId: String?, name: String, vararg params: ParamWrapper) {
        val analytics = firebase(null) ?: return
        safely(name) {
            analytics.setUserId(userId)
            analytics.logEvent(name, bundleOf(params))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = Analytics()

        @JvmField
        val instance = INSTANCE

        // The instance whose logEvent(userId, name, params...) Kotlin callers reach as firebaseAnalytics.
        val firebaseAnalytics: Analytics
            get() = INSTANCE

        @Volatile
        private var appContext: Context? = null

        @JvmStatic
        fun logEvent(context: Context?, name: String, vararg params: ParamWrapper) {
            trackWithParams(context, name, *params)
        }

        fun logEvent(context: Context?, name: String, value: String?) {
            val bundle = Bundle()
            if (value != null) bundle.putString(FirebaseAnalytics.Param.METHOD, value)
            log(context, name, bundle)
        }

        // Event logged with the screen it came from as its screen_name parameter.
        fun logEvent(screenName: String?, name: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            log(null, name, bundle)
        }

        // Screen view without a Context: the first argument is reported as the screen class.
        fun logScreen(screenClass: String?, screenClassOverride: String?, screenName: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClassOverride ?: screenClass)
            log(null, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        // Screen view as the fragments log it, with NavigationService.getScreenName() (the activity) twice.
        fun logScreen(context: Activity?, activity: Activity?, screenName: String) {
            track(context, activity, screenName)
        }

        fun track(context: Activity?, activity: Activity?, screenName: String) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity?.javaClass?.simpleName)
            log(context, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        fun trackWithParams(context: Context?, name: String, vararg params: ParamWrapper) {
            log(context, name, bundleOf(params))
        }

        private fun log(context: Context?, name: String, bundle: Bundle) {
            val analytics = firebase(context) ?: return
            safely(name) { analytics.logEvent(name, bundle) }
        }

        private fun bundleOf(params: Array<out ParamWrapper?>): Bundle {
            val bundle = Bundle()
            for (param in params) {
                if (param != null) bundle.putString(param.param, param.event)
            }
            return bundle
        }

        // Remembers the application context; null when there is neither a context nor a started Koin.
        private fun firebase(context: Context?): FirebaseAnalytics? {
            if (context != null) appContext = context.applicationContext ?: context
            val known = appContext ?: GlobalContext.getOrNull()?.getOrNull<Context>()
            if (known == null) {
                Timber.w("Analytics: no context, event dropped")
                return null
            }
            appContext = known
            return try {
                FirebaseAnalytics.getInstance(known)
            } catch (e: Exception) {
                Timber.w(e, "Analytics unavailable")
                null
            }
        }

        private inline fun safely(name: String, block: () -> Unit) {
            try {
                block()
            } catch (e: Exception) {
                Timber.w(e, "Analytics event %s not logged", name)
            }
        }
    }
}

// Same as Analytics.logEvent(context, name, value).
fun trackEvent(context: Context?, name: String, value: String?) {
    Analytics.logEvent(context, name, value)
}
