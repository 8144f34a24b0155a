/*
 * Passes the holder's adapter position to its index callback, doing nothing when either is null.
 */
package app.post.ui

class IndexSelectedAction(
    private val owner: PostImageHolder,
) : () -> Unit {
    override fun invoke() {
        if (owner.adapterPositionOrNull != null && owner.onIndexSelected != null) {
            owner.onIndexSelected?.invoke(owner.adapterPositionOrNull!!)
        }
    }
}
