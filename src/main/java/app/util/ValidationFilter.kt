/*
 * Predicate that lets only SpektrumEditText views into form validation.
 */
package app.util

import android.view.View
import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText

internal object ValidationFilter : (View) -> Boolean by { it is SpektrumEditText }
