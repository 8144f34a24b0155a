/*
 * Coordinates post operations between a remote data source, a local backup store and a playlist
 * repository, returning most operations as result flows built with requestFlow. Paged feeds come
 * straight from the remote source, while single-post fetches write the fetched post into the local
 * store before reporting success. Publishing and republishing wrap the remote call so that a
 * failure keeps a local unsent copy plus a draft, and both outcomes are broadcast on PostFlowBus.
 * Favorite toggling reads the local saved state first, changes it remotely and then locally.
 * Categories are loaded with a request chosen by the app flavor.
 */
package com.alsaria.social.mvvm.model.repo.post

import android.net.Uri
import api.response.getOrNull
import app.analytics.AnalyticCenter2
import app.category.PostCategoryType
import app.extension.unwrapOrThrow
import app.playlist.PostPlaylistItem
import app.post.model.CategoryResBody
import app.post.model.PostAndCommentInfo
import app.post.model.PostBackupInfo
import postmodel.PostFavoriteState
import postmodel.toPostBackInfo
import postmodel.toPublishPostReqBody
import app.search.filter.FilterType
import app.search.filter.HotType
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostCommentReqBody
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody
import com.alsaria.social.mvvm.model.data.post.UpvoteCommentReqBody
import com.alsaria.social.mvvm.model.database.post.RealmCategoryReadTime
import com.alsaria.social.mvvm.model.database.post.RealmPostInfo
import com.alsaria.social.mvvm.model.datasource.remote.post.PostRemoteDataSource
import event.PostEvent
import event.post.PostFlowBus
import event.PostUpdateEvent
import app.user.UserInfoViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject
import paging.BaseRepository
import playlist.PlaylistRepository
import postcache.PostBackupStore
import config.AppContext
import payloads.CreatePostEvent
import payloads.EventName
import payloads.PostInteractionEvent
import payloads.ScrollEvent
import repository.Result

/**
 * The app value picks flavor-specific behavior in getPosts and getCategories. remote is internal,
 * so other code in the same module can call the data source directly.
 */
class PostRepository(
    private val app: AppContext,
    internal val remote: PostRemoteDataSource,
    private val local: PostBackupStore,
    private val playlist: PlaylistRepository,
): BaseRepository() {
    /**
     * Injected lazily through Koin; events are added with += only after a comment or post has been
     * created successfully.
     */
    private val analyticCenter: AnalyticCenter2 by inject()
    internal val userInfoManager: UserInfoViewModel by inject()

    fun getRealmPostInfoFlow(postId: String) = local.getRealmPostInfoFlow(postId)

    /**
     * Only the Apen flavor combined with HotType uses getPostsV2, which takes no refresh flag, so
     * refresh has no effect in that case.
     */
    fun getPosts(type: FilterType, refresh: Boolean) =
        if (app == AppContext.Apen && type == HotType) remote.getPostsV2(type).flow
        else remote.getPosts(type, refresh).flow

    fun getUserPosts(userId: String) = remote.getUserPosts(userId).flow
    fun getMyPosts() = remote.getMyPosts().flow
    fun getMyFavoritePosts() = remote.getMyFavoritePosts().flow

    fun getUnsentPosts(userId: String) = local.getUnsentPosts(userId)
    private suspend fun insertUnsentPost(unsentPost: PostBackupInfo) = local.insertUnsentPost(unsentPost)
    private suspend fun deleteUnsentPost(saveAt: Long) = local.deleteUnsentPost(saveAt)

    fun getDraft(userId: String) = local.getDraft(userId)
    suspend fun updateDraft(draft: PostBackupInfo) = local.updateDraft(draft)
    suspend fun deleteDraft(userId: String) = local.deleteDraft(userId)
    private suspend fun deleteDraft(saveAt: Long) = local.deleteDraft(saveAt)

    /**
     * Fetches specific post info.
     */
    fun getPostInfo(postId: String) = requestFlow {
        // unwrapOrThrow throws on a failed fetch, so the local store is not touched and success is
        // never reported.
        val postInfo = remote.getPostInfo(postId).unwrapOrThrow()

        // Save post info to database
        local.updatePost(postInfo)

        callOnSuccess(postInfo)
    }

    /**
     * Get upvoters (superLikers) of a post.
     */
    fun getPostSuperLikes(postId: String) = requestFlow {
        val superLikers = remote.getSuperLikes(postId).unwrapOrThrow()
        callOnSuccess(superLikers)
    }

    /**
     * Fetches specific post info and comments.
     */
    fun getPostAndCommentInfo(postId: String) = requestFlow {
        val postInfo = remote.getPostInfo(postId).unwrapOrThrow()
        // Comments use getOrNull instead, so a failed comments request does not fail the call;
        // PostAndCommentInfo then gets a null comment list while the post fetch itself must still
        // succeed.
        val comments = remote.getPostAllComments(postId).getOrNull()

        // Save post info to database
        local.updatePost(postInfo)

        callOnSuccess(PostAndCommentInfo(postInfo, comments))
    }

    /**
     * Votes the option for a vote-post.
     */
    fun voteOption(optionId: String) = requestFlow {
        remote.voteOption(optionId).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Changes the post's favorite state remotely and in DB.
     */
    fun changePostSaveState(postId: String) = requestFlow {

        // The local flag decides the direction: false leads to a remote save and a local true,
        // while true leads to removal from every playlist and a local false.
        val isFaved = local.isSavedPost(postId)

        if (!isFaved) {
            remote.savePost(postId, true).unwrapOrThrow()
        } else {
            // Unsaving goes through the playlist repository rather than a savePost call with
            // false.
            playlist.removeFromAllPlaylists(PostPlaylistItem(postId)).unwrapOrThrow()
        }

        // This line is reached only after the remote or playlist step succeeded, so the local
        // state never changes on a failed request.
        local.updatePostFavoriteState(postId = postId, isFavorite = !isFaved)

        callOnSuccess(PostFavoriteState(postId, !isFaved))
    }

    /**
     * Upvotes a comment.
     */
    fun upvoteComment(commentId: String, upvoteCommentReqBody: UpvoteCommentReqBody) = requestFlow {
        remote.upvoteComment(commentId, upvoteCommentReqBody).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Updates postInfo's user upvote state.
     */
    fun updateUserUpvoteCount(postId: String, userUpvoteCount: Int) = requestFlow {
        // Only the server is updated here; the local count is written separately through
        // updatePostUpvoteCount, which makes no network call.
        remote.updatePostUpvoteCount(postId, userUpvoteCount).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Updates the post's upvote count in DB.
     */
    fun updatePostUpvoteCount(postId: String, upvoteCount: Int) =
        local.updatePostUpvoteCount(postId, upvoteCount)

    /**
     * Posts a comment and tracks it.
     */
    fun postComment(category: String, postCommentReqBody: PostCommentReqBody) = requestFlow {
        val comment = remote.postComment(postCommentReqBody).unwrapOrThrow()
        // The category argument goes only into this analytics event, not into the request, and is
        // recorded only after the comment was created.
        analyticCenter += ScrollEvent(EventName.createComment, mapOf(
            "category" to category,
            "anonymous" to postCommentReqBody.isAnonymous
        ))
        // A Reply interaction is also recorded for the commented post.
        analyticCenter += PostInteractionEvent(postCommentReqBody.postId, PostInteractionEvent.InteractionAction.Reply, null)

        callOnSuccess(comment)
    }

    /**
     * Delete a comment.
     */
    fun deleteComment(commentId: String) = requestFlow {
        remote.deleteComment(commentId).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Shares a post.
     */
    fun sharePost(postId: String) = requestFlow {
        remote.sharePost(postId).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Delete a post.
     */
    fun deletePost(postId: String) = requestFlow {
        remote.deletePost(postId).unwrapOrThrow()
        callOnSimpleSuccess()
    }

    /**
     * Send the instant post to backend and insert unsent post on failure.
     */
    fun publishPost(publishPostReqBody: PublishPostReqBody, userId: String, mediaUris: List<Uri>) = requestFlow {
        // Any exception raised in this block, including one after the remote call, lands in the
        // catch and triggers the local backup.
        try {
            val response = remote.publishPost(publishPostReqBody).unwrapOrThrow()
            analyticCenter += CreatePostEvent(category = publishPostReqBody.category, anonymous = publishPostReqBody.isAnonymous)
            PostFlowBus.publish(PostEvent(PostEvent.Outcome.Success))
            // The qualifier selects the repository's public String overload, which clears the
            // user's draft, rather than the private overload keyed by save time.
            this@PostRepository.deleteDraft(userId)
            callOnSuccess(response)
        } catch (e: Exception) {
            // The current time is passed along with the user id and media URIs to build the
            // backup; insertUnsentPostAndDraft then stores it both as an unsent post and as a
            // draft, whatever type is given here.
            insertUnsentPostAndDraft(
                publishPostReqBody.toPostBackInfo(System.currentTimeMillis(), userId, mediaUris,
                PostBackupInfo.BackupType.Draft))

            PostFlowBus.publish(PostEvent(PostEvent.Outcome.Fail))
            // The error message comes from the exception and may be null.
            callOnError(message = e.message)
        }
    }

    /**
     * Re-send the failed post to backend and delete unsent post.
     */
    fun republishPost(postBackupInfo: PostBackupInfo) = requestFlow {
        // On failure nothing is re-inserted, so the existing unsent copy and draft stay in place
        // for a later retry.
        try {
            val response = remote.publishPost(postBackupInfo.toPublishPostReqBody()).unwrapOrThrow()
            // The backup is removed only after the server accepted the post, keyed by the saveAt
            // it was stored with.
            deleteUnsentPostAndDraft(postBackupInfo.saveAt)
            PostFlowBus.publish(PostEvent(PostEvent.Outcome.Success))
            analyticCenter += CreatePostEvent(postBackupInfo.category, anonymous = postBackupInfo.isAnonymous)
            callOnSuccess(response)
        } catch (e: Exception) {
            PostFlowBus.publish(PostEvent(PostEvent.Outcome.Fail))
            callOnError(message = e.message)
        }
    }

    /**
     * Removes the unsent copy and the draft that share this saveAt, then publishes a Delete update
     * so observers can refresh.
     */
    suspend fun deleteUnsentPostAndDraft(saveAt: Long) {
        deleteUnsentPost(saveAt)
        deleteDraft(saveAt)
        PostFlowBus.publish(PostUpdateEvent(PostUpdateEvent.Type.Delete))
    }

    suspend fun insertUnsentPostAndDraft(postBackupInfo: PostBackupInfo) {
        // The same info is stored twice, differing only in backupType; copy leaves the passed
        // object unchanged.
        insertUnsentPost(postBackupInfo.copy(backupType = PostBackupInfo.BackupType.UnsentPost))
        updateDraft(postBackupInfo.copy(backupType = PostBackupInfo.BackupType.Draft))
        PostFlowBus.publish(PostUpdateEvent(PostUpdateEvent.Type.Update))
    }

    /**
     * Read times are stored locally and keyed by the category string.
     */
    fun getCategoryReadTime(category: String) = local.getCategoryReadTime(category)
    fun updateCategoryReadTime(category: String) = local.updateCategoryReadTime(category)

    // Each app flavor loads its categories with its own request.
    fun getCategories(type: PostCategoryType): Flow<Result<CategoryResBody>> = when (app) {
        // The when has no else branch, so as an expression it must cover every AppContext value,
        // and a new flavor will not compile until a branch is added. Each branch hands its
        // requestFlow receiver to the flavor helper, which reports the result through it.
        AppContext.Apen -> requestFlow {
            getApenCategories(this, type)
        }
        AppContext.Nstation -> requestFlow {
            getNurseCategories(this, type)
        }
        AppContext.Phar -> requestFlow {
            getPharCategories(this, type)
        }
    }
}
