/*
 * Callback that reports the owner's adapter position to its item-click handler, skipping when the
 * position is null or no handler is set.
 */
package app.social.holder

private class SelectedValueNotifier(private val owner: ChatImageHolder) : () -> Unit {
    override fun invoke() {
        if (owner.adapterPositionOrNull != null) {
            owner.onItemClick?.invoke(owner.adapterPositionOrNull!!)
        }
    }
}
