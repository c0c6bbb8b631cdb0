// Stand-in for Google sign-in (a sign-in service, not rebuilt here): only the members the app calls.
package com.google.android.gms.auth.api.signin

/**
 * A signed-in account; expirationTimeSecs is in epoch seconds.
 */
class GoogleSignInAccount(val email: String, val idToken: String?, private val expirationTimeSecs: Long) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() / 1000 >= expirationTimeSecs
}
