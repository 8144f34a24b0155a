/*
 * Fetches announcement and banner lists over the ads API: each call turns its tags into a
 * parameter through getTagsString, formats that into a URL and sends it with the app auth headers.
 */
package com.alsaria.ad.mvvm.model.datasource

import app.ads.AdBaseActivity
import api.response.ApiResponse
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.alsaria.ad.mvvm.model.data.BannerInfo
import app.user.UserInfoViewModel

class AdRemoteDataSource : AdBaseActivity() {
    /**
     * Resolved lazily from Koin on first use, with synchronized initialization.
     */
    private val userInfoManager: UserInfoViewModel by getKoin().inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    suspend fun getAnnouncementInfo(vararg tags: String): ApiResponse<List<AnnouncementInfoData>> {
        val params = userInfoManager.getTagsString(*tags)
        return apiManager.adsApi.getAnnouncementInfo(
            constants.formatTagUrl(params),
            authManager.getAppAuthHeaders()
        )
    }

    /**
     * Banners use formatAdTagUrl, while announcements use formatTagUrl.
     */
    suspend fun getBannerInfo(vararg tags: String): ApiResponse<List<BannerInfo>> {
        val params = userInfoManager.getTagsString(*tags)
        return apiManager.adsApi.getBannerInfo(
            constants.formatAdTagUrl(params),
            authManager.getAppAuthHeaders()
        )
    }
}
