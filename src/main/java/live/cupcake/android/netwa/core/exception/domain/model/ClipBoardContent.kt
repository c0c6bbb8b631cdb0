/*
 * Pairs a content string with a message and parcels them as two strings, content first.
 * AlertConfig writes it through writeToParcel behind a presence flag.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ClipBoardContent (
    val content: String,
    val message: String
) : Parcelable {
    /**
     * Must read content then message, matching writeToParcel; a null string from the Parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<ClipBoardContent> {
        override fun createFromParcel(parcel: Parcel): ClipBoardContent? {
            return ClipBoardContent(parcel)
        }

        override fun newArray(size: Int): Array<ClipBoardContent?> {
            return arrayOfNulls(size)
        }
    }
}
