package app.viewmodel.coroutine

import com.alsaria.social.mvvm.model.data.post.UpvoteCommentReqBody

suspend fun PostViewModel.upvoteCommentCoroutine(commentId: String, isCancel: Boolean) {
    // Cancelling sends 1, and upvoting sends 0.
    val body = UpvoteCommentReqBody(if (isCancel) 1 else 0)
    repo.upvoteComment(commentId, body).collect {
        upvoteCommentResult.value = it
    }
}
