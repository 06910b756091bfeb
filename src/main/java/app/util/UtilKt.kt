/*
 * Shared Android helpers for forms, dialogs, coroutines and auth headers. Form fields are
 * configured through createFieldValidator, which returns a ButtonState for each field kind.
 * validateFields later checks them by walking a container's SpektrumEditText views and pushing
 * each verdict into that field's validity listener. Both alert dialog helpers build the dialog on
 * the caller's thread and post the show onto the main dispatcher. createScope supplies an IO scope
 * whose children fail independently.
 */
package app.util

import app.carousel.CoroutineErrorHandler
import hu.mibebex.spektrumkviz.util.EmailValidator
import hu.mibebex.spektrumkviz.util.NameValidator
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessaging
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.util.`Validator$StateConfig` as StateConfig
import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import hu.mibebex.spektrumkviz.util.RequiredFieldValidator
import hu.mibebex.spektrumkviz.util.PasswordValidator
import app.state.ButtonState
import timber.log.Timber

internal fun clearFocusAndHideKeyboard(container: ViewGroup): Unit {
	// Only SpektrumEditText views are unfocused; the keyboard is then hidden for the window the
	// container is attached to.
	container.allViews.filter(ClearFocusFilter).forEach { it.clearFocus() }
	(container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
		.hideSoftInputFromWindow(container.windowToken, 0)
}

internal suspend fun getNotificationDeviceToken(): String
{
	// Suspends until the Firebase token task finishes; if the task fails, the caller gets an
	// exception here.
	val token = FirebaseMessaging.getInstance().token.await()
	Timber.d("Push registration token: $token")

	return token
}

@JvmOverloads
internal fun showAlertDialog(
	context: Context,
	@StringRes message: Int,
	messageArg: Any? = null,
	@StringRes positiveButtonText: Int? = R.string.dialog_ok,
	positiveButtonClickListener: DialogInterface.OnClickListener? = null,
	@StringRes negativeButtonText: Int? = null,
	isCanceledOnTouchOutside: Boolean = true
): Unit
{
	// messageArg fills the format specifiers of the message string. The isCanceledOnTouchOutside
	// flag goes to setCancelable, which governs back-button and outside-touch cancelling alike.
	val builder = AlertDialog
		.Builder(context, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
		.setMessage(String.format(context.getString(message), messageArg))
		.setCancelable(isCanceledOnTouchOutside)

	if (positiveButtonText != null)
	{
		builder.setPositiveButton(positiveButtonText, positiveButtonClickListener)
	}
	if (negativeButtonText != null)
	{
		// The negative button gets no listener, so tapping it only dismisses the dialog.
		builder.setNegativeButton(negativeButtonText, null)
	}

	// Showing is posted to the main thread, so callers may be on any thread, and the dialog
	// appears only after this function returns.
	GlobalScope.launch(Dispatchers.Main) { builder.create().show() }
}

internal fun createScope(): CoroutineScope
{
	// SupervisorJob keeps one failed child from cancelling its siblings or the scope, and work
	// runs on the IO dispatcher by default.
	return CoroutineScope(SupervisorJob(null) + Dispatchers.IO + CoroutineErrorHandler())
}

@JvmOverloads
internal fun createFieldValidator(
	type: StateConfig,
	@StringRes label: Int? = null,
	listener: TextView.OnEditorActionListener? = null,
	imeOptions: Int = EditorInfo.IME_ACTION_NEXT,
	isEnabled: Boolean = true,
	isVisible: Boolean = true
): ButtonState {
	// A null label falls back to each kind's own default label. PASSWORD and
	// PASSWORD_ONLY_REQUIRED differ only in their validator.
	return when (type)
	{
		StateConfig.NAME -> ButtonState(
			validator = NameValidator(),
			inputType = InputType.TYPE_CLASS_TEXT,
			imeOptions = imeOptions,
			errorResId = R.string.field_error,
			labelResId = label ?: R.string.name,
			onEditorActionListener = listener,
			isEnabled = isEnabled,
			isVisible = isVisible
		)

		StateConfig.EMAIL -> ButtonState(
			validator = EmailValidator(),
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			imeOptions = imeOptions,
			errorResId = R.string.field_error,
			labelResId = label ?: R.string.email_address,
			onEditorActionListener = listener,
			isEnabled = isEnabled,
			isVisible = isVisible
		)

		StateConfig.PASSWORD -> ButtonState(
			validator = PasswordValidator(),
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
			imeOptions = imeOptions,
			errorResId = R.string.invalid_password,
			labelResId = label ?: R.string.password,
			onEditorActionListener = listener,
			isEnabled = isEnabled,
			isVisible = isVisible
		)
		StateConfig.PASSWORD_ONLY_REQUIRED -> ButtonState(
			validator = RequiredFieldValidator(),
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
			imeOptions = imeOptions,
			errorResId = R.string.invalid_password,
			labelResId = label ?: R.string.password,
			onEditorActionListener = listener,
			isEnabled = isEnabled,
			isVisible = isVisible
		)
		StateConfig.DEFAULT -> ButtonState(
			validator = RequiredFieldValidator(),
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
			imeOptions = imeOptions,
			errorResId = R.string.field_error,
			labelResId = label ?: R.string.empty,
			onEditorActionListener = listener,
			isEnabled = isEnabled,
			isVisible = isVisible
		)
	}
}

/**
 * The form with containerId is looked up anywhere under container; if none matches, the form counts as valid.
 */
internal fun validateFields(container: ViewGroup, @IdRes containerId: Int): Boolean
{
	val listContainer = container.allViews.firstOrNull { it.id == containerId } ?: return true

	// The fold keeps visiting fields after a failure, because isValidate is computed before the
	// &&, so every field's listener is refreshed. For example, fields that are valid, invalid and
	// valid give false, and all three listeners are updated.
	return listContainer.allViews
		.filter(ValidationFilter)
		.fold(true) { currentValue, view ->
			// Hidden fields are skipped; disabled ones are reported valid by the check below
			val isValidate = when
			{
				// The cast holds because ValidationFilter passes only SpektrumEditText views.
				view.isVisible -> (view as SpektrumEditText).run {
					when (val validator = validator)
					{
						// A visible field with no validator counts as invalid, and its listener is
						// left untouched.
						null -> false
						else -> when (isEnabled)
						{
							// A disabled field also has its listener set to true, whatever its
							// text.
							false ->
							{
								validityListener?.set(true)
								true
							}
							else ->
							{
								// The text and the field's required flag go to the validator, and
								// the verdict is both mirrored to the listener and returned.
								val isValid: Boolean =
									validator.validate(text.toString(), required)
								when (val listener = validityListener)
								{
									null -> Unit
									else ->
									{
										if (isValid)
										{
											listener.set(true)
										}
										else
										{
											listener.set(false)
										}
									}
								}
								isValid
							}
						}
					}
				}
				else -> true
			}
			currentValue && isValidate
		}
}

internal fun String?.toBearerToken(): String
{
	// A null receiver yields "Bearer null", since string templates print null as that text.
	return "Bearer $this"
}

// The same, called with the token as the argument (RegistrationUseCase.registerToCms).
@JvmName("toBearerTokenOf")
internal fun toBearerToken(token: String?): String = token.toBearerToken()

/**
 * The form called on an activity (LoginUseCase, ErrorHandlerService). onDismiss runs when the
 * dialog goes away, by either button or by a touch outside.
 */
internal fun Context.showAlertDialog(
	@StringRes messageResId: Int,
	messageArg: Any? = null,
	@StringRes positiveButtonText: Int? = R.string.dialog_ok,
	positiveButtonClickListener: DialogInterface.OnClickListener? = null,
	onDismiss: DialogInterface.OnDismissListener? = null
): Unit
{
	// Unlike the overload that takes a Context parameter, this one sets no cancelable flag and no
	// negative button, but it forwards onDismiss.
	val builder = AlertDialog
		.Builder(this, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
		.setMessage(String.format(getString(messageResId), messageArg))
		.setOnDismissListener(onDismiss)

	if (positiveButtonText != null)
	{
		builder.setPositiveButton(positiveButtonText, positiveButtonClickListener)
	}

	// Showing is posted to the main thread, as in the other overload.
	GlobalScope.launch(Dispatchers.Main) { builder.create().show() }
}
