package app.ui.image

import android.view.View
import android.widget.ImageView
import app.extension.findLifecycleContext

/**
 * Loads [url] through the image loader of the screen hosting this view, found through the context's
 * wrappers, so a dialog's views load as an activity's do (nothing happens outside a BaseActivity).
 */
fun ImageView.loadImage(url: String?) {
    findLifecycleContext()?.getService()?.loadUrl(this, url)
}

/** A message row shows the first of its [urls]; the count badge tells how many there are. */
fun ImageView.loadImages(urls: List<String>?) = loadImage(urls?.firstOrNull())

/** Runs [action] on a long press of this view (the message and chat rows' option menus). */
fun View.setClickAction(action: () -> Unit) {
    setOnLongClickListener {
        action()
        true
    }
}
