/*
 * Retrofit endpoint that posts form-encoded fields to act/getAndroidProducts and decodes the reply
 * into SubscriptionResponse.
 */
package live.cupcake.android.netwa.core.subscription.gateway.boundary

import live.cupcake.android.netwa.core.subscription.gateway.dto.SubscriptionResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SubscriptionApi {
  /**
   * Each map entry becomes one form field, and the suspend call must run inside a coroutine.
   */
  @FormUrlEncoded
  @POST("act/getAndroidProducts")
  suspend fun fetchSubscriptions(@FieldMap params: Map<String, String>): SubscriptionResponse
}
