/*
 * Dismisses a posts fragment's image viewer when invoked.
 */
package app.post.callbacks

import androidx.viewbinding.ViewBinding

class ImageViewerLambda(private val fragment: BasePostsFragment<ViewBinding>) :
    () -> Unit {
    override fun invoke() {
        fragment.imageViewer.dismiss()
    }
}
