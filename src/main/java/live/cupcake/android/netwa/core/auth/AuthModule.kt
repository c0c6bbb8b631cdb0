/*
 * Declares the Koin bindings for authentication. AuthDomain and AuthConverter get a fresh instance
 * per injection, while the remote AuthGateway and the UUID generator are shared singletons.
 * AuthApi is generated from the Retrofit instance the container supplies.
 */
package live.cupcake.android.netwa.core.auth

import live.cupcake.android.netwa.core.auth.domain.AuthInteractor
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthDomain
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.auth.gateway.AuthConverter
import live.cupcake.android.netwa.core.auth.gateway.AuthRemoteGateway
import live.cupcake.android.netwa.core.auth.gateway.boundary.AuthApi
import live.cupcake.android.utils.RandomUUIDStringGenerator
import org.koin.dsl.module
import retrofit2.Retrofit

object AuthModule {

    val module =
        module {
            factory<AuthDomain> { AuthInteractor(get(), get(), get(), get(), get()) }
            single<AuthGateway> { AuthRemoteGateway(get(), get(), get(), get(), get()) }
            factory { AuthConverter() }
            // Resolved at injection time, so a Retrofit binding must be registered in the
            // container by then.
            factory { get<Retrofit>().create(AuthApi::class.java) }
            single { RandomUUIDStringGenerator() }
        }
}
