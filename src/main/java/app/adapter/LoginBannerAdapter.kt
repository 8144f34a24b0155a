/*
 * Shows the drawable resource IDs in imageUrlList as banner images, one item each, loading each
 * with loadImageResource into a LoginBannerHolder. The list is fixed at construction, so the item
 * count is always its size.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extension.layoutInflater
import app.social.holder.LoginBannerHolder
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import com.alsaria.social.databinding.HolderLoginBannerBinding

class LoginBannerAdapter(private val imageUrlList: List<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = imageUrlList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoginBannerHolder).apply {
            val image = imageUrlList[position]
            binding.ivImage.loadImageResource(image)
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView adds the item view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoginBannerHolder(HolderLoginBannerBinding.inflate(parent.layoutInflater(), parent, false))
}
