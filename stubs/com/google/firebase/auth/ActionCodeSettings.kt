/* Stand-in for Firebase Auth (see FirebaseAuth.java): where an e-mail action link leads, built with actionCodeSettings { }. */
package com.google.firebase.auth

class ActionCodeSettings internal constructor(val url: String?, val handleCodeInApp: Boolean) {
    class Builder {
        var url: String? = null
        var iosBundle: String? = null
        var dynamicLinkDomain: String? = null
        var handleCodeInApp: Boolean = false
        private var androidPackageName: String? = null

        fun androidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) {
            androidPackageName = packageName
        }

        /**
         * Keeps only url and handleCodeInApp, whereas Firebase's settings also keep package,
         * bundle and link domain.
         */
        fun build() = ActionCodeSettings(url, handleCodeInApp)
    }
}

fun actionCodeSettings(init: ActionCodeSettings.Builder.() -> Unit): ActionCodeSettings =
    ActionCodeSettings.Builder().apply(init).build()
