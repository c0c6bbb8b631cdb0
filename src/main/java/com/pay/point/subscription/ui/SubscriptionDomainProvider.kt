package com.pay.point.subscription.ui

import android.content.ComponentCallbacks

import com.pay.point.subscription.domain.boundary.SubscriptionDomain

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the SubscriptionDomain from the Koin root scope of the given component, honouring the
 * optional qualifier and parameters.
 */
class SubscriptionDomainProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any?> {
    /**
     * The lookup is repeated on every call and its result is typed Any?, so callers must cast it
     * to SubscriptionDomain.
     */
    override fun invoke(): Any? {
        val koin = callbacks.getKoin()
        val scope =
            koin.scopeRegistry.rootScope
        val clazz = SubscriptionDomain::class
        return scope.get(clazz, qualifier, function)
    }
}
