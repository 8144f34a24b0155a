/*
 * Wraps a Glide RequestManager for the image views of one activity. Each public method checks
 * isAlive first and returns without touching the view if the check fails. It then stops any
 * spinner left by showLoading before it starts a request or sets an image. The two full-option
 * loaders share the private apply builder, and the other methods build shorter chains of their
 * own. showLoading and showPlaceholder clear the view's Glide request before setting a drawable
 * directly, so a request still running cannot replace what they set.
 */
package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener

/**
 * Loads images into views with Glide, for the screens of [activity]. Nothing is loaded once the
 * activity is finishing or destroyed.
 */
class ImageLoader(
    private val requestManager: RequestManager,
    private val activity: Activity
) {
    /**
     * Read from the activity on every call, not cached, so each load checks the activity's state
     * at that moment.
     */
    private val isAlive: Boolean
        get() = !activity.isFinishing && !activity.isDestroyed

    /**
     * Loads from a URL with the full set of options. A zero resource id and a null drawable or
     * size each mean "not set". The url is passed to Glide as it is, null included.
     */
    fun loadUrl(
        placeholder: Int = 0,
        error: Int = 0,
        placeholderDrawable: Drawable? = null,
        errorDrawable: Drawable? = null,
        target: ImageView,
        listener: RequestListener<Drawable>? = null,
        overrideWidth: Int? = null,
        overrideHeight: Int? = null,
        url: String?,
        transformation: Transformation<Bitmap>? = null,
        crossFade: Boolean = true
    ) {
        if (!isAlive) return
        // Stops the spinner's animation before Glide swaps the drawable, so the old drawable does
        // not keep animating.
        stopLoading(target)
        requestManager.load(url).apply(
            placeholder, error, placeholderDrawable, errorDrawable, listener,
            overrideWidth, overrideHeight, transformation, crossFade
        ).into(target)
    }

    /**
     * Same options and rules as the URL loader, with a drawable resource id as the source.
     */
    fun loadResource(
        resId: Int,
        placeholder: Int = 0,
        error: Int = 0,
        placeholderDrawable: Drawable? = null,
        errorDrawable: Drawable? = null,
        target: ImageView,
        listener: RequestListener<Drawable>? = null,
        overrideWidth: Int? = null,
        overrideHeight: Int? = null,
        transformation: Transformation<Bitmap>? = null,
        crossFade: Boolean = true
    ) {
        if (!isAlive) return
        stopLoading(target)
        requestManager.load(resId).apply(
            placeholder, error, placeholderDrawable, errorDrawable, listener,
            overrideWidth, overrideHeight, transformation, crossFade
        ).into(target)
    }

    /** Loads the drawable [imageResourceId], cropped to a circle when [isCircle]. */
    fun loadResource(
        imageResourceId: Int,
        placeholder: Int = 0,
        imageView: ImageView,
        isCircle: Boolean = false
    ) {
        if (!isAlive) return
        stopLoading(imageView)
        var request = requestManager.load(imageResourceId)
        // Zero means no placeholder. Any other id is used as given.
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (isCircle) request = request.circleCrop()
        request.into(imageView)
    }

    /** Loads [url] into [imageView] with no placeholder, size or transformation. */
    fun loadUrlSimple(imageView: ImageView, url: String?) {
        if (!isAlive) return
        stopLoading(imageView)
        requestManager.load(url).into(imageView)
    }

    /**
     * Every option stays at its default, so the image cross-fades in. loadUrlSimple adds no
     * transition.
     */
    fun loadUrl(imageView: ImageView, url: String?) {
        loadUrl(target = imageView, url = url)
    }

    /**
     * Loads [url] sized to [width] x [height] when both are set; a thumbnail loads at a quarter
     * of the size first.
     */
    fun load(
        url: String?,
        width: Int = 0,
        height: Int = 0,
        isThumbnail: Boolean = false,
        borderRadius: Int? = null,
        placeholder: Int? = null,
        imageView: ImageView
    ) {
        if (!isAlive) return
        stopLoading(imageView)
        var request = requestManager.load(url)
        // The size is overridden only when both sides are positive. For example, width 200 with
        // height 0 loads at Glide's usual size.
        if (width > 0 && height > 0) request = request.override(width, height)
        if (isThumbnail) request = request.thumbnail(0.25f)
        // RoundedCorners takes its radius in pixels.
        borderRadius?.let { request = request.transform(RoundedCorners(it)) }
        placeholder?.let { request = request.placeholder(it) }
        request.into(imageView)
    }

    /** Shows a spinning progress indicator in [imageView] until something else is loaded into it. */
    fun showLoading(imageView: ImageView) {
        if (!isAlive) return
        // Clears the view's pending request first, so a late result cannot overwrite the spinner.
        requestManager.clear(imageView)
        stopLoading(imageView)
        // The spinner is made with the activity context and starts animating at once. The next
        // load or placeholder on this view stops it through stopLoading.
        imageView.setImageDrawable(CircularProgressDrawable(activity).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            start()
        })
    }

    /** Shows the drawable [resId] as it is, without loading anything. */
    fun showPlaceholder(resId: Int, imageView: ImageView) {
        if (!isAlive) return
        requestManager.clear(imageView)
        stopLoading(imageView)
        imageView.setImageResource(resId)
    }

    /**
     * Does something only when the view's current drawable is the spinner. Any other drawable is
     * left alone.
     */
    private fun stopLoading(imageView: ImageView) {
        (imageView.drawable as? CircularProgressDrawable)?.stop()
    }

    private fun RequestBuilder<Drawable>.apply(
        placeholder: Int,
        error: Int,
        placeholderDrawable: Drawable?,
        errorDrawable: Drawable?,
        listener: RequestListener<Drawable>?,
        overrideWidth: Int?,
        overrideHeight: Int?,
        transformation: Transformation<Bitmap>?,
        crossFade: Boolean
    ): RequestBuilder<Drawable> {
        var request = this
        // A drawable placeholder or error wins over the resource id.
        request = when {
            placeholderDrawable != null -> request.placeholder(placeholderDrawable)
            placeholder != 0 -> request.placeholder(placeholder)
            else -> request
        }
        // Same rule for the error image: a drawable beats a non-zero resource id, and with neither
        // set no error image is added.
        request = when {
            errorDrawable != null -> request.error(errorDrawable)
            error != 0 -> request.error(error)
            else -> request
        }
        // Both sizes are needed. A width given without a height is ignored.
        if (overrideWidth != null && overrideHeight != null) {
            request = request.override(overrideWidth, overrideHeight)
        }
        transformation?.let { request = request.transform(it) }
        // Uses Glide's default cross-fade duration.
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        return request.listener(listener)
    }
}
