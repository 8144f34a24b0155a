/*
 * Fetches news videos and posts and records video views through apiManager.postApi. Each request
 * gets its URL from constants and the app auth headers from authManager.
 */
package app.news

import api.response.ApiResponse
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.VideoData
import app.social.base.SocialMinimalBase

class NewsRepository : SocialMinimalBase() {
    suspend fun getNewsVideos(): ApiResponse<List<VideoData>> =
        apiManager.postApi.getNewsVideos(
            constants.url1055(),
            headers = authManager.getAppAuthHeaders()
        )

    /**
     * pageNumber is sent as count, not as an offset, and before is fixed at 2147483647, so each
     * call asks from the same starting point.
     */
    suspend fun getLatestNews(pageNumber: Int): ApiResponse<List<PostInfo>> =
        apiManager.postApi.getPosts(
            url = constants.url1031(),
            headers = authManager.getAppAuthHeaders(),
            before = 2147483647L,
            count = pageNumber
        )

    /**
     * Uses the same request shape as getLatestNews, but sends it to a different URL.
     */
    suspend fun getSuggestedNews(pageNumber: Int): ApiResponse<List<PostInfo>> =
        apiManager.postApi.getPosts(
            url = constants.url1032(),
            headers = authManager.getAppAuthHeaders(),
            before = 2147483647L,
            count = pageNumber
        )

    /**
     * The video id goes into the URL rather than the request body.
     */
    suspend fun addNewsVideoViewCount(id: String) =
        apiManager.postApi.addNewsVideoViewCount(
            url = constants.url1054(id),
            headers = authManager.getAppAuthHeaders()
        )
}
