/*
 * Resends backupInfo if set, posting each result to publishPostResult; null sends nothing.
 */
package app.viewmodel.coroutine

suspend fun PostViewModel.republishPostCoroutine() {
    backupInfo?.let {
        repository.republishPost(it).collect {
            publishPostResult.value = it
        }
    }
}
