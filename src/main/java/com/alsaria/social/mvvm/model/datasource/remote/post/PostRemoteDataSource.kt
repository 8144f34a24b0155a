package com.alsaria.social.mvvm.model.datasource.remote.post

import n5.x1_2
import n5.y1_2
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
internal class PostRemoteDataSource: SocialMinimalBase() {

    /**
     * body is forwarded unchanged. PostInfo is nullable in the response type, so callers must
     * handle a null result.
     */
    suspend fun publishPost(
        body: PublishPostReqBody
    ): ApiResponse<PostInfo?> {
        return apiManager.postApi.publishPost(
            url = constants.publishPostUrl(),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    suspend fun getPostInfo(postId: String): ApiResponse<PostInfo?> {
        return apiManager.postApi.getPostInfo(
            url = constants.postInfoUrl(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * The key type is star-projected, so callers cannot rely on it; getUserPosts uses the same
     * source with a Long key. Each factory call builds a fresh source.
     */
    fun getPosts(
        type: FilterType,
        hasPaging: Boolean,
    ): x1_2<*, PostInfo> {
        return x1_2(
            y1_2(),
            pagingSourceFactory = {
                PostsPagingSource(
                    type = type,
                    hasPaging = hasPaging,
                )
            },
        )
    }

    /**
     * Unlike getPosts, this takes no hasPaging flag; PostsPagingSourceV2 is built from type alone.
     */
    fun getPostsV2(
        type: FilterType,
    ): x1_2<*, PostInfo> {
        return x1_2(
            y1_2(),
            pagingSourceFactory = {
                PostsPagingSourceV2(
                    type = type,
                )
            },
        )
    }

    /**
     * Reuses PostsPagingSource with a UserType filter for userId and always passes hasPaging =
     * true.
     */
    fun getUserPosts(userId: String): x1_2<Long, PostInfo> {
        return x1_2(
            y1_2(),
            pagingSourceFactory = {
                PostsPagingSource(
                    type = UserType(userId = userId),
                    hasPaging = true,
                )
            },
        )
    }

    fun getMyPosts(): x1_2<Long, PostInfo> {
        return x1_2(
            y1_2(),
            pagingSourceFactory = {
                MyPostsPagingSource()
            },
        )
    }

    fun getMyFavoritePosts(): x1_2<Long, PostInfo> {
        return x1_2(
            y1_2(),
            pagingSourceFactory = {
                MyFavoritePostsPagingSource()
            },
        )
    }

    suspend fun deletePost(postId: String): ApiResponse<Unit> {
        return apiManager.postApi.deletePost(
            url = constants.deletePostUrl(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * One call both saves and unsaves; isFavorite picks which.
     */
    suspend fun savePost(postId: String, isFavorite: Boolean): ApiResponse<Unit> {
        return apiManager.postApi.savePost(
            url = constants.savePostUrl(postId),
            headers = authManager.getAppAuthHeaders(),
            body = PostFavoriteReqBody(
                isFavorite = isFavorite
            ),
        )
    }

    suspend fun sharePost(postId: String): ApiResponse<Unit> {
        return apiManager.postApi.sharePost(
            url = constants.sharePostUrl(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * count goes to the server as given; no range or sign check happens here.
     */
    suspend fun updatePostUpvoteCount(postId: String, count: Int): ApiResponse<Unit> {
        return apiManager.postApi.upvotePost(
            url = constants.upvotePostUrl(postId),
            headers = authManager.getAppAuthHeaders(),
            body = UpvotePostReqBody(
                count = count,
            ),
        )
    }

    suspend fun getSuperLikes(
        postId: String,
    ): ApiResponse<List<UserSimpleInfo>?> {
        return apiManager.postApi.getPostSuperLikes(
            url = constants.postSuperLikesUrl(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun deleteComment(commentId: String): ApiResponse<Unit> {
        return apiManager.postApi.deleteComment(
            url = constants.deleteCommentUrl(commentId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * The caller builds the whole body; only commentId shapes the URL.
     */
    suspend fun upvoteComment(
        commentId: String,
        body: UpvoteCommentReqBody,
    ): ApiResponse<Unit> {
        return apiManager.postApi.upvoteComment(
            url = constants.upvoteCommentUrl(commentId),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    suspend fun getCategoryReadTimeInfo(): ApiResponse<List<CategoryReadTimeInfo>?> {
        return apiManager.postApi.getCategoryReadTimeInfo(
            url = constants.categoryReadTimeInfoUrl(),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    /**
     * Takes no limit or offset, unlike the paged getters, so the whole result comes back in one
     * response.
     */
    suspend fun getPostAllComments(
        postId: String
    ): ApiResponse<List<CommentInfo>?> {
        return apiManager.postApi.getPostComments(
            url = constants.postCommentsUrl(postId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

    suspend fun postComment(
        body: PostCommentReqBody
    ): ApiResponse<CommentInfo?> {
        return apiManager.postApi.postComment(
            url = constants.publishCommentUrl(),
            headers = authManager.getAppAuthHeaders(),
            body = body,
        )
    }

    /**
     * Only optionId is sent; no post id or body goes with the vote.
     */
    suspend fun voteOption(optionId: String): ApiResponse<Unit> {
        return apiManager.postApi.voteOption(
            url = constants.voteOptionUrl(optionId),
            headers = authManager.getAppAuthHeaders(),
        )
    }

}
