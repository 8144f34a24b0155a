/*
 * Asks the photo listener to remove its url at the holder's adapter position, and skips holders
 * that have no position.
 */
package app.dating.ui

class QuestionRetry(
    private val holder: MyDatingPhotoViewHolder,
    private val text: String,
) : Function0<Unit> {
    override operator fun invoke() {
        val position = holder.adapterPositionOrNull
        if (position != null) {
            holder.listener.onRemovePhoto(position, text)
        }
    }
}
