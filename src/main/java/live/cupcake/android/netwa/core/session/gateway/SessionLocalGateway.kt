/*
 * Implements the session gateway by keeping a caller-assigned session in memory. It merges that
 * session with build info and a locale string into a new parameter map on each call.
 */
package live.cupcake.android.netwa.core.session.gateway

import android.content.Context

import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.session.domain.model.Session
import live.cupcake.android.utils.BuildInfo

import java.util.UUID

internal class SessionLocalGateway(private val context: Context,
                                   private val buildInfo: BuildInfo): SessionGateway {

    /**
     * Must be assigned before getRawParams is called.
     */
    override lateinit var session: Session

    override suspend fun getRawParams(): MutableMap<String, String> {
        // Fails with a readable message here, rather than with the
        // UninitializedPropertyAccessException that reading session would raise.
        if (!this::session.isInitialized) throw RuntimeException("Init SessionGateway.session first")
        // Builds a new map on every call, so callers can add or remove entries freely; fingerprint
        // is a new random UUID each time, so it differs between calls.
        return mutableMapOf(
            "version" to buildInfo.versionName,
            "fingerprint" to UUID.randomUUID().toString(),
            "buildType" to buildInfo.flavor,
            "lang" to context.resources.getString(R.string.locale),
            "packageName" to buildInfo.applicationId,
            "uhash" to session.hash,
            "identifierForVendor" to session.identifierForVendor,
            "userId" to session.userId
        )
    }

}
