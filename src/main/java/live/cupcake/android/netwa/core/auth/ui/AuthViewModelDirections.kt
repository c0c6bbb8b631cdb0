/*
 * Gives the auth screen its exception route by passing the alert config straight through to
 * RootDirections.showException.
 */
package live.cupcake.android.netwa.core.auth.ui

import androidx.navigation.NavDirections
import com.pay.point.RootDirections
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

class AuthViewModelDirections private constructor() {

    companion object {
        fun showException(config: AlertConfig): NavDirections = RootDirections.showException(config)
    }
}
