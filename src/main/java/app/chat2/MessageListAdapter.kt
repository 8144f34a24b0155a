/*
 * Shows a paged chat conversation in a RecyclerView, sorting each message into a sent, received or
 * fallback row. getItemViewType picks the row kind from the message type and sender,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Binding also reads
 * the next item in the list to decide whether to show the date and the avatar. Sent rows also
 * start a per-holder coroutine on the view model's connectionState, and each bind replaces that
 * coroutine. MessageDiffCallback tells the paging adapter which rows changed when new pages
 * arrive.
 */
package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter as OrderAdapter
import app.extension.toJsonOrEmpty
import app.model2.MessageType
import app.social.holder.ChatMessageCopyAction
import app.social.holder.ChatMessageDeleteAction
import app.social.holder.ChatMessageResendAction
import app.social.holder.ChatReceivedViewHolder
import app.social.holder.MentionListAction
import app.social.holder.MessageDeleteAction
import app.social.holder.MessageMediaClickHandler
import app.social.holder.MessageOptionAction
import app.social.holder.MessageReplyClickHandler
import app.social.holder.MessageRetryAction
import app.social.holder.MessageSenderClickHandler
import app.social.holder.ReplyMessageAction
import app.social.holder.SocialSentMessageViewHolder
import app.social.holder.ViewGroupHolder
import app.text.setMarkdown
import app.ui.image.loadImage
import app.ui.image.loadImages
import app.ui.image.setClickAction
import app.extension.throttleClick
import app.user.UserInfoViewModel
import app.social.holder.updateReadReceipts
import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import chat.viewmodel.SocialChatViewModel
import com.alsaria.social.mvvm.model.data.chat.MessageInfo
import com.obtefen.gale.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import social.callback.ChatMessageCallback

/**
 * chatViewModel and coroutineScope reach only sent-message holders, while listener goes to both
 * sent and received holders.
 */
class MessageListAdapter(
    private val chatViewModel: SocialChatViewModel,
    private val listener: ChatMessageCallback,
    private val coroutineScope: LifecycleCoroutineScope
) : OrderAdapter<MessageInfo, RecyclerView.ViewHolder>(MessageDiffCallback()),
    KoinComponent {
    /**
     * Injected lazily through Koin and read on every getItemViewType call to tell the user's own
     * messages from others'.
     */
    private val currentUser by inject<UserInfoViewModel>()

    /**
     * A null item, such as an unloaded placeholder, fails the find below and so becomes
     * MESSAGE_TYPE_UNKNOWN, as does any type value that matches no MessageType entry.
     */
    override fun getItemViewType(position: Int): Int {
        val info = getItem(position)

        // Messages of a type this version can't render use the fallback holder
        MessageType.entries.find { info != null && info.type == it.value }
            ?: return MESSAGE_TYPE_UNKNOWN
        // Past the find, info is non-null, so this throws only when the sender or its userId is
        // missing.
        val userId = info?.sender?.userId
            ?: throw Exception("userId of message is null: ${info?.toJsonOrEmpty()}")
        // If the current user's details are not loaded yet, the right side is null, so every
        // message is classed as received.
        return if (userId != currentUser.userDetailInfo?.userId) {
            MESSAGE_TYPE_RECEIVED
        } else {
            MESSAGE_TYPE_SEND
        }
    }

    /**
     * The three constants map one-to-one onto holder classes, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            MESSAGE_TYPE_SEND -> SocialSentMessageViewHolder(
                parent,
                chatViewModel,
                listener,
                coroutineScope
            )

            MESSAGE_TYPE_RECEIVED -> ChatReceivedViewHolder(parent, listener)
            MESSAGE_TYPE_UNKNOWN -> ViewGroupHolder(parent)
            else -> throw Exception("Unknown viewType: $viewType")
        }

    /**
     * Holders are recycled, so every visibility, text and click handler is set again on each bind
     * rather than only when it changes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item throws here, so a row that reached binding must hold a loaded message.
        val message: MessageInfo = getItem(position)
            ?: throw Exception("message is null at position: $position")
        // The last item has no neighbour, so nextMessage is null there. Calling getItem on a
        // paging adapter also reports the access, so this look-ahead can itself prompt a page
        // load.
        val nextMessage : MessageInfo? = if (position < itemCount - 1) {
            getItem(position + 1)
        } else {
            null
        }

        // For the last row, isSameSender is false unless the message has no sender id, and
        // isShowDate is true unless the message has no displayDate.
        val isSameSender = message.sender?.userId == nextMessage?.sender?.userId
        val isShowDate = message.displayDate != nextMessage?.displayDate
        when (holder) {
            is ViewGroupHolder -> {
                // The fallback row only needs a click handler, because it has no message data to
                // show.
                holder.binding.llRoot.throttleClick {
                    holder.onUnknownMessageClick()
                }
            }

            is SocialSentMessageViewHolder -> {
                val holderBinding = holder.binding
                holderBinding.llUnsendMessage.visibility =
                    toViewVisibility(message.unsent)
                holderBinding.llMessage.visibility =
                    toViewVisibility(!message.unsent)

                // The reply card shows if there is a quoted message or if the quoted one was
                // deleted or unsent. For example, replyMessage null with replyDeleted true still
                // shows the card with the placeholder text.
                holderBinding.cvReplyMessage.visibility = toViewVisibility(
                    !(message.replyMessage == null && !message.replyDeleted && !message.replyUnsent)
                )

                // The author row needs the quoted message itself, so a deleted or unsent reply
                // shows only the placeholder text.
                holderBinding.llReplyMessageUserInfo.visibility =
                    toViewVisibility(message.replyMessage != null)

                // When the quoted message was written by the current user, the myself string is
                // used instead of that user's name.
                holderBinding.tvReplyMessageUserInfo.text =
                    holder.hostScreen!!.getString(
                        R.string.chatroom_your_reply_message,
                        if (message.replyMessage?.sender?.userId == holder.viewModel.userDetailInfo?.userId) holder.hostScreen!!.getString(
                            R.string.chatroom_myself
                        ) else message.replyMessage?.sender?.userName
                    )

                // The deleted and unsent flags are checked first, so they win even when
                // replyMessage is still present. A quoted type other than text or image leaves the
                // text empty.
                holderBinding.tvReplyMessageContent.text = if (message.replyDeleted
                    || message.replyUnsent
                ) {
                    holder.hostScreen!!.getString(R.string.chatroom_can_not_get_original_message)
                } else if (message.replyMessage?.type == MessageType.Text.value) {
                    message.replyMessage!!.message
                } else if (message.replyMessage?.type == MessageType.Image.value) {
                    holder.hostScreen!!.getString(R.string.chatroom_reply_image)
                } else {
                    null
                }

                holderBinding.cvReplyMessage.throttleClick {
                    ReplyMessageAction(holder, message).invoke()
                }

                val images = message.medias
                // An image message with a null or empty medias list counts as neither text nor
                // image, so both content areas are hidden.
                val isTextMessage = message.type == MessageType.Text.value
                val isImageMessage =
                    message.type == MessageType.Image.value && images?.isNotEmpty() == true
                holderBinding.cvTextArea.visibility = toViewVisibility(isTextMessage)
                holderBinding.tvMessageTime.visibility = toViewVisibility(isTextMessage)
                // Markdown is rendered for every type, with null content turned into an empty
                // string, so a recycled view never keeps old text.
                holderBinding.tvMessageContent.setMarkdown(
                    holder.markwon,
                    message.message ?: ""
                )
                holderBinding.cvImageArea.visibility = toViewVisibility(isImageMessage)
                holderBinding.tvMessageTime2.visibility = toViewVisibility(isImageMessage)
                holderBinding.cvImageArea.throttleClick {
                    MentionListAction(images, holder).invoke()
                }
                holderBinding.ivImages.loadImages(images?.toList())

                // The count badge only appears for two or more images. With 3 images it shows, and
                // with 1 it stays hidden.
                holderBinding.llImageCount.visibility =
                    toViewVisibility(images != null && images.count() > 1)
                // The count text is set even when the badge is hidden, and null is passed as the
                // argument when there are no images.
                holderBinding.tvImageCount.text =
                    holder.hostScreen!!.getString(R.string.message_prefix_images, images?.count())

                holderBinding.tvMessageTime.text = message.displayTime
                holderBinding.tvMessageTime2.text = message.displayTime
                holderBinding.tvMessageDate.text = message.displayDate

                holderBinding.tvMessageDate.visibility =
                    toViewVisibility(isShowDate)

                // A recycled holder may still be collecting for the message it showed before.
                // Cancelling that job first stops old emissions from writing receipts into this
                // binding.
                holder.pendingJob?.let { if (it.isActive) it.cancel() }
                val chatStatusFlow =
                    chatViewModel.connectionState
                // The job runs in the holder's own scope and is kept on the holder, so the next
                // bind can find and cancel it.
                holder.pendingJob = chatStatusFlow.onEach {
                    // Each chat detail emission re-marks whether the other side has read this
                    // message.
                    updateReadReceipts(it as? ChatInfo, holderBinding, true, message, false)
                }.launchIn(holder.coroutineScope)

                // These setClickAction calls come after the throttleClick calls above, and
                // cvImageArea receives both.
                holder.binding.cvTextArea.setClickAction({
                    MessageOptionAction(holder, message).invoke()
                })
                holder.binding.tvMessageContent.setClickAction({
                    MessageRetryAction(holder, message).invoke()
                })
                holder.binding.cvImageArea.setClickAction({
                    MessageDeleteAction(holder, message).invoke()
                })
            }

            is ChatReceivedViewHolder -> {
                val holderBinding = holder.binding
                holderBinding.llUnsendMessage.visibility =
                    toViewVisibility(message.unsent)
                holderBinding.llMessage.visibility =
                    toViewVisibility(!message.unsent)
                // The unsent notice names the sender, so it is set even while it is hidden.
                holderBinding.tvUnsendMessage.text =
                    holder.hostScreen!!.getString(
                        R.string.chatroom_user_unsent_the_message,
                        message.sender?.userName
                    )

                // When the next row comes from the same sender, the avatar is hidden, so a run of
                // messages shows one avatar.
                holderBinding.ivUserAvatar.visibility = toViewVisibility(!isSameSender)
                // The picture is only loaded when the avatar is visible, which skips image
                // requests for hidden avatars.
                if (!isSameSender) {
                    holderBinding.ivUserAvatar.loadImage(message.sender?.picture)
                }

                holderBinding.ivUserAvatar.throttleClick {
                    MessageSenderClickHandler(message, holder).invoke()
                }

                holderBinding.cvReplyMessage.visibility = toViewVisibility(
                    !(message.replyMessage == null && !message.replyDeleted && !message.replyUnsent)
                )

                holderBinding.llReplyMessageUserInfo.visibility =
                    toViewVisibility(message.replyMessage != null)

                // The format takes the message sender's name and a second string chosen by whether
                // the quoted message came from the current user.
                holderBinding.tvReplyMessageUserInfo.text =
                    holder.hostScreen!!.getString(
                        R.string.chatroom_user_reply_message,
                        message.sender?.userName,
                        holder.hostScreen!!.getString(
                            if (message.replyMessage?.sender?.userId == holder.userInfoViewModel.userDetailInfo?.userId) R.string.chatroom_you else R.string.chatroom_myself
                        ),
                    )

                holderBinding.tvReplyMessageContent.text = if (message.replyDeleted
                    || message.replyUnsent
                ) {
                    holder.hostScreen!!.getString(R.string.chatroom_can_not_get_original_message)
                } else if (message.replyMessage?.type == MessageType.Text.value) {
                    message.replyMessage!!.message
                } else if (message.replyMessage?.type == MessageType.Image.value) {
                    holder.hostScreen!!.getString(R.string.chatroom_reply_image)
                } else {
                    null
                }

                holderBinding.cvReplyMessage.throttleClick {
                    MessageReplyClickHandler(message, holder).invoke()
                }

                val images = message.medias
                val isTextMessage = message.type == MessageType.Text.value
                val isImageMessage =
                    message.type == MessageType.Image.value && images?.isNotEmpty() == true
                holderBinding.cvTextArea.visibility = toViewVisibility(isTextMessage)
                holderBinding.tvMessageTime.visibility = toViewVisibility(isTextMessage)
                holderBinding.tvMessageContent.setMarkdown(
                    holder.markwon,
                    message.message ?: ""
                )

                holderBinding.cvImageArea.visibility = toViewVisibility(isImageMessage)
                holderBinding.tvMessageTime2.visibility = toViewVisibility(isImageMessage)
                holderBinding.cvImageArea.throttleClick {
                    MessageMediaClickHandler(holder, images).invoke()
                }
                holderBinding.ivImages.loadImages(images?.toList())

                // Same rule as on sent rows: the badge shows only for more than one image.
                holderBinding.llImageCount.visibility =
                    toViewVisibility(images != null && images!!.count() > 1)
                holderBinding.tvImageCount.text =
                    holder.hostScreen!!.getString(R.string.message_prefix_images, images?.count())

                holderBinding.tvMessageTime.text = message.displayTime
                holderBinding.tvMessageTime2.text = message.displayTime

                holderBinding.tvMessageDate.text = message.displayDate
                holderBinding.tvMessageDate.visibility =
                    toViewVisibility(isShowDate)

                // Received rows wire the resend, delete and copy actions onto the same three views
                // that sent rows use.
                holderBinding.cvTextArea.setClickAction({
                    ChatMessageResendAction(message, holder).invoke()
                })

                holderBinding.tvMessageContent.setClickAction({
                    ChatMessageDeleteAction(message, holder).invoke()
                })

                holderBinding.cvImageArea.setClickAction({
                    ChatMessageCopyAction(message, holder).invoke()
                })
            }
        }
    }

    /**
     * GONE is used instead of INVISIBLE, so hidden parts take no space in the row layout.
     */
    private fun toViewVisibility(isVisible: Boolean): Int =
        if (isVisible) View.VISIBLE else View.GONE

    /**
     * DiffUtil first matches rows by messageId, then compares their contents to decide whether a
     * matched row must be rebound.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<MessageInfo>() {
        override fun areItemsTheSame(
            oldItem: MessageInfo,
            newItem: MessageInfo
        ): Boolean {
            return oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(
            oldItem: MessageInfo,
            newItem: MessageInfo
        ): Boolean {
            // This relies on MessageInfo's equals, so any field it compares, such as unsent or the
            // reply flags, triggers a rebind when it changes.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * These values only need to be distinct. getItemViewType returns them and
         * onCreateViewHolder matches on them.
         */
        private const val MESSAGE_TYPE_SEND = 0
        private const val MESSAGE_TYPE_RECEIVED = 1
        private const val MESSAGE_TYPE_UNKNOWN = 2
    }
}
