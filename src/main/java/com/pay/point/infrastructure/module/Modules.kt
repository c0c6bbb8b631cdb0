/*
 * Gathers the dependency-injection modules of this app and of the core library into one list, so
 * the whole object graph can be handed over in a single value.
 */
package com.pay.point.infrastructure.module

import com.pay.point.exception.ExceptionModule
import com.pay.point.infrastructure.InfrastructureModule
import com.pay.point.infrastructure.preference.PreferenceModule
import com.pay.point.subscription.SubscriptionModule
import live.cupcake.android.netwa.core.appinfo.AppInfoModule
import live.cupcake.android.netwa.core.auth.AuthModule
import live.cupcake.android.netwa.core.security.SecurityModule
import live.cupcake.android.netwa.core.session.SessionModule
import live.cupcake.android.netwa.core.user.UserModule

object Modules {
    /**
     * Three core-library modules share names with the app's imported ones, so they are written
     * fully qualified here to tell the two sets apart.
     */
    val modules = listOf(
        AuthModule.module,
        ExceptionModule.module,
        InfrastructureModule.module,
        SecurityModule.module,
        SessionModule.module,
        UserModule.module,
        SubscriptionModule.module,
        PreferenceModule.module,
        live.cupcake.android.netwa.core.exception.ExceptionModule.module,
        live.cupcake.android.netwa.core.infrastructure.InfrastructureModule.module,
        live.cupcake.android.netwa.core.subscription.SubscriptionModule.module,
        AppInfoModule.module
    )
}
