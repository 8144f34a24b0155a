/*
 * Sends a post's user upvote count, posting each emitted result to userUpvoteCountResult.
 */
package app.viewmodel.coroutine

suspend fun PostViewModel.updateUserUpvoteCountCoroutine(postId: String, upvoteCount: Int) {
    repo.updateUserUpvoteCount(postId, upvoteCount).collect {
        userUpvoteCountResult.value = it
    }
}
