/*
 * Exposes banner and announcement results as LiveData: each public loader starts a coroutine in
 * viewModelScope that hands this view model to a top-level suspend function, which collects a
 * repository flow and sets every emitted Result on the matching LiveData.
 */
package ad.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.alsaria.ad.mvvm.model.data.BannerInfo
import com.alsaria.ad.mvvm.model.repo.AdRepository
import kotlinx.coroutines.launch
import repository.Result

class AdViewModel(
    val repo: AdRepository,
) : BaseViewModel() {

    val banners = MutableLiveData<Result<List<BannerInfo>>>()
    val announcements = MutableLiveData<Result<List<AnnouncementInfoData>>>()

    fun getAnnouncements() {
        viewModelScope.launch { loadAnnouncementInfo(this@AdViewModel) }
    }

    /**
     * Loads the banners of the given placement keys into banners.
     */
    fun load(vararg keys: String) {
        viewModelScope.launch { loadBannerInfo(this@AdViewModel, arrayOf(*keys)) }
    }

}
