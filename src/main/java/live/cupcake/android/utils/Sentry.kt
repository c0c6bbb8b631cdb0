/*
 * Builds an error-tracking event from a throwable, tags it with build and user details, passes it
 * to the global client and returns a short random id that a caller can show to the user. The two
 * user fields are mutable and are read at each capture, so they must be set first to appear on
 * events.
 */
package live.cupcake.android.utils

import io.sentry.core.SentryEvent
import io.sentry.core.SentryLevel
import io.sentry.core.protocol.Message
import io.sentry.core.protocol.SentryId
import java.util.UUID

class Sentry(private val buildInfo: BuildInfo) {

    var userId: String = "unset"

    var identifierForVendor: String = "unset"

    fun capture(throwable: Throwable, level: SentryLevel = SentryLevel.ERROR): String {
        val eventId = UUID.randomUUID()
        val message = Message().apply {
            this.message = throwable.message
        }
        // Eight characters from 62 letters and digits, sent as the shortId tag so a code the user
        // reports can be matched to its event.
        val shortId = randomAlphaNumericString()
        val event = SentryEvent().apply {
            this.eventId = SentryId(eventId)
            this.level = level
            this.message = message
            this.release = buildInfo.versionName
            setTags(mapOf(
                "appId" to buildInfo.applicationId,
                "userId" to userId,
                "identifierForVendor" to identifierForVendor,
                "androidApiLevel" to "${buildInfo.sdkVersion}",
                "shortId" to shortId
            ))
            setThrowable(throwable)
        }
        io.sentry.core.Sentry.captureEvent(event)
        // This id is unrelated to the UUID eventId; only the tag links them.
        return shortId
    }

    private fun randomAlphaNumericString(length: Int = 8): String {
        val allowedChars = (('0'..'9') + ('a'..'z') + ('A'..'Z')).toList()
        return (1..length).map { allowedChars.random() }
                .joinToString(separator = "")
    }

}
