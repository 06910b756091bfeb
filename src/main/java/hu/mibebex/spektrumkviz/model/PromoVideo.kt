/*
 * Three-string video record implementing Serializable, so Java object serialization can write it.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PromoVideo(
    val accountId: String,
    val playBackServicePolicyKey: String,
    val videoId: String
) : Serializable {
}
