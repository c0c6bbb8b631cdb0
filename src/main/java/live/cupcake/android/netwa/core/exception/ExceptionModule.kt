package live.cupcake.android.netwa.core.exception

import live.cupcake.android.netwa.core.exception.gateway.ExceptionConverter
import live.cupcake.android.netwa.core.infrastructure.InfrastructureModule
import live.cupcake.android.netwa.core.infrastructure.exception.ExceptionBus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ExceptionModule {
    val module = module {
        // ExceptionBus is registered as a ViewModel, so it lives as long as its
        // ViewModelStoreOwner.
        viewModel {
            ExceptionBus()
        }

        factory {
            // The second argument is resolved by the SUPPORT_LINK name, not by type. A new converter
            // is created on each injection.
            ExceptionConverter(get(), get(named(InfrastructureModule.SUPPORT_LINK)))
        }
    }
}
