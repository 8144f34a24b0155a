package app.ui.image

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.extension.ClickStreamType
import app.extension.findLifecycleContext
import app.extension.observeClicks
import app.extension.onViewClick
import app.image.ImageLoader as ImageService
import app.ui.BaseActivity
import org.koin.core.component.KoinComponent

/**
 * Exposes the binding and helpers for throttled clicks and image loading through the host screen.
 */
abstract class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /** Getter for the screen that this is hosted into to access it as needed. */
    val hostScreen: BaseActivity<*>?
        get() = itemView.findLifecycleContext()

    /**
     * Returns the position of this holder, or null when it is negative.
     */
    val adapterPositionOrNull: Int?
        get() = bindingAdapterPosition.takeUnless { it < 0 }

    /**
     * Throttled click listener for this view, run through the host screen.
     */
    protected fun View.throttleClick(
        time: Long = 500L,
        streamType: ClickStreamType = ClickStreamType.ThrottleFirst,
        function: () -> Unit
    ) {
        // Throws NullPointerException when the view has no lifecycle context. The defaults give a
        // 500 ms ThrottleFirst window.
        observeClicks(findLifecycleContext()!!, time, streamType, false, function)
    }

    /**
     * Add click listener to [View]s.
     *
     * @param action an action to run when receiving click event
     */
    internal fun View.setClickAction(action: () -> Unit) {
        // Also throws when there is no lifecycle context. Unlike throttleClick, this takes no time
        // or stream type.
        onViewClick(findLifecycleContext()!!, action)
    }

    /** Throttled click with the default window, for callers outside the holder. */
    internal fun View.setThrottleClick(action: () -> Unit) = throttleClick(function = action)

    /**
     * These extensions work on any ImageView, not only inside holders. They load only when its
     * context is a BaseActivity; loadImage(imageView, url) also loads through a context wrapping one.
     */
    companion object {

        /**
         * Loads an image named [imageUrl] into this view and resizes to [width] and [height] if needed.
         *
         * @param imageUrl [String] url path of the remote resource.
         * @param width optional width
         * @param height optional height
         * @param isThumbnail indicates if loading a thumbnail version or not.
         * @param borderRadius optional border radius
         * @param image optional placeholder drawable
         *
         * @see [ImageService]
         */
        fun ImageView.loadImageUrlWithSize(
            imageUrl: String?,
            width: Int = 0,
            height: Int = 0,
            isThumbnail: Boolean = true,
            borderRadius: Int? = null,
            image: Int? = null
        ) {
            // Copying the context into a local lets the type check smart-cast it.
            val context = context
            // If the context is some other type, or getService returns null, the call does
            // nothing.
            if(context is BaseActivity<*>) {
                // Width and height default to 0 and are passed through unchanged, as are a null
                // radius and a null placeholder.
                context.getService()?.let { imageService ->
                    imageService.load(
                        url = imageUrl,
                        width = width,
                        height = height,
                        isThumbnail = isThumbnail,
                        borderRadius = borderRadius,
                        placeholder = image,
                        imageView = this
                    )
                }
            }
        }

        /**
         * Loads an image named [imageUrl] into this view.
         *
         * @param imageUrl [String] url path of the remote resource.
         *
         * @see [ImageService]
         */
        fun ImageView.loadImageUrl(imageUrl: String?) {
            // This path passes no size, thumbnail flag or placeholder, unlike
            // loadImageUrlWithSize.
            val context = context
            if(context is BaseActivity<*>) {
                context.getService()?.let { imageService ->
                    imageService.loadUrl(this, imageUrl)
                }
            }
        }

        /**
         * Loads an image resource into this view.
         *
         * @param resId [Int] id of drawable resource.
         * @param placeholderId [Int] id of replacement drawable to show whilst imageUri is loading.
         * @param isCircle [Boolean] indicated if loaded image should appear circular.
         */
        fun ImageView.loadImageResource(
            resId: Int,
            placeholderId: Int = 0,
            isCircle: Boolean = true
        ) {
            // The default placeholder is 0, and images are circular unless isCircle is false.
            val context = context
            if(context is BaseActivity<*>) {
                context.getService()?.let { imageService ->
                    imageService.loadResource(
                        imageResourceId = resId,
                        placeholder = placeholderId,
                        imageView = this,
                        isCircle = isCircle
                    )
                }
            }
        }

        /** Loads the drawable [resId] into this view, not cropped. */
        fun ImageView.loadDrawable(resId: Int) = loadImageResource(resId, isCircle = false)

        /**
         * Loads [url] into [imageView] through the screen hosting it, found through the context's
         * wrappers (as [app.ui.image.loadImage], so rows in dialogs load too), callable without a receiver.
         */
        fun loadImage(imageView: ImageView, url: String?) {
            imageView.loadImage(url)
        }

        /**
         * Passes the drawable [resId] to [ImageService.showPlaceholder] for this view.
         */
        fun ImageView.showPlaceholder(resId: Int) {
            // This does nothing when the context is not a BaseActivity or there is no service.
            val context = context
            if(context is BaseActivity<*>) {
                context.getService()?.let { imageService ->
                    imageService.showPlaceholder(resId, this)
                }
            }
        }
    }
}
