/*
 * Registers one lazily created SecurityInteractor as the app's SecurityDomain in the Koin graph.
 */
package live.cupcake.android.netwa.core.security

import live.cupcake.android.netwa.core.security.domain.SecurityInteractor
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain
import org.koin.dsl.module

object SecurityModule {
    val module = module {
        single<SecurityDomain> { SecurityInteractor() }
    }
}
