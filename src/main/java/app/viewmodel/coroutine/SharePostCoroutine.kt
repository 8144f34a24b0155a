package app.viewmodel.coroutine

suspend fun PostViewModel.sharePostCoroutine(postId: String) {
    // Suspends until the flow completes. Each result replaces sharePostResult.
    repository.sharePost(postId).collect {
        sharePostResult.value = it
    }
}
