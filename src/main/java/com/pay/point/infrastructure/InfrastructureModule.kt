/*
 * Gives the core library app-specific values through Koin: a BuildInfo implementation, navigation
 * ids and the support link string. Each value is bound under a named qualifier taken from the
 * core's constants. The Int singletons are told apart only by qualifier, so each lookup must use
 * the matching name.
 */
package com.pay.point.infrastructure

import android.content.Context
import com.pay.point.R
import com.pay.point.infrastructure.util.BuildInfoImpl
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule.AFTER_AUTH_DESTINATION_ID
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule.APP_GRAPH_ID
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule.SUPPORT_LINK
import live.cupcake.android.netwa.core.infrastructure.structure.ui.BaseViewModel.Companion.EXCEPTION_NAV_ID
import live.cupcake.android.utils.BuildInfo
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object InfrastructureModule {

    val module: Module = module {
        single<BuildInfo> {
            BuildInfoImpl()
        }
        // The qualifiers are the names the core's consumers look these values up by.
        single<Int>(named(EXCEPTION_NAV_ID)) {
            R.id.show_exception
        }
        single<String>(named(SUPPORT_LINK)) {
            // The resource is read through the graph's Context on first request, so a Context must
            // be registered before this is resolved.
            get<Context>().getString(R.string.support_link)
        }
        single<Int>(named(APP_GRAPH_ID)) {
            // This is a navigation graph resource id, while the other Int values are destination
            // ids.
            R.navigation.main
        }
        // Same destination as subscriptionNavId in ExceptionModule.
        single<Int>(named(AFTER_AUTH_DESTINATION_ID)) {
            R.id.subscription
        }
    }
}
