package live.cupcake.android.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Injectable counterpart of kotlinx.coroutines.Dispatchers; properties stand for its Main, IO and Default.
 */
interface Dispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
