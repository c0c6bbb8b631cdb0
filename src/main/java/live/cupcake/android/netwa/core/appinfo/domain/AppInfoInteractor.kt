/*
 * Builds a multi-line plain-text report of build, user, locale and subscription details.
 * getAppInfo writes one "label: value" line per item through the private StringBuilder.append
 * extension. Values come from BuildInfo, the current session, string resources, the device
 * configuration and the expiration preference. The application id line appears only in debug
 * builds.
 */
package live.cupcake.android.netwa.core.appinfo.domain

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.appinfo.domain.boundary.AppInfoDomain
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.preference.boundary.Preference

private const val DIVIDER = ": "

class AppInfoInteractor(
    private val sessionGateway: SessionGateway,
    private val context: Context,
    private val expirationDate: Preference<Long>,
    private val buildInfo: BuildInfo
) : AppInfoDomain {

    override suspend fun getAppInfo(): String {
        return StringBuilder().run {
            if (buildInfo.isDebug) {
                append(buildInfo.applicationId)
                appendln()
            }
            append("version", buildInfo.versionName)
            appendln()
            append("version code", buildInfo.versionCode)
            appendln()
            append("buildType", "${buildInfo.flavor}/${buildInfo.buildType}")
            appendln()
            append("userId", sessionGateway.session.userId)
            appendln()
            append("lang", context.getString(R.string.locale))
            appendln()
            append("firstLang", getFirstLang())
            appendln()
            append("subscription", getSubscriptionDate())
            appendln()
            toString()
        }
    }

    private fun getSubscriptionDate(): String {
        // A stored 0 means no subscription and yields the localized absence text. Any other value
        // is seconds, multiplied by 1000 into milliseconds for Date, so 86400 formats as one day
        // after the epoch in the default time zone.
        return if (expirationDate.get() == 0L) {
            context.getString(R.string.subscription_absence)
        } else {
            // stored in seconds
            SimpleDateFormat("dd.MM.yy HH:mm:ss", Locale.ENGLISH).format(Date(expirationDate.get() * 1000))
        }
    }

    /**
     * Uses the first configured locale as language-country; an empty country gives, for example,
     * "en-".
     */
    private fun getFirstLang() =
        ConfigurationCompat.getLocales(context.resources.configuration)[0].run { "$language-$country" }

    /**
     * Writes the prefix, DIVIDER and value with no newline, so each caller adds its own line
     * break.
     */
    private fun StringBuilder.append(prefix: String, value: Any) {
        this.append(prefix)
        this.append(DIVIDER)
        this.append(value)
    }
}
