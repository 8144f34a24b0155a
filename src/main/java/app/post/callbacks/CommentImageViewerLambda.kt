/*
 * Closes the comment screen's image viewer when invoked.
 */
package app.post.callbacks

import com.alsaria.social.mvvm.view.post.CommentActivity

class CommentImageViewerLambda(private val activity: CommentActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.imageViewer.dismiss()
    }
}
