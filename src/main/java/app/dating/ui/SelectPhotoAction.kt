/*
 * Reports a photo click with the holder's adapter position, falling back to 0 when it is null.
 */
package app.dating.ui

class SelectPhotoAction(
    val holder: MatchingUserPhotoHolder,
) : () -> Unit {
    override fun invoke() {
        holder.listener.onPhotoClick(holder.adapterPositionOrNull ?: 0)
    }
}
