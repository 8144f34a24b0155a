/*
 * Asks the activity's content resolver for the URI's MIME type and returns true only for video
 * types, false when the type is unknown.
 */
package app.extension

import android.net.Uri
import app.ui.BaseActivity

fun Uri.isVideoUri(context: BaseActivity<*>): Boolean {
    val contentResolver = context.contentResolver
    val mimeType = contentResolver.getType(this)
    mimeType?.let {
        return it.startsWith("video")
    }
    return false
}
