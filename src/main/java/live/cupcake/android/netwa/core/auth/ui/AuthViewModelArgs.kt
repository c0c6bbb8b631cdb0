/*
 * Carries an optional destination as navigation arguments and converts it to and from a Bundle
 * under the key "destination". toBundle stores it as a Parcelable or a Serializable, whichever
 * interface NullableInt implements, and fromBundle reads that key back, leaving the destination
 * null when the key is absent.
 */
package live.cupcake.android.netwa.core.auth.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.cupcake.android.utils.NullableInt

data class AuthViewModelArgs(
    val destination: NullableInt? = null,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {

        when {
            // The Parcelable check comes first, so a type that implements both interfaces is
            // stored as a Parcelable. A type that implements neither writes nothing, and
            // fromBundle then returns a null destination.
            Parcelable::class.java.isAssignableFrom(NullableInt::class.java) -> putParcelable("destination", destination as Parcelable?)
            Serializable::class.java.isAssignableFrom(NullableInt::class.java) -> putSerializable("destination", destination as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthViewModelArgs {

            // The loader is set before any read so that the stored object can be rebuilt as a
            // NullableInt.
            bundle.setClassLoader(AuthViewModelArgs::class.java.classLoader)

            var destination: NullableInt? = null
           if (bundle.containsKey("destination")) {
             if (Parcelable::class.java.isAssignableFrom(NullableInt::class.java) ||
                 Serializable::class.java.isAssignableFrom(NullableInt::class.java)) {
                 destination = bundle.get("destination") as NullableInt?
             } else {
                 throw UnsupportedOperationException(NullableInt::class.java.name +
                         " must implement Parcelable or Serializable or must be an Enum.")
             }
           }

            return AuthViewModelArgs(destination)
        }
    }
}
