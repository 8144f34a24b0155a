/*
 * Mutable state that pairs an image list with its loader; the four-int bounds array, view, source
 * and selected index start empty, null or zero and are filled in by callers.
 */
package app.images

import android.view.View
import imageloader.ImageLoader
import imagesource.ImageSource

class ImageGallery<T>(
    val images: List<T>,
    val imageLoader: ImageLoader<T>
) {
    val bounds = IntArray(4)
    var imageView: View? = null
    var imageSource: ImageSource? = null
    var selectedIndex = 0
}
