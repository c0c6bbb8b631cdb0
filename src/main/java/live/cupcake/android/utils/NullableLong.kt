/*
 * Carries a Long that may be null through a Parcel as an int marker, followed by the long only
 * when it is non-null. The Creator reads in the same order.
 */
package live.cupcake.android.utils

import android.os.Parcel
import android.os.Parcelable

class NullableLong(
    val value: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.value != null) {
            parcel.writeInt(1)
            parcel.writeLong(value)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NullableLong> {
        override fun createFromParcel(parcel: Parcel): NullableLong {
            val hasLong = parcel.readInt()
            // Any non-zero marker counts as present. The read order must match writeToParcel
            // exactly to keep later fields aligned.
            return NullableLong(if (hasLong == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<NullableLong?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NullableLong> = Creator()
    }
}
