package app.banner

import com.alsaria.ad.mvvm.model.data.BannerInfo

/**
 * Told when a banner of the carousel is tapped.
 */
interface BannerClickListener {
    fun onBannerClick(bannerInfo: BannerInfo)
}
