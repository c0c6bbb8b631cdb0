/*
 * Resolves a GoogleSignInClient from the Koin root scope of the given component, applying the
 * optional qualifier and parameters on each lookup.
 */
package com.pay.point.subscription.ui

import android.content.ComponentCallbacks

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GoogleSignInClientProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any?> {
    /**
     * Returns Any?, so callers cast the result; a new lookup runs on every invocation, with no
     * caching of the scope or the instance.
     */
    override fun invoke(): Any? {
        val koin = callbacks.getKoin()
        val scope =
            koin.scopeRegistry.rootScope
        val clazz = GoogleSignInClient::class
        return scope.get(clazz, qualifier, function)
    }
}
