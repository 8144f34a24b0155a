/*
 * Click callback that reports a fixed index to the holder's selection hook.
 */
package app.post.ui

class IndexClickAction(
    private val holder: VideoThumbHolder,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        holder.onIndexSelected?.invoke(index)
    }
}
