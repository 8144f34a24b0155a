/*
 * Shows one photo slot per entry of items and binds each entry to a SpecialtyReviewPhotoHolder,
 * which reports through the update callback.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.application.BaseApplication
import app.model.application.EmptyApplication
import app.social.holder.SpecialtyReviewPhotoHolder
import social.callback.ItemUpdateCallback

/**
 * count sets how many placeholder slots exist at first, and zero starts the list empty. Assigning
 * a new items list changes what getItemCount returns.
 */
internal class SpecialtyReviewPhotoAdapter(
    count: Int,
    private val listener: ItemUpdateCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One empty entry per slot until real applications are set
    var items: List<BaseApplication> = MutableList(count) { EmptyApplication() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpecialtyReviewPhotoHolder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SpecialtyReviewPhotoHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
