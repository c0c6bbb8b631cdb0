/*
 * Closed set of five kinds a SubscriptionProduct's type can take.
 */
package live.cupcake.android.netwa.core.subscription.domain.model

enum class SubscriptionProductType {
  WEB,
  EXTERNAL_APP,
  REVIEW,
  MOTIVATION,
  MOTIVATION_KEYWORD
}
