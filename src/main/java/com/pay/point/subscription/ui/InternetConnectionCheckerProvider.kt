/*
 * Resolves an InternetConnectionChecker from the Koin root scope of the component the provider was
 * built with, using the optional qualifier and parameter definition.
 */
package com.pay.point.subscription.ui

import android.content.ComponentCallbacks

import live.cupcake.android.utils.InternetConnectionChecker

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InternetConnectionCheckerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any?> {
    /**
     * Each call fetches the Koin instance and root scope again and returns the result as Any?,
     * which callers must cast to InternetConnectionChecker.
     */
    override fun invoke(): Any? {
        val koin = callbacks.getKoin()
        val scope =
            koin.scopeRegistry.rootScope
        val clazz = InternetConnectionChecker::class
        return scope.get(clazz, qualifier, function)
    }
}
