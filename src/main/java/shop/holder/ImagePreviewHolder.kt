/*
 * Shows one image per URL item. bind loads the image and wires a click that reports the bound
 * position. onItemClickListener is read at click time, so later assignments take effect and null
 * ignores clicks. imageView is lateinit and must be set before bind, or bind throws.
 */
package shop.holder

import android.view.ViewGroup
import android.widget.ImageView
import app.base.ui.BaseViewHolder

class ImagePreviewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<String>(parent, layoutId) {

    companion object {
        const val VIEW_TYPE = 0
    }

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun bind(position: Int, item: String) {
        imageView.loadImageUrl(item)
        imageView.setThrottledClick {
            onItemClickListener?.invoke(position)
        }
    }

    lateinit var imageView: ImageView
}
