/*
 * Compares two string lists for DiffUtil using plain equality.
 */
package live.cupcake.android.structure.recycler

import androidx.recyclerview.widget.DiffUtil

class StringDiffUtil(private val oldList: List<String>, private val newList: List<String>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity and content use the same test, so equal strings never count as a content change,
     * only as a kept or moved item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
