/*
 * Predicate that matches only SpektrumEditText views, selecting which views lose focus.
 */
package app.util

import android.view.View
import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText

internal object ClearFocusFilter : (View) -> Boolean by { it is SpektrumEditText }
