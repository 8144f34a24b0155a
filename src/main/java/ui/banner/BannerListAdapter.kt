/*
 * A RecyclerView ListAdapter for banners. Each row is a BannerViewHolder wired to the shared click
 * listener and bound to the item at its position.
 */
package ui.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.banner.BannerClickListener
import banner.BannerViewHolder
import com.alsaria.ad.mvvm.model.data.BannerInfo

internal class BannerListAdapter(
    private val listener: BannerClickListener
) : ListAdapter<BannerInfo, BannerViewHolder>(BannerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Same id means the same banner, even if moved or updated. Full equality then decides whether
     * the row must be bound again.
     */
    private class BannerDiffCallback : DiffUtil.ItemCallback<BannerInfo>() {

        override fun areItemsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean {
            return oldItem == newItem
        }
    }

}
