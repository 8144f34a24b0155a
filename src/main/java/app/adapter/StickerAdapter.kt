/*
 * Shows each entry of stickers in a StickerItemHolder that reports to the given listener, using a
 * single view type.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.social.holder.StickerItemHolder
import app.sticker.StickerItemData

class StickerAdapter(private val listener: StickerItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so nothing is drawn until a caller assigns a list; both getItemCount and
     * binding read this field.
     */
    var stickers = emptyList<StickerItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickerItemHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StickerItemHolder).bind(stickers[position])
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

}
