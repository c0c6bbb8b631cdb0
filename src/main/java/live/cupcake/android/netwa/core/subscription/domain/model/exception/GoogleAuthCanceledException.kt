/*
 * Subscription error for a cancelled Google sign-in, whose title and message are read from string
 * resources through the given Context when the exception is constructed.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

import android.content.Context
import live.cupcake.android.netwa.core.R

class GoogleAuthCanceledException(context: Context) :
        SubscriptionException(
                title = context.getString(R.string.subscription_error_auth_canceled_title),
                message = context.getString(R.string.subscription_error_auth_canceled_message)
        )
