/*
 * Holds an old and a new item as a list-change payload, and merges several such payloads into one
 * typed pair.
 */
package live.cupcake.android.structure.recycler

data class Diff<Item>(
    val oldItem: Item,
    val newItem: Item
) {

    /**
     * Only oldItem is type-checked, and newItem is cast along with it.
     */
    inline fun <reified T> asDiffOfType(): Diff<T>? = oldItem
        .takeIf { it is T }
        ?.let { this as Diff<T> }

    companion object {
        // Merges the first and the last payload diff into a single diff.
        inline fun <reified T> create(payloads: List<Any>): Diff<T>? {
            if (payloads.isEmpty()) return null

            val oldDiff = (payloads
                .first() as? Diff<*>
            )?.asDiffOfType<T>() ?: return null
            val newDiff = (payloads
                .last() as? Diff<*>
            )?.asDiffOfType<T>() ?: return null

            // With a single payload, first and last are the same, so its own pair comes back.
            return Diff(oldDiff.oldItem, newDiff.newItem)
        }
    }
}
