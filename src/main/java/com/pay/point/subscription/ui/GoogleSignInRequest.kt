package com.pay.point.subscription.ui

import kotlin.coroutines.Continuation

internal class GoogleSignInRequest(
    private val continuation: Continuation<Unit>,
    private val model: SubscriptionViewModel
) {
    /**
     * Forwards the continuation given at construction, not this call's own.
     */
    suspend fun run() {
        model.requestGoogleSignIn(continuation)
    }
}
