/*
 * Koin module wiring the subscription feature: the domain interactor is built from the
 * subscription gateway, session gateway, security domain, a qualified Long preference and a
 * context, and the gateway is built from a Retrofit-created API and a converter. Every binding is
 * a factory, so each injection gets a new instance, and Retrofit, SecurityDomain, SessionGateway,
 * Context and the named preference have to be registered in another module.
 */
package live.cupcake.android.netwa.core.subscription

import org.koin.core.qualifier.named
import org.koin.dsl.module

import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.subscription.domain.SubscriptionInteractor
import live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionDomain
import live.cupcake.android.netwa.core.subscription.domain.boundary.SubscriptionGateway
import live.cupcake.android.netwa.core.subscription.gateway.SubscriptionConverter
import live.cupcake.android.netwa.core.subscription.gateway.SubscriptionRemoteGateway
import live.cupcake.android.netwa.core.subscription.gateway.boundary.SubscriptionApi
import live.cupcake.android.utils.preference.boundary.Preference

import retrofit2.Retrofit

object SubscriptionModule {

    /**
     * Qualifier name that selects the Long preference holding the subscription expiration; it must
     * match the name that preference was registered under.
     */
    const val SUBSCRIPTION_EXPIRATION_DATE = "subscription_expiration_date_pref"

    val module = module {

        factory<SubscriptionDomain> {
            SubscriptionInteractor(
                subscriptionGateway = get<SubscriptionGateway>(),
                sessionGateway = get<SessionGateway>(),
                securityDomain = get<SecurityDomain>(),
                expirationDate = get<Preference<Long>>(
                    qualifier = named(SUBSCRIPTION_EXPIRATION_DATE)
                ),
                context = get()
            )
        }

        factory<SubscriptionGateway> {
            SubscriptionRemoteGateway(
                get<SubscriptionApi>(),
                get<SubscriptionConverter>()
            )
        }

        // Retrofit generates a proxy that implements the API interface; because this is a factory,
        // create runs on every resolution.
        factory<SubscriptionApi> { get<Retrofit>().create(SubscriptionApi::class.java) }

        factory<SubscriptionConverter> { SubscriptionConverter() }
    }
}
