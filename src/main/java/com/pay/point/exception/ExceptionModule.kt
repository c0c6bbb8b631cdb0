/*
 * Registers a Koin singleton that serves ExceptionDomain through ExceptionInteractor. It takes
 * Gson, Context and Sentry from the graph and adds the subscription destination and the support
 * link.
 */
package com.pay.point.exception

import com.pay.point.R
import live.cupcake.android.netwa.core.exception.domain.ExceptionInteractor
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionDomain
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ExceptionModule {
    val module: Module = module {
        // A single is built on its first request, so the named SUPPORT_LINK definition must be in
        // the same loaded Koin graph by then.
        single<ExceptionDomain> {
            // supportLink needs the SUPPORT_LINK string from InfrastructureModule; the
            // empty onNetwaSubscriptionException adds no extra logging.
            ExceptionInteractor(
                gson = get(),
                context = get(),
                sentry = get(),
                subscriptionNavId = R.id.subscription,
                supportLink = get(named(InfrastructureModule.SUPPORT_LINK)),
                onNetwaSubscriptionException = { }
            )
        }
    }
}
