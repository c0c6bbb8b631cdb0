/*
 * Lets an Int that may be null travel through a Parcel, paired with a Creator that reads back what
 * writeToParcel wrote.
 */
package live.cupcake.android.utils

import android.os.Parcel
import android.os.Parcelable

data class NullableInt(
    val value: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // A non-null value is written as a 1 marker followed by the value, null as a single 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.value != null) {
            parcel.writeInt(1)
        }
        parcel.writeInt(value ?: 0)
    }

    class Creator : Parcelable.Creator<NullableInt> {
        override fun createFromParcel(parcel: Parcel): NullableInt {
            val hasInt = parcel.readInt()
            // For example, 7 was written as 1 then 7, so hasInt 1 leads to reading 7. Null was
            // written as a lone 0, which ends the read.
            return NullableInt(if (hasInt == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<NullableInt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NullableInt> = Creator()
    }
}
