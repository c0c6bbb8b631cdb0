/*
 * Passes a continuation expecting a Google sign-in account to the view model's sign-in request.
 */
package com.pay.point.subscription.ui

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.coroutines.Continuation

internal class GoogleSignInRequest(
    private val continuation: Continuation<GoogleSignInAccount>,
    private val model: SubscriptionViewModel
) {
    /**
     * This call does not itself resume the continuation.
     */
    suspend fun run() {
        model.requestGoogleSignIn(continuation)
    }
}
