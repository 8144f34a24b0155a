package chat.sticker

import com.alsaria.social.mvvm.view.chat.SocialChatroomActivity

class ChatroomImageUpdater(private val activity: SocialChatroomActivity) : (List<Any?>) -> Unit {
    override fun invoke(paths: List<Any?>) {
        activity.chatImageAdapter.apply {
            val selected = paths.take(1)
            images = selected
            onSelectionChanged?.invoke(selected)
            notifyDataSetChanged()
        }
    }
}
