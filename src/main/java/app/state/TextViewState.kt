package app.state

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

/**
 * Shown/hidden state of a profile row's title and content, which DashboardViewModel holds for two
 * rows (profileDecIsEnabled, profileIconIsEnabled: its properties array) and the row bindings read
 * as titleVisible and containerVisible. It is its own property delegate, like EditTextState.
 */
open class TextViewState(
	@JvmField var titleVisible: Boolean,
	@JvmField var containerVisible: Boolean
) : BaseObservable() {

	operator fun getValue(thisRef: Any?, property: KProperty<*>): TextViewState = this
}
