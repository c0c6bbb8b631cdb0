/*
 * Subscription error for a failed Google sign-in; both texts are resolved through the supplied
 * Context when the exception is created.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

import android.content.Context
import live.cupcake.android.netwa.core.R

class GoogleAuthException(context: Context) :
        SubscriptionException(
                title = context.getString(R.string.subscription_error_auth_title),
                message = context.getString(R.string.subscription_error_auth_message)
        )
