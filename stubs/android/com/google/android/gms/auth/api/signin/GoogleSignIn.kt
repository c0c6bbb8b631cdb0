// Stand-in for Google sign-in (a sign-in service, not rebuilt here): only the members the app calls.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The sign-in screen is the Intent of GoogleSignInClient.signInIntent, answered by whoever plays
 * the device: its result names the account with the extras "email" and "idToken" (and
 * "expiresInSeconds", an hour unless given). The last signed-in account is remembered until
 * GoogleSignInClient.signOut.
 */
object GoogleSignIn {

    internal var lastSignedInAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context?): GoogleSignInAccount? = lastSignedInAccount

    /**
     * Fails with SIGN_IN_CANCELLED when the result names no account, and with INTERNAL_ERROR when
     * there is no result at all.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        data ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.INTERNAL_ERROR)))
        val email = data.getStringExtra("email")
            ?: return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        val expiresAt = System.currentTimeMillis() / 1000 + data.getLongExtra("expiresInSeconds", 3600)
        val account = GoogleSignInAccount(email, data.getStringExtra("idToken"), expiresAt)
        lastSignedInAccount = account
        return Tasks.forResult(account)
    }
}
