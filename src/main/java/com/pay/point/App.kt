/*
 * Application class that hands the core App the Koin modules gathered in Modules.
 */
package com.pay.point

import com.pay.point.infrastructure.module.Modules
import live.cupcake.android.netwa.core.App as AndroidApp
import org.koin.core.module.Module

class App : AndroidApp() {
    override fun getModules(): List<Module> = Modules.modules
}
