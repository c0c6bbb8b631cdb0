/*
 * Subscription error for a missing network connection, with its title and message fetched from
 * localized string resources via the Context passed in.
 */
package live.cupcake.android.netwa.core.subscription.domain.model.exception

import android.content.Context
import live.cupcake.android.netwa.core.R

class NoInternetAccessException(context: Context) :
        SubscriptionException(
                title = context.getString(R.string.subscription_error_no_internet_title),
                message = context.getString(R.string.subscription_error_no_internet_message)
        )
