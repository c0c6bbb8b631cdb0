/*
 * Receives item moves from a drag by position, and a signal once the drag state is saved.
 */
package live.cupcake.android.structure.recycler

interface ItemDragListener {

    fun onItemDragged(fromPosition: Int, toPosition: Int)

    fun onItemDragStateSaved()
}
