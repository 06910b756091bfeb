package app.state

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.util.InputValidator
import kotlin.reflect.KProperty

/**
 * State of one validated input field, as the validated input binding shows it: the typed text,
 * the validator, the error and hint texts, the keyboard options and the valid/enabled/visible
 * flags. View models hold one per field through `by createFieldValidator(..)`, so it is also its
 * own property delegate.
 */
open class EditTextState(
	@JvmField val validator: InputValidator,
	@JvmField val inputType: Int,
	@JvmField val imeOptions: Int,
	@StringRes errorResId: Int,
	@JvmField @StringRes val hintRes: Int,
	@JvmField val editorActionListener: TextView.OnEditorActionListener?,
	isEnabled: Boolean,
	isVisible: Boolean
) : BaseObservable() {

	// Two-way bound to the edit field.
	@JvmField val text = TextLiveData()

	// False shows the error text under the field.
	@JvmField val valid = ObservableBoolean(true)
	@JvmField val enabled = ObservableBoolean(isEnabled)
	@JvmField val visible = ObservableBoolean(isVisible)
	@JvmField val errorRes = ObservableInt(errorResId)

	// An empty required field shows error_required instead of the validator's message.
	@JvmField var required = true

	open operator fun getValue(thisRef: Any?, property: KProperty<*>): EditTextState = this

	// Empties the field and clears its error for a fresh entry (QuizViewModel: each new question).
	fun reset() {
		text.value = ""
		valid.set(true)
	}

	// The names the view models, fragments and bindings use for the fields above.
	// isValid and showError are `valid`: false shows the error; error is the error text.
	val isValid: ObservableBoolean get() = valid
	val showError: ObservableBoolean get() = valid
	val error: ObservableInt get() = errorRes
	@JvmField val liveData: MutableLiveData<String> = text
	@JvmField val enabledState: ObservableBoolean = enabled
	// Deactivating a field (the passwords of the social sign-up form) hides it, so validateFields
	// skips it.
	@JvmField val activeState: ObservableBoolean = visible

	// reset() under the name the login screens call (LandingFragment).
	fun clear() = reset()

	// getValue under the name ProfileViewModel calls; editText is the typed text.
	fun bind(thisRef: Any?, property: KProperty<*>): EditTextState = getValue(thisRef, property)
	@JvmField val editText: TextLiveData = text

	/** The typed text, readable as an observable field: get() (or getText()) is the current value. */
	class TextLiveData : MutableLiveData<String>() {
		fun get(): String? = value
		fun getText(): String? = value
	}
}
