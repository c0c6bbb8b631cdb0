/*
 * Signs the session's raw parameters to fetch a subscription, stores an expiry timestamp in a
 * preference, and turns an expiry in epoch seconds into display status. An expiry of zero means
 * never activated: empty date text and red colour. Otherwise the colour depends on whether a full
 * day remains.
 */
package live.cupcake.android.netwa.core.subscription.domain

import android.content.Context
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionDomain
import live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionGateway
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionStatus
import live.cupcake.android.utils.preference.boundary.Preference

class SubscriptionInteractor(
    private val subscriptionGateway: SubscriptionGateway,
    private val sessionGateway: SessionGateway,
    private val securityDomain: SecurityDomain,
    private val expirationDate: Preference<Long>,
    private val context: Context
) : SubscriptionDomain {

    /**
     * The parameters are signed first and the signature is added under the hash key afterwards, so
     * the hash is never part of the signed data; the gateway receives the combined map.
     */
    override suspend fun getSubscription(): Subscription {
        val params = sessionGateway.getRawParams()
        val hash = securityDomain.sign(params)
        params["hash"] = hash
        return subscriptionGateway.getSubscription(params)
    }

    override suspend fun updateExpirationDate(date: Long) {
        expirationDate.set(date)
    }

    /**
     * wasActivated is false only for the zero value, which the date text and the colour handle the
     * same way.
     */
    override suspend fun getSubscriptionStatus(expiresAt: Long): SubscriptionStatus {
        return SubscriptionStatus(
            expirationDate = getSubscriptionStatusDate(expiresAt),
            wasActivated = expiresAt != 0L,
            color = getSubscriptionStatusColor(expiresAt)
        )
    }

    private fun getSubscriptionStatusDate(expirationDate: Long): String {
        return if (expirationDate == 0L) {
            ""
        } else {
            // The expiry arrives in seconds and Date takes milliseconds, so 86400 becomes
            // 86400000. The formatter uses its default time zone, and the fixed English locale
            // keeps the output consistent.
            val expirationDate = Date(expirationDate * 1000)
            SimpleDateFormat("dd.MM.yy HH:mm", Locale.ENGLISH).format(expirationDate)}
    }

    private fun getSubscriptionStatusColor(expirationDate: Long): Int {
        return if (expirationDate == 0L) {
            ContextCompat.getColor(context, R.color.milanoRed)
        } else {
            val currentTimeSeconds = getCurrentTimeSeconds()
            // For example, an expiry of 100000 with now at 20000 leaves 80000 seconds, which is
            // under a day, so the colour is red; an expiry already passed gives a negative value
            // and is also red.
            val remainingTime = expirationDate - currentTimeSeconds
            // At least one day (in seconds) left
            if (remainingTime >= 86400) {
                ContextCompat.getColor(context, R.color.sushi)
            } else {
                ContextCompat.getColor(context, R.color.milanoRed)
            }
        }
    }

    private fun getCurrentTimeSeconds(): Long {
        // Truncated to whole seconds to match the unit of expiresAt.
        return System.currentTimeMillis() / 1000
    }
}
