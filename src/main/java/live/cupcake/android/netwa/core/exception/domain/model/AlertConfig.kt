/*
 * Describes an alert as a type, title and message plus an optional main action, dismiss action and
 * clipboard payload, and makes it Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, or later fields are misread.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AlertConfig(
    val type: AlertType,
    val title: String,
    val message: String,
    val mainAction: ExceptionAction? = null,
    val dismissAction: Dismiss? = null,
    val clipboardContent: ClipBoardContent? = null
) : Parcelable {
    /**
     * A null string throws here, and a type name with no matching AlertType makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        AlertType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AlertConfig::class.java.classLoader),
        if (parcel.readInt() != 0) Dismiss.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ClipBoardContent.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(message)
        // writeParcelable records the concrete class, so any ExceptionAction subtype or null comes
        // back through readParcelable.
        parcel.writeParcelable(mainAction, flags)
        // A 1 or 0 marker precedes each nullable field, telling the reader whether a Dismiss or
        // ClipBoardContent follows.
        dismissAction?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        clipboardContent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<AlertConfig> {
        override fun createFromParcel(parcel: Parcel): AlertConfig? {
            return AlertConfig(parcel)
        }

        override fun newArray(size: Int): Array<AlertConfig?> {
            return arrayOfNulls(size)
        }
    }
}
