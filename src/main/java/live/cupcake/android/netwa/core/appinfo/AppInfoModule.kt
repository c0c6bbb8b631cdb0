/*
 * Registers the Koin binding for AppInfoDomain, building a new AppInfoInteractor on each request
 * with the subscription expiry preference picked out by its named qualifier.
 */
package live.cupcake.android.netwa.core.appinfo

import live.cupcake.android.netwa.core.appinfo.domain.AppInfoInteractor
import live.cupcake.android.netwa.core.appinfo.domain.boundary.AppInfoDomain
import live.cupcake.android.netwa.core.subscription.SubscriptionModule
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppInfoModule {

    val module =
        module {
            // Arguments follow the constructor order: session gateway, context, expiry preference
            // and build info.
            factory<AppInfoDomain> { AppInfoInteractor(get(), get(), get(named(SubscriptionModule.SUBSCRIPTION_EXPIRATION_DATE)), get()) }
        }
}
