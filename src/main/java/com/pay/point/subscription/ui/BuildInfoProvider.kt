/*
 * Resolves a BuildInfo instance from the Koin root scope reached through the given component,
 * passing along the optional qualifier and parameter definition.
 */
package com.pay.point.subscription.ui

import android.content.ComponentCallbacks

import live.cupcake.android.utils.BuildInfo

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BuildInfoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any?> {
    /**
     * Nothing is cached, so every call does a new lookup, and because the result is typed Any? the
     * caller must cast it to BuildInfo.
     */
    override fun invoke(): Any? {
        val koin = callbacks.getKoin()
        val scope =
            koin.scopeRegistry.rootScope
        val clazz = BuildInfo::class
        return scope.get(clazz, qualifier, function)
    }
}
