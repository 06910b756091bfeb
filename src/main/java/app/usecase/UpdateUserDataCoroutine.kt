/*
 * Applies an edited name and challengeable flag to a stored user, saves it through the DAO and
 * logs a PERSONAL_INFO_CHANGE analytics event.
 */
package app.usecase

import app.analytics.Analytics
import hu.mibebex.spektrumkviz.model.User
import hu.mibebex.spektrumkviz.services.ParamWrapper

// Returns null when there is no user to update
suspend fun UpdateUserDataCoroutine(
    userData: hu.mibebex.spektrumkviz.model.User?,
    name: String,
    duelable: Boolean,
    useCase: MyDataUseCase
): Unit? {
    return userData?.let {
        userData.name = name
        userData.challengeable = duelable
        useCase.database.getDao().saveUser(userData)

        // The event is logged only after saveUser returns, and the uid is null when nobody is
        // signed in.
        Analytics.firebaseAnalytics.logEvent(
            useCase.firebaseAuth.currentUser?.uid, "PERSONAL_INFO_CHANGE",
            ParamWrapper("name", userData.name.toString()),
            ParamWrapper("profile_picture", userData.photoURL.toString())
        )
        Unit
    }
}
