/*
 * Calls the holder's optional onSelected with its adapter position, and does nothing without a
 * position or a callback.
 */
package app.dating.ui

class SelectionCallback(private val holder: SelectionViewHolder) : Function0<Unit> {
    override operator fun invoke() {
        if (holder.getAdapterPositionOrNull() != null) {
            holder.onSelected?.invoke(holder.getAdapterPositionOrNull()!!)
        }
    }
}
