/*
 * Retrofit service for the social feed: post lists (general, by department, facility, tag or
 * category), search, publishing, post details, comments, upvotes, shares, saves, polls, news
 * videos and super likes. Every method takes the full URL and header map from its caller and wraps
 * the reply in ApiResponse. Most list endpoints page with a before/count pair of query parameters,
 * but getPostsV2 pages with a string next token and returns a PostData object instead of a list.
 * Post, comment and option ids are not parameters, so they travel inside the URL.
 */
package com.alsaria.social.mvvm.model.api

import api.response.ApiResponse
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostCommentReqBody
import com.alsaria.social.mvvm.model.data.post.PostData
import com.alsaria.social.mvvm.model.data.post.PostFavoriteReqBody
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody
import com.alsaria.social.mvvm.model.data.post.UpvoteCommentReqBody
import com.alsaria.social.mvvm.model.data.post.UpvotePostReqBody
import com.alsaria.social.mvvm.model.data.post.VideoData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PostApi {
    /**
     * The specialty and student flags default to null, and Retrofit leaves a null query parameter
     * out of the request, so the flags are sent only when a caller sets them.
     */
    @GET
    suspend fun getPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("before") before: Long,
        @Query("count") count: Int,
        @Query("specialty") specialty: Boolean? = null,
        @Query("student") student: Boolean? = null,
    ): ApiResponse<List<PostInfo>>

    /**
     * When next is null it is left out of the request, which asks for the first page. The wrapped
     * PostData is returned instead of a bare list.
     */
    @GET
    suspend fun getPostsV2(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("next") next: String?,
        @Query("count") count: Int,
        @Query("specialty") specialty: Boolean? = null,
        @Query("student") student: Boolean? = null,
    ): ApiResponse<PostData>

    /**
     * This works like getPosts but always sends a department query value; getFacilityPosts,
     * getFilterPosts and getCategoryPosts follow the same pattern with their own key.
     */
    @GET
    suspend fun getDepartmentPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("department") department: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<PostInfo>>

    @GET
    suspend fun getFacilityPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("facility") facility: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<PostInfo>>

    @GET
    suspend fun getFilterPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("tag") tag: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<PostInfo>>

    /**
     * Search takes only a keyword and has no before or count, so it returns a single result list.
     */
    @GET
    suspend fun searchPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("keyword") keyword: String
    ): ApiResponse<List<PostInfo>>

    /**
     * The published post comes back as PostInfo, so the caller can show it without fetching it
     * again.
     */
    @POST
    suspend fun publishPost(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PublishPostReqBody
    ): ApiResponse<PostInfo>

    @GET
    suspend fun getCategoryPosts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("category") category: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): ApiResponse<List<PostInfo>>

    /**
     * No query parameters are sent; the result is a list of CategoryReadTimeInfo entries.
     */
    @GET
    suspend fun getCategoryReadTimeInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<List<CategoryReadTimeInfo>>

    @GET
    suspend fun getPostInfo(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<PostInfo>

    @PATCH
    suspend fun deletePost(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /**
     * Upvotes are POSTed with a typed body, one body type for posts and another for comments.
     */
    @POST
    suspend fun upvotePost(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpvotePostReqBody
    ): ApiResponse<Unit>

    @POST
    suspend fun upvoteComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: UpvoteCommentReqBody
    ): ApiResponse<Unit>

    @GET
    suspend fun getPostComments(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<CommentInfo>>

    /**
     * The created comment comes back as CommentInfo.
     */
    @POST
    suspend fun postComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PostCommentReqBody
    ): ApiResponse<CommentInfo>

    /**
     * Sharing is a POST with no body, so the URL alone names the post.
     */
    @POST
    suspend fun sharePost(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @PATCH
    suspend fun deleteComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    @GET
    suspend fun getNewsVideos(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<List<VideoData>>

    /**
     * Raising a video's view count is a PATCH with no body; the URL identifies the video.
     */
    @PATCH
    suspend fun addNewsVideoViewCount(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /**
     * Voting has no body, so the URL must carry both the poll and the chosen option.
     */
    @POST
    suspend fun voteOption(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<Unit>

    /**
     * Saving or unsaving a post sends a PostFavoriteReqBody that describes the change.
     */
    @POST
    suspend fun savePost(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: PostFavoriteReqBody
    ): ApiResponse<Unit>

    /**
     * Users who super-liked a post come back as UserSimpleInfo entries, with the post named in the
     * URL.
     */
    @GET
    suspend fun getPostSuperLikes(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): ApiResponse<List<UserSimpleInfo>>
}
