package app.ui.image

import android.widget.ImageView
import app.image.BlurTransformation
import app.ui.image.BindingViewHolder.Companion.loadImageUrl

/**
 * Loads [url] into [imageView] of this row through the host screen's image loader; a [blur] above 0
 * blurs the image with that strength (the dating lists blur the photos of users not yet unlocked).
 * Nothing is loaded when the row is not shown in a BaseActivity.
 */
fun BindingViewHolder<*>.loadImageUrlWithSize(imageView: ImageView, url: String?, blur: Int = 0) {
    if (blur <= 0) {
        imageView.loadImageUrl(url)
        return
    }
    hostScreen?.getService()?.loadUrl(target = imageView, url = url, transformation = BlurTransformation(blur))
}
