/*
 * Provides a single SessionLocalGateway as the SessionGateway, resolving its context and buildInfo
 * from other Koin definitions, which must exist when it is first requested.
 */
package live.cupcake.android.netwa.core.session

import live.cupcake.android.netwa.core.session.domain.boundary.SessionGateway
import live.cupcake.android.netwa.core.session.gateway.SessionLocalGateway
import org.koin.dsl.module

object SessionModule {
    val module = module {
        single<SessionGateway> {
            SessionLocalGateway(
                context = get(),
                buildInfo = get()
            )
        }
    }
}
