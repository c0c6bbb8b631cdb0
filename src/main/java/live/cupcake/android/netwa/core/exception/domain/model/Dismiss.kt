/*
 * An ExceptionAction holding only its text. AlertConfig writes it directly behind a presence flag
 * rather than through writeParcelable, so its Parcel layout is just that one string.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Dismiss(override val text: String) : ExceptionAction(text), Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<Dismiss> {
        override fun createFromParcel(parcel: Parcel): Dismiss? {
            return Dismiss(parcel)
        }

        override fun newArray(size: Int): Array<Dismiss?> {
            return arrayOfNulls(size)
        }
    }
}
