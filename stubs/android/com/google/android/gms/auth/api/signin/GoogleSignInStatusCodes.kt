// Stand-in for Google sign-in (a sign-in service, not rebuilt here): only the members the app calls.
package com.google.android.gms.auth.api.signin

object GoogleSignInStatusCodes {
    const val SIGN_IN_CANCELLED = 12501
}
