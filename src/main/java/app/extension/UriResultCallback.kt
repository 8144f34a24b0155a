/*
 * Adapts the single-Uri picker result to a list callback, and a null result, as from a cancelled
 * pick, calls nothing.
 */
package app.extension

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class UriResultCallback(
    private val action: (uris: List<Uri>) -> Unit
): ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            action.invoke(listOf(result))
        }
    }
}
