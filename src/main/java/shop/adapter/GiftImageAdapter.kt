/*
 * Supplies an image slider with holders built from the gift image layout, each showing one string
 * from the list in its image view, while clicks on the images are ignored.
 */
package shop.adapter

import android.view.ViewGroup
import com.obtefen.gale.R
import imageslider.SliderAdapter
import imageslider.SliderViewHolder
import shop.holder.ImagePreviewHolder
import ui.snap.ItemClickCallback

class GiftImageAdapter(
    list: ArrayList<String>,
    listener: ItemClickCallback<String>
) : SliderAdapter<String, ImagePreviewHolder>(list, listener) {

    override fun createViewHolder(parent: ViewGroup) : SliderViewHolder<String> {
        return ImagePreviewHolder(parent, R.layout.holder_gift_image).apply {
            imageView = getView(R.id.ivProductImage)
            // clicks on a gift image do nothing
            onItemClickListener = { }
        }
    }
}
