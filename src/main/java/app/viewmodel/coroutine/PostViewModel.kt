package app.viewmodel.coroutine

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
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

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
}
