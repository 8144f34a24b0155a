/*
 * Copies the post text to the clipboard through the holder's host screen, then shows a short
 * confirmation toast.
 */
package app.post.ui

import android.widget.Toast
import app.extension.copyToClipboard
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.R

internal class CopyPostTextAction(
    private val info: PostInfo,
    private val viewHolder: DebatePostHolder,
) : () -> Unit {
  override fun invoke() {
    // hostScreen must be non-null here, because each !! in this method throws otherwise.
    val hostScreen = viewHolder.hostScreen!!
    hostScreen.copyToClipboard(info.text)
    Toast.makeText(
            viewHolder.hostScreen!!,
            viewHolder.hostScreen!!.getString(R.string.post_info_copy_text),
            Toast.LENGTH_SHORT,
        )
        .show()
  }
}
