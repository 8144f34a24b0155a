package app.viewmodel.coroutine

import com.alsaria.social.mvvm.model.data.post.UpvoteCommentReqBody

suspend fun PostViewModel.upvoteCommentCoroutine(commentId: String, isCancel: Boolean) {
    // Upvoting sends 1, as a post's upvote does, and cancelling sends 0.
    val body = UpvoteCommentReqBody(if (isCancel) 0 else 1)
    repo.upvoteComment(commentId, body).collect {
        upvoteCommentResult.value = it
    }
}
