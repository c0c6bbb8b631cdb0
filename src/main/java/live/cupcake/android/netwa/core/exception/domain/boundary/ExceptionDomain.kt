/*
 * Declares a suspending contract that turns any Throwable into an AlertConfig describing an alert.
 */
package live.cupcake.android.netwa.core.exception.domain.boundary

import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

interface ExceptionDomain {
    suspend fun getAlertConfig(throwable: Throwable): AlertConfig
}
