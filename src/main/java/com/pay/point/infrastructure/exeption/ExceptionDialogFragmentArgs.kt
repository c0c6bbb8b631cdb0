/*
 * Holds the one required AlertConfig argument for the exception dialog and converts it to and from
 * a Bundle under the key "config". toBundle stores it as Parcelable or Serializable, depending on
 * what AlertConfig implements, and otherwise throws. fromBundle reads it back and throws when the
 * key is missing or holds null. The dialog's navArgs delegate builds this class from its
 * arguments.
 */
package com.pay.point.infrastructure.exeption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

data class ExceptionDialogFragmentArgs(
  val config: AlertConfig
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, so every instance takes the same branch, and Parcelable
    // wins if AlertConfig implements both.
    if (Parcelable::class.java.isAssignableFrom(AlertConfig::class.java)) {
      result.putParcelable("config", this.config as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlertConfig::class.java)) {
      result.putSerializable("config", this.config as Serializable)
    } else {
      throw UnsupportedOperationException(AlertConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExceptionDialogFragmentArgs {
      // Setting this class loader lets the bundle unparcel AlertConfig, a class from this app.
      bundle.setClassLoader(ExceptionDialogFragmentArgs::class.java.classLoader)
      val __config : AlertConfig?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(AlertConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(AlertConfig::class.java)) {
          __config = bundle.get("config") as AlertConfig?
        } else {
          throw UnsupportedOperationException(AlertConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__config == null) {
          throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a navigation that omits config fails here.
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return ExceptionDialogFragmentArgs(__config)
    }
  }
}
