package live.cupcake.android.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Injectable counterpart of kotlinx.coroutines.Dispatchers; property names mirror its members.
 */
interface Dispatchers {
    val Main: CoroutineDispatcher
    val IO: CoroutineDispatcher
    val Default: CoroutineDispatcher
}
