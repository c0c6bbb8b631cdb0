/*
 * Delegates showException to RootDirections, so navigating from this dialog uses the root graph's
 * action with the given AlertConfig.
 */
package com.pay.point.infrastructure.exeption

import androidx.navigation.NavDirections
import com.pay.point.RootDirections
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

class ExceptionDialogFragmentDirections private constructor() {
  companion object {
    fun showException(config: AlertConfig): NavDirections {
      return RootDirections.showException(config)
    }
  }
}
