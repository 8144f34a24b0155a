// Stand-in: the StfalconImageViewer library (com.github.stfalcon-studio:StfalconImageViewer) is not
// served here. Only the members the app calls (Builder with start position, overlay view and image
// change listener; show, close, dismiss). It shows the images full screen in a dialog holding a
// ViewPager2, without the library's zoom, swipe-to-dismiss and open/close transitions.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    fun show(): StfalconImageViewer<T> {
        dialog.show()
        return this
    }

    /**
     * This stub dismisses at once, the same as dismiss(). In the library, close() first plays the
     * closing transition, and dismiss() skips it.
     */
    fun close() {
        dialog.dismiss()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) {
        private var startPosition = 0
        private var overlayView: View? = null
        private var imageChangeListener: OnImageChangeListener? = null

        fun withStartPosition(position: Int): Builder<T> {
            startPosition = position
            return this
        }

        fun withOverlayView(view: View?): Builder<T> {
            overlayView = view
            return this
        }

        fun withImageChangeListener(listener: OnImageChangeListener): Builder<T> {
            imageChangeListener = listener
            return this
        }

        fun build(): StfalconImageViewer<T> {
            val pager = ViewPager2(context).apply {
                setBackgroundColor(Color.BLACK)
                adapter = ImagesAdapter(images, imageLoader)
            }
            if (images.isNotEmpty()) {
                pager.setCurrentItem(startPosition.coerceIn(0, images.size - 1), false)
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    imageChangeListener?.onImageChange(position)
                }
            })
            val root = FrameLayout(context)
            root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            overlayView?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                root.addView(overlay, FrameLayout.LayoutParams(MATCH, MATCH))
            }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(root)
            return StfalconImageViewer(dialog)
        }

        fun show(): StfalconImageViewer<T> = build().show()
    }

    private class ImagesAdapter<T>(
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) : RecyclerView.Adapter<ImagesAdapter.Holder>() {

        class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return Holder(imageView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            imageLoader.loadImage(holder.imageView, images[position])
        }

        override fun getItemCount(): Int = images.size
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
