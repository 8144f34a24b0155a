/*
 * Binds one page of the banner carousel. The constructor inflates the item layout into the parent
 * without attaching it, and bindData loads the picture with Glide and sets the tap handler.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerClickListener
import app.extension.throttleClick
import com.alsaria.ad.databinding.HolderBannerItemBinding
import com.alsaria.ad.mvvm.model.data.BannerInfo
import com.bumptech.glide.Glide

/**
 * One page of the banner carousel: the banner's picture; a tap goes to the listener.
 */
class BannerViewHolder(
    parent: ViewGroup,
    private val listener: BannerClickListener,
    private val binding: HolderBannerItemBinding = HolderBannerItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(bannerInfo: BannerInfo) {
        // Glide.with(view) ties the load to the view's lifecycle.
        Glide.with(binding.ivImage).load(bannerInfo.picture).into(binding.ivImage)
        // This is set on every bind, so a tap reports the BannerInfo of the latest bind.
        binding.root.throttleClick {
            listener.onBannerClick(bannerInfo)
        }
    }
}
