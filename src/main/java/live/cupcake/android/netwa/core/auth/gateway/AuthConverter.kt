/*
 * Maps a server AuthResponse onto a domain Session.
 */
package live.cupcake.android.netwa.core.auth.gateway

import live.cupcake.android.netwa.core.auth.gateway.dto.AuthResponse
import live.cupcake.android.netwa.core.session.domain.model.Session

class AuthConverter {

    fun convert(response: AuthResponse, identifierForVendor: String): Session {
        // A null userId or uhash becomes an empty string, userId 42 becomes "42", and license is
        // dropped.
        return Session((response.userId ?: "").toString(), identifierForVendor, response.uhash ?: "")
    }
}
