/*
 * Shows the stickers list with one DatingStickerViewHolder per entry, each created with the shared
 * StickerListener.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.DatingStickerViewHolder
import dating.util.DatingStickerItemData

class StickerAdapter(private val listener: StickerListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list triggers no refresh, so the caller must notify the adapter afterwards.
     */
    var stickers: List<DatingStickerItemData> = emptyList()

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DatingStickerViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DatingStickerViewHolder).bindData(stickers[position])
    }
}
