package app.ui.image

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.extension.ClickStreamType
import app.extension.findLifecycleContext
import app.extension.observeClicks
import app.extension.onViewClick
import app.ui.BaseActivity
import imageslider.SliderViewHolder

abstract class ImageLoader<T : Any>(parent: ViewGroup, @LayoutRes layoutRes: Int) : SliderViewHolder<T>(parent, layoutRes) {

    protected fun ImageView.loadImageUrl(url: String?) {
        // The local copy lets the type check below smart-cast the context.
        val context = context
        // When the context is not a BaseActivity, or there is no service, nothing loads and the
        // view keeps its image.
        if(context is BaseActivity<*>) {
            context.getService()?.let { imageService ->
                imageService.load(
                    url = url,
                    imageView = this,
                    isThumbnail = true
                )
            }
        }

    }

    /**
     *  Use this function to change the click listener lambda inside your view logic.
     *  Additionally it is throttling the given function to avoid tapping/overhead.
     */
    protected fun ImageView.setThrottledClick(function: () -> Unit) {
        // Throws NullPointerException when the view has no lifecycle context. Clicks use a 500 ms
        // ThrottleFirst window.
        observeClicks(findLifecycleContext()!!, 500L, ClickStreamType.ThrottleFirst, false, function)
    }
}
