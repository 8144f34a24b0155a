/*
 * Shares a post, posting each result the repository emits to sharePostResult.
 */
package app.viewmodel.coroutine

suspend fun PostViewModel.sharePostCoroutine(postId: String) {
    repo.sharePost(postId).collect {
        sharePostResult.value = it
    }
}
