package app.ui.image

import android.view.View
import android.widget.ImageView
import app.ui.image.BindingViewHolder.Companion.loadImageUrl

/** Loads [url] through the host screen's image loader (nothing happens outside a BaseActivity). */
fun ImageView.loadImage(url: String?) = loadImageUrl(url)

/** A message row shows the first of its [urls]; the count badge tells how many there are. */
fun ImageView.loadImages(urls: List<String>?) = loadImageUrl(urls?.firstOrNull())

/** Runs [action] on a long press of this view (the message and chat rows' option menus). */
fun View.setClickAction(action: () -> Unit) {
    setOnLongClickListener {
        action()
        true
    }
}
