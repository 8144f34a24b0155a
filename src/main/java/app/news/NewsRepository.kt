package app.news

import api.response.ApiResponse
import auth.headers.getAppAuthHeaders
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.VideoData
import app.social.base.SocialMinimalBase

class NewsRepository : SocialMinimalBase() {
    /**
     * Auth headers are fetched from authManager on every call, not stored.
     */
    suspend fun getNewsVideos(): ApiResponse<List<VideoData>> =
        apiManager.postApi.getNewsVideos(
            constants.newsVideosUrl(),
            authHeaders = authManager.getAppAuthHeaders()
        )

    /**
     * 2147483647L is Int.MAX_VALUE as a Long, passed by position, so it must stay the third
     * getPosts parameter.
     */
    suspend fun getLatestNews(pageNumber: Int): ApiResponse<List<PostInfo>> =
        apiManager.postApi.getPosts(
            url = constants.latestNewsUrl(),
            authHeaders = authManager.getAppAuthHeaders(),
            2147483647L,
            pageNumber = pageNumber
        )

    suspend fun getSuggestedNews(pageNumber: Int): ApiResponse<List<PostInfo>> =
        apiManager.postApi.getPosts(
            url = constants.suggestedNewsUrl(),
            authHeaders = authManager.getAppAuthHeaders(),
            2147483647L,
            pageNumber = pageNumber
        )

    /**
     * The id only shapes the URL; the API's result is returned unchanged.
     */
    suspend fun addNewsVideoViewCount(id: String) =
        apiManager.postApi.addNewsVideoViewCount(
            url = constants.newsVideoViewCountUrl(id),
            authHeaders = authManager.getAppAuthHeaders()
        )
}
