/*
 * Wraps the root graph's showException action so the dev settings screen can navigate to an
 * exception alert built from a given config.
 */
package live.cupcake.android.netwa.core.settingsDev.ui

import androidx.navigation.NavDirections

import com.pay.point.RootDirections

import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

class SettingsDevViewModelDirections private constructor() {
    companion object {
        fun showException(
            config: AlertConfig
        ): NavDirections = RootDirections.showException(
            config = config
        )
    }
}
