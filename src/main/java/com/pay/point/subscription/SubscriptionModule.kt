/*
 * Declares the Koin definitions for the subscription feature, mapping domain and gateway
 * interfaces to concrete classes. Every entry is a factory, so each lookup builds a new instance
 * rather than reusing one. The remote gateway, API and converter are wired here, while Context and
 * Retrofit must come from other loaded modules.
 */
package com.pay.point.subscription

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pay.point.R
import com.pay.point.subscription.domain.SubscriptionInteractor
import com.pay.point.subscription.domain.boundary.SubscriptionDomain
import com.pay.point.subscription.domain.boundary.SubscriptionGateway
import com.pay.point.subscription.gateway.SubscriptionConverter
import com.pay.point.subscription.gateway.SubscriptionRemoteGateway
import com.pay.point.subscription.gateway.boundary.SubscriptionApi

import org.koin.dsl.module

import retrofit2.Retrofit

object SubscriptionModule {
    val module = module {
        factory<SubscriptionDomain> {
            // Each get() resolves an argument by its parameter type, so every type must have a
            // definition in some loaded module or resolution fails at runtime.
            SubscriptionInteractor(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
            )
        }

        factory<GoogleSignInClient> {
            val context: Context = get()
            // The options request an ID token for the server client ID held in string resources,
            // plus the account email.
            GoogleSignIn.getClient(
                    context,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(context.getString(R.string.server_oauth_id))
                            .requestEmail()
                            .build()
            )
        }

        factory<SubscriptionGateway> {
            SubscriptionRemoteGateway(
                    get(),
                    get()
            )
        }

        // A new API proxy is created from the shared Retrofit instance on each lookup.
        factory { get<Retrofit>().create(SubscriptionApi::class.java) }
        factory { SubscriptionConverter() }
    }
}
