/*
 * Shows an image gallery full-screen by configuring an ImageViewerView from the builder data and
 * hosting it inside an AlertDialog. The view and the dialog are wired both ways: the viewer's
 * dismiss callback dismisses the dialog, and showing the dialog starts the viewer's open
 * animation. The back key first resets any zoom on the current page and closes the viewer only
 * when it is not zoomed.
 */
package app.imageviewer

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import app.images.ImageGallery
import com.obtefen.gale.R
import viewer.ImageViewerView

/**
 * ImageViewer Dialog implementation.
 *
 * @param context Context
 * @param builderData Image Viewer builder instance
 */
internal class ImageViewerDialog<T>(
    context: Context,
    val builderData: ImageGallery<T>
) {
    val imageViewer: ImageViewerView<T> = ImageViewerView(context)

    /**
     * Assigned in init, and the onDismiss lambda set earlier reads it only when invoked, by which
     * time it holds the built dialog.
     */
    var dialog: AlertDialog
    /**
     * Read only when the dialog is shown, so it must be changed before show to affect the opening
     * animation.
     */
    var animateOpen = true

    init {
        with(builderData) {
            imageViewer.let {
                it.zoomingAllowed = true
                it.swipeToDismissAllowed = true
                it.containerPadding = bounds
                it.imagesMargin = 0
                it.overlayView = imageView
                it.setBackgroundColor(Color.BLACK)
                it.setImages(images, selectedIndex, imageLoader)
                it.onPageChange = { position ->
                    val imageSource = imageSource
                    imageSource?.onPageSelected()
                }
                it.onDismiss = {
                    dialog.dismiss()
                }
            }



            dialog = AlertDialog.Builder(context, R.style.ImageViewerDialog_NoStatusBar)
                .setView(imageViewer)
                .setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                        if (imageViewer.isZoomed()) {
                            imageViewer.adapter?.let { adapter ->
                                val page = imageViewer.currentPosition
                                adapter.holders.firstOrNull {
                                    it.position == page
                                }?.imageView?.let {
                                    // Animate the current page back to its minimum scale around its centre
                                    val minimumScale = it.minimumScale
                                    val attacher = it.attacher
                                    val view = attacher.imageView
                                    // The focal point is half of right and bottom using integer
                                    // division, so a 1081×1920 view scales around (540, 960).
                                    attacher.setScale(minimumScale, (view.right / 2).toFloat(), (view.bottom / 2).toFloat(), true)
                                }
                            }
                        } else {
                            imageViewer.close()
                        }
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                .create()

            dialog.setOnShowListener {
                imageViewer.open(animateOpen)
            }

            dialog.setOnDismissListener {
            }
        }

    }
}
