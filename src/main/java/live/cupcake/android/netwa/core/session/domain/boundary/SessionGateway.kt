/*
 * Contract for holding the current session and building request parameters from it.
 */
package live.cupcake.android.netwa.core.session.domain.boundary

import live.cupcake.android.netwa.core.session.domain.model.Session

interface SessionGateway {

    var session: Session

    suspend fun getRawParams(): MutableMap<String, String>

}
