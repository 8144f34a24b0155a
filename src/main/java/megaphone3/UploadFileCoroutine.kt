/*
 * Copies each Result from the repository's upload flow into uploadResult until it completes; the
 * caller's context must be the main thread for value assignment.
 */
package megaphone3

import android.net.Uri

internal suspend fun MegaphoneCommonViewModel.uploadFileCoroutine(imageUri: Uri) {
    repository.uploadFile(imageUri).collect {
        uploadResult.value = it
    }
}
