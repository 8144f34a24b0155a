package app.chat2

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.extension.formatTimeAgo
import app.model2.MessageType
import app.social.holder.ChatInfoHolder
import app.ui.image.BindingViewHolder
import app.user.UserInfoViewModel
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import com.obtefen.gale.R
import org.koin.core.component.get
import social.callback.ChatCallback

/**
 * The social chat list, one row per chatId: the other user, a preview of the last message, its
 * time and the unread badge. A tap opens the chat, a long press asks to delete it.
 */
class ChatInfoAdapter(private val listener: ChatCallback) :
    PagingDataAdapter<ChatInfo, ChatInfoHolder>(ChatInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatInfoHolder {
        return ChatInfoHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: ChatInfoHolder, position: Int) {
        // A null item leaves the holder's previous content in place.
        val chat = getItem(position) ?: return
        val context = holder.hostScreen ?: return
        val isUnread = chat.badge != 0
        val lastMessage = chat.message
        val isSender = lastMessage?.sender?.userId ==
            holder.get<UserInfoViewModel>().userDetailInfo?.userId

        holder.binding.apply {
            with(BindingViewHolder) {
                if (chat.user.picture == null) {
                    ivUserAvatar.showPlaceholder(R.drawable.icon_avatar_placeholder)
                } else {
                    ivUserAvatar.loadImageUrl(chat.user.picture)
                }
            }
            ivOfficialBadge.visibility = if (chat.user.isOfficial) View.VISIBLE else View.GONE
            tvUserName.text = chat.user.userName

            // Unsent is checked before the type, so an unsent image shows the unsent text.
            tvContent.text = when {
                lastMessage == null -> null
                lastMessage.unsent -> if (isSender) {
                    context.getString(R.string.chatroom_you_unsent_the_message)
                } else {
                    context.getString(R.string.chatroom_user_unsent_the_message, lastMessage.sender?.userName)
                }
                lastMessage.type == MessageType.Image.value -> context.getString(
                    if (isSender) R.string.message_sent_images else R.string.message_received_images,
                    lastMessage.medias?.size ?: 1
                )
                !lastMessage.message.isNullOrEmpty() -> lastMessage.message
                else -> context.getString(R.string.message_unknown)
            }

            // updated_at is in seconds.
            tvUpdateTime.text = formatTimeAgo(context, chat.createdAt * 1000L)

            tvBadge.visibility = if (isUnread) View.VISIBLE else View.GONE
            // Counts above 99 are capped in the text.
            tvBadge.text = if (chat.badge > 99) "99+" else chat.badge.toString()

            // Set on every bind, since a recycled holder may still be bold from an unread row.
            tvUserName.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)
            tvContent.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)
            tvUpdateTime.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)

            // Reattached on every bind so they capture this row's chat.
            llRoot.setOnClickListener { listener.onChatSelected(chat) }
            llRoot.setOnLongClickListener {
                listener.onChatDeleted(chat)
                true
            }
            flUserAvatar.setOnClickListener { listener.onUserClicked(chat.user) }
        }
    }

    class ChatInfoDiffCallback : DiffUtil.ItemCallback<ChatInfo>() {
        override fun areItemsTheSame(oldItem: ChatInfo, newItem: ChatInfo): Boolean {
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: ChatInfo, newItem: ChatInfo): Boolean {
            return oldItem == newItem
        }
    }
}
