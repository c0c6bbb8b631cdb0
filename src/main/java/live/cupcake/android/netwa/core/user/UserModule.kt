/*
 * Registers the user feature in a Koin module: gateway and domain get a new instance per request,
 * while one shared settings File is bound under the SETTINGS_FILE qualifier.
 */
package live.cupcake.android.netwa.core.user

import android.os.Environment
import java.io.File
import live.cupcake.android.netwa.core.user.domain.UserInteractor
import live.cupcake.android.netwa.core.user.domain.boundary.UserDomain
import live.cupcake.android.netwa.core.user.domain.boundary.UserGateway
import live.cupcake.android.netwa.core.user.gateway.UserConverter
import live.cupcake.android.netwa.core.user.gateway.UserLocalGateway
import org.koin.core.qualifier.named
import org.koin.dsl.module

object UserModule {
    /**
     * Definition and lookup of the settings File must both use this qualifier.
     */
    const val SETTINGS_FILE = "settings file"
    val module = module {
        // boundary interfaces
        factory<UserGateway> { UserLocalGateway(get(),get(),get(named(SETTINGS_FILE))) }
        factory<UserDomain> { UserInteractor(get(),get(),get()) }
        // internals
        factory { UserConverter() }
        single<File>(named(SETTINGS_FILE)) {
            val settingsParent = Environment.getExternalStorageDirectory()
            // Resolves to netwa_settings_file.json directly under the external storage root.
            File(settingsParent.canonicalPath + File.separator + "netwa_settings_file" + ".json")
        }
    }
}
