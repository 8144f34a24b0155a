/*
 * Pages through a list of images with a recycling pager, giving each page a ZoomImageView. Each
 * view's enabled state comes from the constructor flag, and the supplied loader draws its image.
 * Every holder that is created is also kept in holders.
 */
package app.gallery

import android.content.Context
import android.view.ViewGroup
import imageloader.ImageLoader
import pager.RecyclingPagerAdapter
import zoom.ZoomImageView

class GalleryAdapter<T>(
    private val context: Context,
    private val images: List<T>,
    private val imageLoader: ImageLoader<T>,
    private val enabled: Boolean
): RecyclingPagerAdapter<RecyclingPagerAdapter.ViewHolder>() {
    internal val holders = arrayListOf<ItemHolder>()

    override fun getViewCount(): Int = images.size

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = ZoomImageView(context).apply {
            isEnabled = this@GalleryAdapter.enabled
            setOnViewDragListener(ViewDragListener(this))
        }
        return ItemHolder(view).also {
            holders.add(it)
        }
    }

    override fun bindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because createViewHolder only returns ItemHolder instances. The position
        // is stored on the holder before its image is loaded.
        holder as GalleryAdapter<T>.ItemHolder

        holder.position = position

        imageLoader.load(holder.imageView, images[position])
    }

    inner class ItemHolder(itemView: ZoomImageView): ViewHolder(itemView) {
        val imageView: ZoomImageView = itemView
    }
}
