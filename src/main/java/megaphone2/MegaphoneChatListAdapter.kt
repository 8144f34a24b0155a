/*
 * Binds paged MegaphoneChatInfo items to chat-list rows: avatar, receiver name, a one-line preview
 * of the last message, the time since that message, and an unread badge. The paging adapter diffs
 * pages with ChatInfoDiffCallback. It matches rows by chatId and rebinds a row when the items are
 * no longer equal. Each view holder is built with the view model and listener. The view model
 * supplies the local user's id, which decides whether a preview is worded as sent or received. A
 * tap on a row goes through throttleClick to a ChatInfoClickAction that carries the holder and the
 * chat.
 */
package megaphone2

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.chat.messages.ApiValueEnum
import app.chat.messages.createdAtInTimestamp
import app.extension.formatTimeAgo
import app.model2.MessageStatus
import app.model2.MessageType
import app.ui.image.loadImage
import app.ui.image.BindingViewHolder.Companion.showPlaceholder
import app.extension.throttleClick
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo
import com.obtefen.gale.R
import megaphone.callback.ChatInfoListener
import megaphone.chat.ChatInfoClickAction
import megaphone.chat.ChatInfoViewHolder
import megaphone3.MegaphoneChatViewModel
import androidx.paging.PagingDataAdapter as OrderAdapter

class MegaphoneChatListAdapter(
    val chatViewModel: MegaphoneChatViewModel,
    val listener: ChatInfoListener,
) :
    OrderAdapter<MegaphoneChatInfo, ChatInfoViewHolder>(ChatInfoDiffCallback()) {


    override fun onBindViewHolder(h: ChatInfoViewHolder, position: Int) {

        // getItem returns null for a paging placeholder; the row then keeps whatever it was last
        // bound to.
        val chat = getItem(position) ?: return
        val isUnread = chat.unreadCount != 0

        h.binding.apply {

            if (chat.receiver?.picture == null) {
                ivUserAvatar.showPlaceholder(R.drawable.icon_avatar_placeholder)
            } else {
                ivUserAvatar.loadImage(chat.receiver!!.picture!!)
            }

            tvUserName.text = chat.receiver?.name

            val lastMessage = chat.lastMessage

            // When there is no last message and no local user, both ids are null, so this is true
            // and the row is worded as sent.
            val isSender =
                lastMessage?.sender?.userId == h.chatViewModel.getLocalUserInfo()?.userId

            val senderName = lastMessage?.sender?.name

            // The unsent check comes first, so an unsent image, form or meetup shows the unsent
            // text rather than its type text.
            tvContent.text = when {
                MessageStatus.from(lastMessage?.status) == MessageStatus.Unsent -> {

                    if (isSender) h.hostScreen!!.getString(R.string.chatroom_you_unsent_the_message)
                    else
                        h.hostScreen!!
                            .getString(R.string.chatroom_user_unsent_the_message, senderName)
                }

                // With 3 medias the count argument is 3; a null media list counts as 1.
                lastMessage?.type == MessageType.Image -> h.hostScreen!!.getString(
                    if (isSender) R.string.message_sent_images else R.string.message_received_images,
                    lastMessage.medias?.size ?: 1
                )

                lastMessage?.type == MessageType.Form -> {
                    // A missing fee gives let a null currency, so the form counts as unpaid; a
                    // currency of ApiValueEnum.None is also unpaid.
                    val isPaid =
                        (lastMessage as FormMessage).fee?.currency.let {
                            it != null && it != ApiValueEnum.None
                        }

                    when {
                        // For the sender the paid check is never reached, so sent forms never show
                        // the rewards text.
                        isSender -> h.hostScreen!!.getString(R.string.message_sent_form)

                        isPaid -> h.hostScreen!!.getString(
                            R.string.message_received_form_with_rewards,
                            senderName
                        )

                        else -> h.hostScreen!!.getString(
                            R.string.message_received_form,
                            senderName
                        )
                    }

                }

                lastMessage?.type == MessageType.Meetup -> {
                    val meetupTitle = (lastMessage as MeetupMessage).title

                    if (isSender)
                        h.hostScreen!!.getString(
                            R.string.message_sent_meetup
                        )
                    else
                        h.hostScreen!!.getString(
                            R.string.message_received_meetup,
                            senderName,
                            meetupTitle
                        )
                }

                else -> {
                    // Plain messages show their body; a null or empty body falls back to the
                    // unknown-message string.
                    if (!lastMessage?.body.isNullOrEmpty()) lastMessage!!.body else h.hostScreen!!
                        .getString(R.string.message_unknown)
                }
            }

            tvUpdateTime.visibility = if (lastMessage != null) View.VISIBLE else View.GONE
            tvUpdateTime.text = if (lastMessage != null) {
                // createdAtInTimestamp is multiplied by 1000 before formatting, so a value of 90
                // is passed as 90000.
                formatTimeAgo(h.hostScreen!!, lastMessage.createdAtInTimestamp * 1000)
            } else {
                null
            }

            tvBadge.visibility = if (isUnread) View.VISIBLE else View.GONE

            // 150 unread shows "99+" and 7 shows "7"; at 0 the text "0" is set but the badge is
            // hidden.
            tvBadge.text = if (chat.unreadCount > 99) {
                "99+"
            } else {
                chat.unreadCount.toString()
            }

            // Both bold and normal are set explicitly because recycled rows keep the typeface from
            // their previous chat.
            tvUserName.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)
            tvContent.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)
            tvUpdateTime.setTypeface(null, if (isUnread) Typeface.BOLD else Typeface.NORMAL)

            // The click action is rebuilt on every bind, so it always refers to the chat now shown
            // in this row.
            llRoot.throttleClick(
                action = ChatInfoClickAction(
                    holder = h,
                    chatInfo = chat
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatInfoViewHolder {
        return ChatInfoViewHolder(parent, chatViewModel, listener)
    }

    class ChatInfoDiffCallback : DiffUtil.ItemCallback<MegaphoneChatInfo>() {
        override fun areItemsTheSame(oldItem: MegaphoneChatInfo,
                                     newItem: MegaphoneChatInfo): Boolean {
            // A row's identity is its chatId, so an updated chat stays in place and is rebound
            // rather than removed and reinserted.
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: MegaphoneChatInfo,
                                        newItem: MegaphoneChatInfo): Boolean {
            // Any field difference between the two items, not just a change of last message,
            // triggers a rebind.
            return oldItem == newItem
        }
    }
}
