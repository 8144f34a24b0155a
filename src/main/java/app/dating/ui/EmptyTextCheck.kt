/*
 * Launches the image picker through the photo holder's listener, only when its text is empty.
 */
package app.dating.ui

class EmptyTextCheck(
    private val holder: MyDatingPhotoViewHolder,
    private val text: String,
) : Function0<Unit> {
    override operator fun invoke() {
        if (text.isEmpty()) {
            holder.listener.launchImagePicker()
        }
    }
}
