package imageloader

import android.widget.ImageView

/**
 * Loads one gallery image of type [T] into the page's image view.
 */
fun interface ImageLoader<T> {
    fun load(imageView: ImageView, image: T)
}
