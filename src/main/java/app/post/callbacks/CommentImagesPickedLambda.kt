/*
 * Handles media picked for a comment: only the first URI is used, and it is shown in the preview
 * and handed to the upload dialog.
 */
package app.post.callbacks

import android.net.Uri
import com.alsaria.social.mvvm.view.post.CommentActivity

class CommentImagesPickedLambda(private val activity: CommentActivity) :
    Function1<List<Uri>, Unit> {
    override fun invoke(list: List<Uri>) {
        // An empty pick leaves both the preview and the dialog unchanged.
        val uri = list.firstOrNull()
        if (uri != null) {
            activity.run { binding.ivImageUploaded.setImage(uri.toString()) }
            activity.uploadImagesDialog.setImages(listOf(uri))
        }
    }

}
