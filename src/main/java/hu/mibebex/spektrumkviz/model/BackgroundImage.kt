/*
 * Describes a background image by an optional resource id or URL, and implements Parcelable so it
 * can be written to and rebuilt from a Parcel.
 */
package hu.mibebex.spektrumkviz.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BackgroundImage(
    val resourceId: Int? = null,
    val url: String? = null,
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a value that is not an Int becomes
     * a null resourceId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag, so a null resourceId survives the round trip.
        parcel.writeValue(resourceId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundImage> {
        override fun createFromParcel(parcel: Parcel): BackgroundImage {
            return BackgroundImage(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundImage?> {
            return arrayOfNulls(size)
        }
    }
}
