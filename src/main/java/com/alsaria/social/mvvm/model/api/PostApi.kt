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
import s10.a_2
import s10.f_2
import s10.j_2
import s10.n_2
import s10.o_2
import s10.t_2
import s10.y_2

interface PostApi {
    /**
     * specialty and student default to null, so callers may leave them out. before and count page
     * the list.
     */
    @f_2
    suspend fun getPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("before") before: Long,
        @t_2("count") count: Int,
        @t_2("specialty") specialty: Boolean? = null,
        @t_2("student") student: Boolean? = null,
    ): ApiResponse<List<PostInfo>>

    /**
     * Pages by a nullable String next instead of a Long before, and returns PostData rather than a
     * plain list.
     */
    @f_2
    suspend fun getPostsV2(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("next") next: String?,
        @t_2("count") count: Int,
        @t_2("specialty") specialty: Boolean? = null,
        @t_2("student") student: Boolean? = null,
    ): ApiResponse<PostData>

    /**
     * The department, facility, tag and category variants share before/count paging and differ
     * only in their single filter value.
     */
    @s10.f_2
    suspend fun getDepartmentPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("department") department: String,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<PostInfo>>

    @s10.f_2
    suspend fun getFacilityPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("facility") facility: String,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<PostInfo>>

    @s10.f_2
    suspend fun getFilterPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("tag") tag: String,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<PostInfo>>

    /**
     * Has no before or count parameters, so the result is not paged by this call.
     */
    @f_2
    suspend fun searchPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("keyword") keyword: String
    ): ApiResponse<List<PostInfo>>

    /**
     * Returns the created PostInfo, unlike most writes here, which return Unit.
     */
    @o_2
    suspend fun publishPost(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @a_2 body: PublishPostReqBody
    ): ApiResponse<PostInfo>

    @f_2
    suspend fun getCategoryPosts(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
        @t_2("category") category: String,
        @t_2("before") before: Long,
        @t_2("count") count: Int
    ): ApiResponse<List<PostInfo>>

    @f_2
    suspend fun getCategoryReadTimeInfo(
        @y_2 url: String,
        @j_2 headers: Map<String, String>,
    ): ApiResponse<List<CategoryReadTimeInfo>>

    @f_2
    suspend fun getPostInfo(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<PostInfo>

    @n_2
    suspend fun deletePost(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    /**
     * Neither upvote call takes an id parameter; the target travels in url or in its own body
     * type.
     */
    @s10.o_2
    suspend fun upvotePost(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>,
        @s10.a_2 body: UpvotePostReqBody
    ): ApiResponse<Unit>

    @s10.o_2
    suspend fun upvoteComment(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>,
        @s10.a_2 body: UpvoteCommentReqBody
    ): ApiResponse<Unit>

    @s10.f_2
    suspend fun getPostComments(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<List<CommentInfo>>

    @s10.o_2
    suspend fun postComment(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>,
        @s10.a_2 body: PostCommentReqBody
    ): ApiResponse<CommentInfo>

    /**
     * sharePost and voteOption take no body, so which post or option is meant comes only from url
     * and headers.
     */
    @s10.o_2
    suspend fun sharePost(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @s10.n_2
    suspend fun deleteComment(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @s10.f_2
    suspend fun getNewsVideos(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<List<VideoData>>

    @s10.n_2
    suspend fun addNewsVideoViewCount(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @s10.o_2
    suspend fun voteOption(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>
    ): ApiResponse<Unit>

    @s10.o_2
    suspend fun savePost(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>,
        @s10.a_2 body: PostFavoriteReqBody
    ): ApiResponse<Unit>

    /**
     * Returns UserSimpleInfo entries, not the UserInfo returned by ChatApi.getMyBlockUsers.
     */
    @s10.f_2
    suspend fun getPostSuperLikes(
        @s10.y_2 url: String,
        @s10.j_2 headers: Map<String, String>,
    ): ApiResponse<List<UserSimpleInfo>>
}
