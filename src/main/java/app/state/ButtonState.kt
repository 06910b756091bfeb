package app.state

import android.widget.TextView
import androidx.annotation.StringRes
import app.util.InputValidator
import kotlin.reflect.KProperty

/**
 * The field state createFieldValidator makes for each StateConfig; labelResId is the hint and
 * onEditorActionListener handles the keyboard's action key.
 */
class ButtonState(
	validator: InputValidator,
	inputType: Int,
	imeOptions: Int,
	@StringRes errorResId: Int,
	@StringRes labelResId: Int,
	onEditorActionListener: TextView.OnEditorActionListener?,
	isEnabled: Boolean,
	isVisible: Boolean
) : EditTextState(validator, inputType, imeOptions, errorResId, labelResId, onEditorActionListener, isEnabled, isVisible) {

	override operator fun getValue(thisRef: Any?, property: KProperty<*>): ButtonState = this
}
