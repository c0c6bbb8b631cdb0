/*
 * Pairs an expiry timestamp with a number of profiles.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

data class License(val expiresAt: Long, val profilesAmount: Int)
