/*
 * Sealed Parcelable base for the alert actions, each carrying a text label.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcelable

sealed class ExceptionAction(open val text: String) : Parcelable
