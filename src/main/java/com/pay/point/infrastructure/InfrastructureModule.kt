package com.pay.point.infrastructure

import android.content.Context
import com.pay.point.R
import com.pay.point.infrastructure.util.BuildInfoImpl
import live.cupcake.android.utils.BuildInfo
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object InfrastructureModule {

    val module: Module = module {
        single<BuildInfo> {
            BuildInfoImpl()
        }
        // Consumers match these qualifier names as strings; renaming one breaks every
        // get(named(...)) using it.
        single<Int>(named("exception_nav_id")) {
            R.id.show_exception
        }
        single<String>(named("support_link_qualifier")) {
            // Read once on first request, because single caches it; needs a Context in Koin.
            get<Context>().getString(R.string.support_link)
        }
        single<Int>(named("app_graph_id")) {
            R.navigation.main
        }
        // Same destination as agreementsFragmentId in ExceptionModule.
        single<Int>(named("after_auth_destination_id")) {
            R.id.subscription
        }
    }
}
