/*
 * A callable that copies the post's text to the clipboard through the holder's host screen, then
 * shows a short toast; hostScreen must be non-null when it runs.
 */
package app.post.ui

import android.widget.Toast
import app.extension.copyToClipboard
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import com.obtefen.gale.R

internal class CopyPostTextAction2(
    private val holder: PostInfoViewHolder,
    private val info: PostInfo
) : () -> Unit {

    override fun invoke() = with(holder) {
        copyToClipboard(hostScreen!!, info.text)
        Toast.makeText(hostScreen!!, hostScreen!!.getString(R.string.post_info_copy_text), Toast.LENGTH_SHORT).show()
    }
}
