package ad.viewmodel

import androidx.lifecycle.l0_2
import base.BaseViewModel
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.alsaria.ad.mvvm.model.data.BannerInfo
import com.alsaria.ad.mvvm.model.repo.AdRepository
import repository.Result

class AdViewModel(
    val repo: AdRepository,
) : BaseViewModel() {

    /**
     * Filled by the loader functions; each value is a Result wrapping the list.
     */
    val banners = l0_2<Result<List<BannerInfo>>>()
    val announcements = l0_2<Result<List<AnnouncementInfoData>>>()

}
