/*
 * Pairs a param string with an event string, kept from code shrinking.
 */
package hu.mibebex.spektrumkviz.services

import androidx.annotation.Keep

@Keep
internal data class ParamWrapper(
    val param: String,
    val event: String
)
