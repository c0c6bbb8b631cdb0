/*
 * An ExceptionAction pairing its text with a url string. Both are parcelled as strings, text
 * first.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OpenUrl(override val text: String, val url: String) : ExceptionAction(text), Parcelable {
    /**
     * Must read in the same order writeToParcel writes; a null string from the Parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<OpenUrl> {
        override fun createFromParcel(parcel: Parcel): OpenUrl? {
            return OpenUrl(parcel)
        }

        override fun newArray(size: Int): Array<OpenUrl?> {
            return arrayOfNulls(size)
        }
    }
}
