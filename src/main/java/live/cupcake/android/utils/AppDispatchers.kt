package live.cupcake.android.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Binds the Dispatchers abstraction to the real kotlinx.coroutines dispatchers.
 */
class AppDispatchers : Dispatchers {
    override val Main: MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    override val IO: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    override val Default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
