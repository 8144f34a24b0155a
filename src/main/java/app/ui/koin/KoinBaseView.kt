package app.ui.koin

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.base.ui.BindingViewHolder
import app.di4.KoinAppHolder
import app.ui.BaseActivity
import org.koin.core.Koin

abstract class KoinBaseView<VB : ViewBinding>(binding: VB) : BindingViewHolder<VB>(binding) {

    /**
     * Final, so view holder subclasses resolve from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }

    /** The screen hosting this holder, under the name the shop adapters read. */
    val hostActivity: BaseActivity<*>?
        get() = hostScreen

    /**
     * Loads [imageUrl] through the host screen's image service, showing [defaultImage] while it
     * loads and [errorImage] when it fails. Nothing happens outside a BaseActivity.
     */
    fun ImageView.loadImageUrlWithSize(imageUrl: String?, defaultImage: Int = 0, errorImage: Int = 0) {
        val context = context
        if (context is BaseActivity<*>) {
            context.getService()?.loadUrl(
                placeholder = defaultImage,
                error = errorImage,
                target = this,
                url = imageUrl
            )
        }
    }

    /** The companion's resource loader (circle crop by default), reachable from the adapters. */
    fun ImageView.loadImageResource(resId: Int) {
        val imageView = this
        with(app.ui.image.BindingViewHolder.Companion) {
            imageView.loadImageResource(resId, placeholderId = 0, isCircle = true)
        }
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun View.visible() {
        visibility = View.VISIBLE
    }

    /** Throttled click, as the adapters call it with a named action. */
    fun View.throttleClick(action: () -> Unit) {
        throttleClick(function = action)
    }

    /** Long press runs [action] and consumes the event. */
    fun View.longClick(action: () -> Unit) {
        setOnLongClickListener {
            action()
            true
        }
    }
}
