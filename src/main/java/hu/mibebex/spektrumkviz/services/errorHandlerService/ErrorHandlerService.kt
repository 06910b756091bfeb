/*
 * Turns errors into alert dialogs for the user. handleError(Throwable) logs the error and reduces
 * it to an Int code or null: an HTTP status, an ErrorCodeException's code, or a fixed code for
 * three Firebase Auth exceptions. handleError(Int?) then picks a message for that code, and any
 * unmatched code falls back to the network error message. The no-user case also signs the user out
 * once its dialog is dismissed. NavigationService provides the activity for the dialogs and the
 * progress indicator.
 */
package hu.mibebex.spektrumkviz.services.errorHandlerService

import android.content.DialogInterface
import androidx.annotation.Keep
import app.navigation.NavigationService
import app.user.UserService
import app.util.showAlertDialog
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import hu.mibebex.spektrumkviz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

internal class ErrorHandlerService : KoinComponent {

    object ErrorCodeMatcher {
        /**
         * True only for an ErrorCodeException with code 702; an HttpException with status 702 does
         * not match, and no dialog is shown.
         */
        fun isUserNotExist(e: Throwable): Boolean {
            return e is ErrorCodeException && e.code == CustomHandledErrorCode.USER_DOES_NOT_EXIST.errorCode
        }
    }

    /**
     * The 70x and 80x codes are compared with both ErrorCodeException codes and HTTP statuses. The
     * 170xx codes are assigned by the Firebase exception mapping below and are not read from the
     * exceptions.
     */
    @Keep
    enum class CustomHandledErrorCode(val errorCode: Int) {
        USER_DOES_NOT_EXIST(702),
        USER_DOES_NOT_ENOUGH_CREDITS(801),
        /**
         * Has no branch in handleError, so code 803 shows the network error message.
         */
        NOT_VALID_CATEGORY_OR_LEVEL(803),
        NOT_ENOUGH_QUESTION(804),

        FIREBASE_USER_EXIST(17007),
        FIREBASE_USER_NOT_FOUND(17011),
        FIREBASE_INCORRECT_USER_PASSWORD(17009)
    }

    /**
     * Resolved lazily from Koin on first use; each dialog uses whatever activity it holds at that
     * moment.
     */
    private val dialogHelper: NavigationService by inject()
    private val signOutUseCase: UserService by inject()

    /**
     * Matches by value, so a null or unlisted code reaches else. For example, an HTTP 500 and code
     * 803 both show general_error_network.
     */
    fun handleError(code: Int?) {
        when (code) {
            CustomHandledErrorCode.USER_DOES_NOT_EXIST.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_no_user,
                    onDismiss =
                    DialogInterface.OnDismissListener {
                        // Starts a new main-thread scope on each dismissal; it is not cancelled
                        // with the activity.
                        CoroutineScope(Dispatchers.Main).launch {
                            dialogHelper.showProgress()
                            try {
                                signOutUseCase.logOut()
                            } catch (e: Exception) {
                                // Sign-out failures are logged and shown; the progress is hidden either way.
                                Timber.e(e)
                                handleError(null)
                            }
                            dialogHelper.hideProgress()
                        }
                    }
                )
            }
            CustomHandledErrorCode.USER_DOES_NOT_ENOUGH_CREDITS.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_no_enough_credits

                )
            }
            CustomHandledErrorCode.NOT_ENOUGH_QUESTION.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_no_enough_question
                )
            }
            CustomHandledErrorCode.FIREBASE_USER_EXIST.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_user_exits
                )
            }
            CustomHandledErrorCode.FIREBASE_USER_NOT_FOUND.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_user_not_found
                )
            }
            CustomHandledErrorCode.FIREBASE_INCORRECT_USER_PASSWORD.errorCode -> {
                dialogHelper.activity.showAlertDialog(
                    messageResId = R.string.general_error_invalid_password
                )
            }
            else -> dialogHelper.activity.showAlertDialog(
                messageResId = R.string.general_error_network
            )
        }
    }

    /**
     * For example, a FirebaseAuthUserCollisionException becomes 17007 and shows
     * general_error_user_exits, while an HttpException with status 702 takes the same sign-out
     * path as ErrorCodeException 702.
     */
    fun handleError(throwable: Throwable) {

        Timber.e(throwable)
        when (throwable) {
            is HttpException -> handleError(throwable.code())
            is ErrorCodeException -> handleError(throwable.code)
            is FirebaseAuthUserCollisionException -> {
                handleError(CustomHandledErrorCode.FIREBASE_USER_EXIST.errorCode)
            }
            is FirebaseAuthInvalidCredentialsException -> {
                handleError(CustomHandledErrorCode.FIREBASE_INCORRECT_USER_PASSWORD.errorCode)
            }
            is FirebaseAuthInvalidUserException -> {
                handleError(CustomHandledErrorCode.FIREBASE_USER_NOT_FOUND.errorCode)
            }
            else -> handleError(null)
        }
    }

    // The sign-out behind the "no user" dialog, with the progress shown meanwhile; failures are ignored.
    internal suspend fun signOutAfterError() {
        // Must be called from a coroutine. Unlike the dismiss listener's sign-out, a failure here
        // shows no dialog, and the progress is hidden either way.
        dialogHelper.showProgress()
        try {
            signOutUseCase.logOut()
        } catch (e: Exception) {
        }
        dialogHelper.hideProgress()
    }
}
