/*
 * Groups the post, comment and poll endpoints behind one stateless class. Five methods return
 * Paging 3 Pagers of 20 items built over one of four paging sources. The rest are suspend wrappers
 * that call apiManager.postApi with a URL from constants and headers from
 * authManager.getAppAuthHeaders(), and they return the ApiResponse unchanged. Feed queries go
 * through PostsPagingSource or PostsPagingSourceV2, chosen by a FilterType, while the current
 * user's own posts and favorite posts use their own sources.
 */
package com.alsaria.social.mvvm.model.datasource.remote.post

import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.response.ApiResponse
import app.search.filter.FilterType
import app.search.filter.UserType
import app.social.base.SocialMinimalBase
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.mvvm.model.data.post.CategoryReadTimeInfo
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostCommentReqBody
import com.alsaria.social.mvvm.model.data.post.PostFavoriteReqBody
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody
import com.alsaria.social.mvvm.model.data.post.UpvoteCommentReqBody
import com.alsaria.social.mvvm.model.data.post.UpvotePostReqBody
import com.alsaria.social.mvvm.model.datasource.paging.MyFavoritePostsPagingSource
import com.alsaria.social.mvvm.model.datasource.paging.MyPostsPagingSource
import com.alsaria.social.mvvm.model.datasource.paging.PostsPagingSource
import com.alsaria.social.mvvm.model.datasource.paging.PostsPagingSourceV2

/**
 * Data Source to control the operations of posts.
 */
class PostRemoteDataSource: SocialMinimalBase() {

    /**
     * url1035 takes no id, so everything describing the new post must be in body; the response
     * carries a PostInfo.
     */
    suspend fun publishPost(
        body: PublishPostReqBody
    ): ApiResponse<PostInfo> {
        return apiManager.postApi.publishPost(
            url = constants.url1035(),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    suspend fun getPostInfo(postId: String): ApiResponse<PostInfo> {
        return apiManager.postApi.getPostInfo(
            url = constants.url1034(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * The key type is star-projected, so callers can collect pages but cannot rely on the key
     * type; hasPaging is handed to PostsPagingSource unchanged.
     */
    fun getPosts(
        type: FilterType,
        hasPaging: Boolean,
    ): Pager<*, PostInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                PostsPagingSource(
                    type = type,
                    hasPaging = hasPaging,
                )
            },
        )
    }

    /**
     * Same as getPosts but over PostsPagingSourceV2, which takes no hasPaging flag.
     */
    fun getPostsV2(
        type: FilterType,
    ): Pager<*, PostInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                PostsPagingSourceV2(
                    type = type,
                )
            },
        )
    }

    /**
     * Reuses PostsPagingSource with a UserType filter and hasPaging forced to true; declaring Long
     * as the key here compiles only because that source's key is Long.
     */
    fun getUserPosts(userId: String): Pager<Long, PostInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                PostsPagingSource(
                    type = UserType(userId = userId),
                    hasPaging = true,
                )
            },
        )
    }

    fun getMyPosts(): Pager<Long, PostInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                MyPostsPagingSource()
            },
        )
    }

    fun getMyFavoritePosts(): Pager<Long, PostInfo> {
        return Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                MyFavoritePostsPagingSource()
            },
        )
    }

    suspend fun deletePost(postId: String): ApiResponse<Unit> {
        return apiManager.postApi.deletePost(
            url = constants.url1038(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * isFavorite travels in PostFavoriteReqBody, so the same URL serves both true and false.
     */
    suspend fun savePost(postId: String, isFavorite: Boolean): ApiResponse<Unit> {
        return apiManager.postApi.savePost(
            url = constants.url1039(postId),
            headers = authManager.getAppAuthHeaders(),
            body = PostFavoriteReqBody(
                favorite = isFavorite
            ),
        )
    }

    suspend fun sharePost(postId: String): ApiResponse<Unit> {
        return apiManager.postApi.sharePost(
            url = constants.url1040(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * count is sent as given, with no check here on its range or sign.
     */
    suspend fun updatePostUpvoteCount(postId: String, count: Int): ApiResponse<Unit> {
        return apiManager.postApi.upvotePost(
            url = constants.url1041(postId),
            headers = authManager.getAppAuthHeaders(),
            body = UpvotePostReqBody(
                count = count,
            ),
        )
    }

    /**
     * Reads from url1041a(postId), a separate builder from the url1041 used for upvotes, and
     * returns the users as UserSimpleInfo.
     */
    suspend fun getSuperLikes(
        postId: String,
    ): ApiResponse<List<UserSimpleInfo>> {
        return apiManager.postApi.getPostSuperLikes(
            url = constants.url1041a(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun deleteComment(commentId: String): ApiResponse<Unit> {
        return apiManager.postApi.deleteComment(
            url = constants.url1058(commentId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * Unlike updatePostUpvoteCount, the caller builds the whole UpvoteCommentReqBody; only
     * commentId shapes the URL.
     */
    suspend fun upvoteComment(
        commentId: String,
        body: UpvoteCommentReqBody,
    ): ApiResponse<Unit> {
        return apiManager.postApi.upvoteComment(
            url = constants.url1059(commentId),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    suspend fun getCategoryReadTimeInfo(): ApiResponse<List<CategoryReadTimeInfo>> {
        return apiManager.postApi.getCategoryReadTimeInfo(
            url = constants.url1042(),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * Fetches every comment in one request as a plain list, with no Pager.
     */
    suspend fun getPostAllComments(
        postId: String
    ): ApiResponse<List<CommentInfo>> {
        return apiManager.postApi.getPostComments(
            url = constants.url1056(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * url1043 takes no id, so any target must be named inside body.
     */
    suspend fun postComment(
        body: PostCommentReqBody
    ): ApiResponse<CommentInfo> {
        return apiManager.postApi.postComment(
            url = constants.url1043(),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    /**
     * Keyed by optionId alone and sent with no body; the post that holds the option is not passed.
     */
    suspend fun voteOption(optionId: String): ApiResponse<Unit> {
        return apiManager.postApi.voteOption(
            url = constants.url1037(optionId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

}
