package app.viewmodel.coroutine

import androidx.lifecycle.viewModelScope
import app.category.PostCategoryType
import app.post.model.PostBackupInfo
import base.BaseViewModel
import com.alsaria.social.constants.SocialConstants
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostViewModel : BaseViewModel(), KoinComponent {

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
                postAndCommentsResult.value = it
            }
        }
    }

    fun getPostCategories(it: PostCategoryType) {
        viewModelScope.launch {
            // Inside this lambda, it is the emitted result and shadows the category parameter of
            // the same name.
            repo.getCategories(it).collect {
                categoriesResult.value = it
            }
        }
    }

    fun getPostSuperLikes(postId: String) {
        viewModelScope.launch {
            repo.getPostSuperLikes(postId).collect {
                superLikesResult.value = it
            }
        }
    }

}
