// Stand-in: the StfalconImageViewer library (com.github.stfalcon-studio:StfalconImageViewer) is not
// served here. Only the members the app calls.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

/**
 * Loads one image of the viewer into its page's ImageView.
 */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
