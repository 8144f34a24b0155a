/*
 * Deletes one image by index, publishes the shortened list, then notifies RecyclerView of that
 * removal.
 */
package app.adapter

class ItemRemoveListener(val adapter: ChatImageAdapter) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val newList = adapter.images.toMutableList().apply { removeAt(index) }
        adapter.images = newList
        adapter.onSelectionChanged?.invoke(newList)
        adapter.notifyItemRemoved(index)
    }
}
