/*
 * Builds a subscription error for a denied purchase, passing two strings read from the app's
 * resources through the supplied Context.
 */
package com.pay.point.subscription.domain.model.exception

import android.content.Context
import com.pay.point.R
import live.cupcake.android.netwa.core.subscription.domain.model.exception.SubscriptionException

class SubscriptionPermissionException(context : Context) : SubscriptionException(context.getString(R.string.subscription_error_denied), context.getString(R.string.subscription_error_auth_purchase_denied_message))
