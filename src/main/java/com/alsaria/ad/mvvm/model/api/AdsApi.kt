/*
 * Declares Retrofit suspend GET calls whose full URL and headers come from the caller, each
 * returning an ApiResponse of a list.
 */
package com.alsaria.ad.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.alsaria.ad.mvvm.model.data.BannerInfo
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface AdsApi {

    @GET
    suspend fun getBannerInfo(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<BannerInfo>>

    @GET
    suspend fun getAnnouncementInfo(
        @Url url: String, @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<AnnouncementInfoData>>
}
