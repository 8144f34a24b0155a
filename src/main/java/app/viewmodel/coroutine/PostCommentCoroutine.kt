/*
 * Sends a comment on a post, posting each result the repository emits to postCommentResult.
 */
package app.viewmodel.coroutine

import com.alsaria.social.mvvm.model.data.post.PostCommentReqBody

suspend fun PostViewModel.postCommentCoroutine(
    postId: String,
    content: String,
    commentId: String,
    mentions: String
) {
    // An empty mentions string sends null rather than a one-element list.
    val body = PostCommentReqBody(
        comment = content,
        rootId = commentId,
        mentions = if (mentions.isEmpty()) null else listOf(mentions),
        isNameHidden = isNameHidden()
    )

    repository.postComment(postId, body).collect {
        postCommentResult.value = it
    }
}
