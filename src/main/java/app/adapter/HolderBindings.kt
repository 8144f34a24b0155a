package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import app.ui.image.BindingViewHolder
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import app.extension.throttleClick as throttledClick

/**
 * Binding helpers the adapters of this package use on their holders: the holder's views are the
 * receiver of the block.
 */

/** The activity that hosts the holder's view; null while the view is not attached to one. */
val BindingViewHolder<*>.sureActivity: BaseActivity<*>?
    get() = hostScreen

/** Runs [block] on the holder's binding and returns its result. */
fun <VB : ViewBinding, R> BindingViewHolder<VB>.bind(block: VB.() -> R): R = binding.block()

/** Runs [block] on the holder's binding with the row's [item]. */
fun <VB : ViewBinding, T> BindingViewHolder<VB>.bindView(item: T, block: VB.(T) -> Unit) {
    binding.block(item)
}

/** Loads the image at [url] into this view through Glide. */
infix fun ImageView.throttleGlide(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** Loads the drawable [resId] into this view through Glide. */
infix fun ImageView.throttleGlide(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** A click listener that lets one click through per 500 ms window. */
infix fun View.throttleClick(action: () -> Unit) {
    throttledClick(action = action)
}
