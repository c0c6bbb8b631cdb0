/*
 * Backs the Dispatchers interface with the real kotlinx.coroutines dispatchers, so other
 * implementations can be supplied in its place.
 */
package live.cupcake.android.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class AppDispatchers : Dispatchers {
    override val main: MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    override val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    override val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
