/*
 * Builds navigation directions for the show_exception destination, with an AlertConfig packed into
 * a Bundle under the key "config". Callers get a NavDirections only through showException. The
 * private constructor means the outer class is never instantiated.
 */
package com.pay.point

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

class RootDirections private constructor() {

    private data class ShowException(
        val config: AlertConfig
    ) : NavDirections {
        override fun getActionId(): Int = R.id.show_exception

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made at runtime on AlertConfig's class, so the branch taken depends on
            // what AlertConfig implements. If it implements neither interface, getArguments throws
            // instead of navigating without the config.
            if (Parcelable::class.java.isAssignableFrom(AlertConfig::class.java)) {
                result.putParcelable("config", this.config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlertConfig::class.java)) {
                result.putSerializable("config", this.config as Serializable)
            } else {
                throw UnsupportedOperationException(AlertConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun showException(config: AlertConfig): NavDirections = ShowException(config = config)
    }
}
