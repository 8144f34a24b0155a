/*
 * Wraps each data-source call in requestFlow so callers collect a Flow of Result; inside, the
 * response is unwrapped and the list is passed to callOnSuccess.
 */
package com.alsaria.ad.mvvm.model.repo

import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.alsaria.ad.mvvm.model.data.BannerInfo
import com.alsaria.ad.mvvm.model.datasource.AdRemoteDataSource
import app.extension.unwrapOrThrow
import kotlinx.coroutines.flow.Flow
import paging.BaseRepository
import repository.Result

class AdRepository(private val remote: AdRemoteDataSource) : BaseRepository() {
    // 獲取使用者公告
    fun getAnnouncementInfo(): Flow<Result<List<AnnouncementInfoData>>> =
        requestFlow {
            // No tags are passed here, so the request uses whatever getTagsString returns for an
            // empty tag list.
            val response = remote.getAnnouncementInfo()
            val data = unwrapOrThrow(response)
            callOnSuccess(this, data)
        }

    // 獲取使用者banner
    fun getBannerInfo(vararg tags: String): Flow<Result<List<BannerInfo>>> =
        requestFlow {
            val response = remote.getBannerInfo(*tags)
            val data = unwrapOrThrow(response)
            callOnSuccess(this, data)
        }
}
