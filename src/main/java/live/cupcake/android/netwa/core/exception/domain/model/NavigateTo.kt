/*
 * An ExceptionAction pairing its text with an integer id. In a Parcel it is stored as the text
 * string followed by the int.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NavigateTo(override val text: String, val id: Int) : ExceptionAction(text), Parcelable {
    /**
     * Reads text then id in the order writeToParcel writes them; a null text string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<NavigateTo> {
        override fun createFromParcel(parcel: Parcel): NavigateTo? {
            return NavigateTo(parcel)
        }

        override fun newArray(size: Int): Array<NavigateTo?> {
            return arrayOfNulls(size)
        }
    }
}
