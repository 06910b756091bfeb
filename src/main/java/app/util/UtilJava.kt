@file:JvmName("UtilKt")

package app.util

import android.content.DialogInterface
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.state.ButtonState
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.util.`Validator$StateConfig` as StateConfig

/*
 * The forms Java calls (UtilKt.showAlertDialog, UtilKt.createFieldValidator): the arguments of
 * UtilKt.kt's functions followed by a mask, where bit n set means parameter n takes its default
 * value whatever was passed. Java never passes isCanceledOnTouchOutside, so it stays true.
 * createFieldValidator's mask counts from bit 1 (bit n+1 for parameter n): its callers
 * (ProfileViewModel) pass the zero value in every slot so marked and the explicit ones elsewhere.
 */

fun showAlertDialog(
	context: FragmentActivity,
	message: Int,
	messageArg: Any?,
	positiveButtonText: Int?,
	positiveButtonClickListener: DialogInterface.OnClickListener?,
	negativeButtonText: Int?,
	mask: Int
) {
	showAlertDialog(
		context,
		message,
		if (mask and 4 != 0) null else messageArg,
		if (mask and 8 != 0) R.string.dialog_ok else positiveButtonText,
		if (mask and 16 != 0) null else positiveButtonClickListener,
		if (mask and 32 != 0) null else negativeButtonText,
		true
	)
}

fun createFieldValidator(
	type: StateConfig,
	label: Int?,
	listener: TextView.OnEditorActionListener?,
	imeOptions: Int,
	isEnabled: Boolean,
	isVisible: Boolean,
	mask: Int
): ButtonState {
	return createFieldValidator(
		type,
		if (mask and 4 != 0) null else label,
		if (mask and 8 != 0) null else listener,
		if (mask and 16 != 0) EditorInfo.IME_ACTION_NEXT else imeOptions,
		if (mask and 32 != 0) true else isEnabled,
		if (mask and 64 != 0) true else isVisible
	)
}
