/*
 * Coroutine exception handler that forwards every uncaught exception to the view model's
 * subscription exception handling.
 */
package com.pay.point.subscription.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SubscriptionExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: SubscriptionViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.handleSubscriptionException(exception)
    }
}
