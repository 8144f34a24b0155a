/*
 * Function object that puts at most the first picked URI into the chatroom's image adapter,
 * reports that selection and redraws the adapter.
 */
package chat.sticker

import android.net.Uri
import com.alsaria.social.mvvm.view.chat.SocialChatroomActivity

class ChatroomImageUpdater(private val activity: SocialChatroomActivity) : (List<Uri>) -> Unit {
    override fun invoke(paths: List<Uri>) {
        activity.chatImageAdapter.apply {
            // take(1) keeps only the first URI, so an empty list clears the images and reports an
            // empty selection.
            val selected = paths.take(1)
            images = selected
            onSelectionChanged?.invoke(selected)
            notifyDataSetChanged()
        }
    }
}
