package viewer

import app.imageviewer.ImageViewerDialog

/**
 * Handle on a shown image gallery: shows and dismisses its [dialog].
 */
internal class ImageViewer<T> {

    lateinit var dialog: ImageViewerDialog<T>

    fun show(animate: Boolean = true) {
        dialog.animateOpen = animate
        dialog.dialog.show()
    }

    fun dismiss() {
        dialog.dialog.dismiss()
    }
}
