package app.viewmodel.coroutine

import event.PostEvent
import event.post.PostFlowBus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.post.model.CategoryResBody
import app.post.model.PostAndCommentInfo
import app.search.filter.FilterType
import com.alsaria.auth.model.data.user.UserSimpleInfo
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.repo.post.PostRepository
import postmodel.PostFavoriteState
import repository.Result
import app.category.PostCategoryType
import app.post.model.PostBackupInfo
import base.BaseViewModel
import com.alsaria.social.constants.SocialConstants
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.net.Uri
import app.category.PostCategory
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.post.PublishPostReqBody
import com.alsaria.social.mvvm.model.data.post.CommentInfo
import com.alsaria.social.mvvm.model.data.post.PostCommentReqBody
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostViewModel(val repo: PostRepository) : BaseViewModel(), KoinComponent {

    // The post shown by CommentActivity, and its post with comments once loaded.
    var postId: String = ""
    var postAndComments: PostAndCommentInfo? = null

    // The unsent post being published again.
    var postBackupInfo: PostBackupInfo? = null

    val deleteCommentResult = MutableLiveData<Result<Unit>>()
    val deletePostResult = MutableLiveData<Result<Unit>>()
    val postResult = MutableLiveData<Result<PostAndCommentInfo>>()
    val categoryResult = MutableLiveData<Result<CategoryResBody>>()
    val superLikes = MutableLiveData<Result<List<UserSimpleInfo>>>()
    val favoriteResult = MutableLiveData<Result<PostFavoriteState>>()
    val resultState = MutableLiveData<Result<Unit>>()
    val loadingState = MutableLiveData<Result<PostInfo>>()
    val sharePostResult = MutableLiveData<Result<Unit>>()
    val userUpvoteCountResult = MutableLiveData<Result<Unit>>()
    val upvoteCommentResult = MutableLiveData<Result<Unit>>()

    // Order of the comments under the post in CommentActivity; the server's order is NEWEST.
    val sortOrderLiveData = MutableLiveData(CommentSortOrder.NEWEST)
    val sortOrder: CommentSortOrder
        get() = sortOrderLiveData.value ?: CommentSortOrder.NEWEST

    enum class CommentSortOrder {
        NEWEST,
        OLDEST
    }

    // The post being written in CreatePostActivity; its category, tag and reading-permission
    // dialogs share this state through the activity's view model.
    val selectedCategory = MutableLiveData<PostCategory?>()
    val selectedTagsState = MutableStateFlow<Set<String>>(emptySet())

    // A missing character counts as allowed to read; false blocks it.
    val characterFilters = MutableStateFlow<Map<ProfileCharacter, Boolean>>(emptyMap())
    val characterFilterState: StateFlow<Map<ProfileCharacter, Boolean>> = characterFilters.asStateFlow()

    fun getSelectedTags(): Set<String> = selectedTagsState.value

    fun selectedTags(): Set<String> = selectedTagsState.value

    /**
     * Removes a selected tag, or adds it while fewer than three are selected.
     */
    fun toggleTag(tag: String) {
        selectedTagsState.value = selectedTagsState.value.let { tags ->
            when {
                tag in tags -> tags - tag
                tags.size < 3 -> tags + tag
                else -> tags
            }
        }
    }

    /**
     * Forgets the category, tags and reading permission of the post being written.
     */
    fun clearPost() {
        selectedCategory.value = null
        selectedTagsState.value = emptySet()
        characterFilters.value = emptyMap()
    }

    /**
     * The composer finishes right after this, so the work must outlive viewModelScope. The outcome
     * reaches the feed through PostFlowBus; a failure is kept as an unsent post and draft.
     */
    fun publishPost(body: PublishPostReqBody, userId: String, mediaUris: List<Uri>) {
        // The feeds behind the composer reload when they show again (BasePostsFragment's Started).
        PostFlowBus.publish(PostEvent(PostEvent.Outcome.Started))
        viewModelScope.launch(NonCancellable) {
            repo.publishPost(body, userId, mediaUris).collect {}
        }
    }

    /**
     * Replaces the user's draft; like publishPost it outlives the closing composer.
     */
    fun saveDraft(draft: PostBackupInfo) {
        viewModelScope.launch(NonCancellable) {
            repo.updateDraft(draft)
        }
    }

    /**
     * Resolved lazily from Koin on first access, not when the ViewModel is constructed.
     */
    private val socialConstants: SocialConstants by inject()

    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            repo.deleteComment(commentId).collect {
                deleteCommentResult.value = it
            }
        }
    }


    fun deleteDraft(draftId: String) {
        viewModelScope.launch {
            // No LiveData is updated here, so observers get no outcome for this delete.
            repo.deleteDraft(draftId)
        }
    }

    fun deletePost(postId: String) {
        viewModelScope.launch {
            repo.deletePost(postId).collect {
                deletePostResult.value = it
            }
        }
    }

    fun deleteUnsentPostAndDraft(draftEntity: PostBackupInfo) {
        viewModelScope.launch {
            // The unsent post and its draft are matched by saveAt rather than by an id.
            repo.deleteUnsentPostAndDraft(draftEntity.saveAt)
        }
    }

    fun getPostAndComments() {
        viewModelScope.launch {
            repo.getPostAndCommentInfo(
                postId
            ).collect {
                postResult.value = it
            }
        }
    }

    fun getPostCategories(it: PostCategoryType) {
        viewModelScope.launch {
            // Inside this lambda, it is the emitted result and shadows the category parameter of
            // the same name.
            repo.getCategories(it).collect {
                categoryResult.value = it
            }
        }
    }

    fun getPostSuperLikes(postId: String) {
        viewModelScope.launch {
            repo.getPostSuperLikes(postId).collect {
                superLikes.value = it
            }
        }
    }

    fun getPosts(type: FilterType, hasPaging: Boolean) = repo.getPosts(type, hasPaging)

    fun getMyPosts() = repo.getMyPosts()

    fun getMyFavoritePosts() = repo.getMyFavoritePosts()

    fun getUserPosts(userId: String) = repo.getUserPosts(userId)

    fun getUnsentPosts(userId: String) = repo.getUnsentPosts(userId)

    /**
     * Publishes [postBackupInfo] again; the progress goes to loadingState.
     */
    fun republishPost() {
        val backup = postBackupInfo ?: return
        viewModelScope.launch {
            repo.republishPost(backup).collect {
                loadingState.value = it
            }
        }
    }

    // The comment sent from CommentActivity; the screen reloads the post once it succeeds.
    val postCommentResult = MutableLiveData<Result<CommentInfo>>()

    // Whether the next comment is sent anonymously; null leaves the screen's styling as it is.
    val anonymousState = MutableLiveData<Boolean?>(false)

    /**
     * The avatar beside the comment field switches between commenting under the user's name and
     * anonymously.
     */
    fun onAvatarClick() {
        anonymousState.value = anonymousState.value != true
    }

    /**
     * Sends a comment on [postId]; an empty [fileName] sends no image. The result goes to
     * postCommentResult.
     */
    fun comment(category: String, postId: String, content: String, fileName: String) {
        viewModelScope.launch {
            repo.postComment(
                category,
                PostCommentReqBody(
                    postId = postId,
                    text = content,
                    medias = if (fileName.isEmpty()) null else listOf(fileName),
                    isAnonymous = anonymousState.value == true
                )
            ).collect {
                postCommentResult.value = it
            }
        }
    }

    /**
     * Upvotes the comment, or takes the upvote back when [isToLike] is false.
     */
    fun upvote(isToLike: Boolean, commentId: String) {
        viewModelScope.launch {
            upvoteCommentCoroutine(commentId, isCancel = !isToLike)
        }
    }

    fun vote(optionId: String) {
        viewModelScope.launch {
            repo.voteOption(optionId).collect {
                resultState.value = it
            }
        }
    }

    /**
     * Saves the post to, or removes it from, the favourites.
     */
    fun collect(postId: String) {
        viewModelScope.launch {
            repo.changePostSaveState(postId).collect {
                favoriteResult.value = it
            }
        }
    }

    /**
     * A like on the post: one upvote is added to the stored post (the store adds the count to the
     * user's and the total count) and the same count is sent to the server.
     */
    fun react(postInfo: PostInfo) {
        viewModelScope.launch {
            repo.updatePostUpvoteCount(postInfo.postId, 1)
            updateUserUpvoteCountCoroutine(postInfo.postId, 1)
        }
    }

    /**
     * Posts read in this session, each with the read event that marked it ("read", "read_comment").
     * The post API has no read endpoint, so the mark stays here.
     */
    val readPosts = mutableMapOf<String, String>()

    fun markRead(postId: String, event: String) {
        readPosts[postId] = event
    }

    /** Fetches the post again; the repository stores it, so the shown post gets its latest counts. */
    suspend fun syncPost(post: PostInfo) {
        repo.getPostInfo(post.postId).collect()
    }
}
