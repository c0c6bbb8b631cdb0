/*
 * Sums Long selector results over an iterable; empty input yields 0.
 */
package live.cupcake.android.utils.extension

inline fun <T> Iterable<T>.sumBy(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
