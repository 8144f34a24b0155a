/*
 * Renders a paged list of chat messages, picking a row layout from who sent each message and its
 * type, then filling that row with text, images, reply previews, dates and click handlers.
 * getItemViewType maps each message to a number from 0 to 6, onCreateViewHolder turns that number
 * into a holder, and onBindViewHolder fills the holder by its class, so all three must agree on
 * one numbering. Binding a row also looks at the item right after it to decide whether the avatar
 * and the date label repeat. Sent rows keep a running collection of the view model's message state
 * for read status, which each bind restarts and onViewRecycled cancels.
 */
package megaphone2

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.messages.displayDate
import app.chat.messages.displayTime
import app.chat.messages.getReplyMessageContent
import app.chat.messages.unsent
import app.extension.toJsonOrEmpty
import megaphone.callback.MegaphoneChatCallback
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.obtefen.gale.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.text.setMarkdown
import app.model2.MessageType
import androidx.paging.PagingDataAdapter
import org.koin.core.component.KoinComponent
import megaphone.analytics.BroadcastShowEvent
import app.extension.throttleClick
import app.ui.image.setClickAction
import app.ui.image.loadImage
import app.ui.image.BindingViewHolder.Companion.loadImageUrlWithSize
import app.ui.image.BindingViewHolder.Companion.showPlaceholder
import kotlinx.coroutines.flow.filterNotNull
import megaphone.chat.FormMessageHost
import megaphone.chat.FormMessageViewHolder
import megaphone.chat.MeetupMessageHost
import megaphone.chat.MeetupMessageViewHolder
import megaphone.chat.MegaphoneReceivedViewHolder
import megaphone.chat.MegaphoneSentViewHolder
import megaphone.chat.ViewGroupWrapper
import megaphone.chat.MediaBroadcastClickAction
import megaphone.chat.MediaUrlsAction
import megaphone.chat.ReadStatusUpdater
import megaphone3.MegaphoneChatViewModel as ChatViewModel

/**
 * Takes the view model used for local user info and message state, the callback that receives row
 * clicks, and the lifecycle scope that only sent-message holders receive for their read-status
 * collection.
 */
class MegaphoneChatAdapter(
    private val chatViewModel: ChatViewModel,
    private val listener: MegaphoneChatCallback,
    private val coroutineScope: LifecycleCoroutineScope
) : PagingDataAdapter<MegaphoneMessage, RecyclerView.ViewHolder>(MessageDiffCallback()), KoinComponent {

    /**
     * Identity is the messageId and contents are full equality, so two items with the same id but
     * a changed body count as the same item with new contents, and the row is rebound in place
     * instead of being removed and inserted again.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<MegaphoneMessage>() {
        override fun areItemsTheSame(
            oldItem: MegaphoneMessage,
            newItem: MegaphoneMessage
        ): Boolean {
            return oldItem.messageId == newItem.messageId
        }

        override fun areContentsTheSame(
            oldItem: MegaphoneMessage,
            newItem: MegaphoneMessage
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        // A null item or a sender without a userId throws here instead of getting a view type; the
        // exception text carries the message as JSON, or an empty string, for diagnosis.
        val userInfo = message?.sender?.userId ?: throw Exception("userId of message is null: ${message?.toJsonOrEmpty()}")
        // If the local user info is null, a non-null sender id is compared with null and never
        // matches, so every message then falls into the received branch.
        val isMe = userInfo == chatViewModel.getLocalUserInfo()?.userId

        if (isMe) {
            // Text and Image share type 0 because one sent holder shows both and hides the unused
            // area while binding; Form is 2 and Meetup 4, and each received type is the odd number
            // right above its sent one.
            return when (message?.type) {
                MessageType.Text -> {
                    0
                }

                MessageType.Image -> {
                    0
                }

                MessageType.Form -> {
                    2
                }

                MessageType.Meetup -> {
                    4
                }

                else -> {
                    6
                }
            }
        } else {
            // The Form and Meetup types here must stay in step with the cases in
            // onCreateViewHolder, which build holders for 3 and 5.
            return when (message?.type) {
                MessageType.Text -> {
                    1
                }

                MessageType.Image -> {
                    1
                }

                MessageType.Form -> {
                    3
                }

                MessageType.Meetup -> {
                    5
                }

                else -> {
                    // Any unlisted type, including a null type, maps to 6 for both senders, which
                    // onCreateViewHolder turns into the fallback wrapper.
                    6
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding a null item throws rather than showing an empty row.
        val message = getItem(position) ?: throw Exception("message is null at position: ${position}")
        // The next item is the neighbour that decides grouping; at the last position it is null,
        // so with three messages position 2 has no next message.
        val nextMessage =
            if (position < itemCount - 1) {
                getItem(position + 1)
            } else {
                null
            }
        // True when the next item has the same sender id; with no next item this compares against
        // null, so it holds there only if this message's sender id is also null.
        val isContinuous = message.sender?.userId == nextMessage?.sender?.userId

        // The date label is hidden when the next item has the same displayDate; at the last
        // position the comparison with null is false unless displayDate is null, so the last row
        // normally shows its date.
        val isShowingSameDate = message.displayDate == nextMessage?.displayDate

        when (holder) {
            is ViewGroupWrapper -> {
                // Fallback rows carry no message content; the throttled click on the root calls
                // showPackageVersion.
                holder.binding.llRoot.throttleClick {
                    holder.showPackageVersion()
                }
            }

            is MegaphoneSentViewHolder -> {
                // The unsent notice and the normal body always have opposite visibility.
                holder.binding.llUnsendMessage.isVisible = message.unsent
                holder.binding.llMessage.isVisible = !message.unsent

                val isReply = message.replyTo != null
                holder.binding.cvReplyMessage.isVisible = isReply
                holder.binding.llReplyMessageUserInfo.isVisible = isReply
                // The reply header names the replied-to sender, using the chatroom_myself string
                // when that sender is the local user.
                holder.binding.tvReplyMessageUserInfo.text = holder.itemView.context!!.getString(
                    R.string.chatroom_your_reply_message,
                    if (message.replyTo?.sender?.userId == holder.chatViewModel.getLocalUserInfo()?.userId) {
                        holder.itemView.context!!.getString(R.string.chatroom_myself)
                    } else {
                        message.replyTo?.sender?.name
                    }
                )
                holder.binding.tvReplyMessageContent.text = message.getReplyMessageContent(holder.itemView.context!!)
                // Tapping the reply preview hands the replied-to message, which may be null, to
                // onMessageReceived.
                holder.binding.cvReplyMessage.throttleClick {
                    holder.listener.onMessageReceived(message.replyTo)
                }

                val postMedias = message.medias
                val hasMessage = message.type == MessageType.Text
                // An Image message with a null or empty media list counts as neither text nor
                // image, so both the text area and the image area end up hidden.
                val hasImage = message.type == MessageType.Image && postMedias != null && postMedias.isNotEmpty() == true

                holder.binding.cvTextArea.isVisible = hasMessage
                holder.binding.tvMessageTime.isVisible = hasMessage

                // Markdown is set even when the text area is hidden, and a null body becomes an
                // empty string.
                holder.binding.tvMessageContent.setMarkdown(holder.lazyContent.value, message.body.orEmpty())
                holder.binding.cvImageArea.isVisible = hasImage
                holder.binding.tvMessageTime2.isVisible = hasImage
                // The click action gets the whole media list while only the first media is loaded
                // as the thumbnail; the count badge shows only for more than one, so three images
                // show the first picture plus the count 3.
                holder.binding.cvImageArea.throttleClick(action = MediaUrlsAction(postMedias, holder))
                postMedias?.firstOrNull()?.let { media ->
                    holder.binding.ivImages.loadImageUrlWithSize(media.url)
                }
                holder.binding.llImageCount.isVisible = postMedias != null && postMedias.size > 1
                holder.binding.tvImageCount.text = holder.itemView.context!!.getString(
                    R.string.message_prefix_images,
                    postMedias?.size
                )
                holder.binding.tvMessageTime.text = message.displayTime
                holder.binding.tvMessageTime2.text = message.displayTime

                holder.binding.tvMessageDate.text = message.displayDate
                holder.binding.tvMessageDate.isVisible = !isShowingSameDate

                // Stop the previous collection before the holder is rebound
                if (holder.timestampFormatter != null && holder.timestampFormatter!!.isActive) {
                    holder.timestampFormatter!!.cancel()
                }

                // Each bind starts a new collection in the holder's coroutineScope that skips null
                // states and passes every state to ReadStatusUpdater with this row's flags and
                // message, so read marks change without a rebind; the job is kept so the next bind
                // or onViewRecycled can cancel it.
                holder.timestampFormatter = holder.chatViewModel.messageState
                    .filterNotNull()
                    .onEach {
                        ReadStatusUpdater(holder.binding, hasMessage, message, hasImage).update(it)
                    }
                    .launchIn(holder.coroutineScope)

                // Taps on the text area and the image area do nothing for unsent messages; other
                // taps report the message with true, where received rows pass false.
                holder.binding.cvTextArea.setClickAction {
                    if (message.unsent == true) return@setClickAction
                    holder.listener.onMessageStatusChanged(message, true)
                }
                holder.binding.tvMessageContent.setClickAction {
                    holder.listener.onMessageStatusChanged(message, true)
                }
                holder.binding.cvImageArea.setClickAction {
                    if (message.unsent == true) return@setClickAction
                    holder.listener.onMessageStatusChanged(message, true)
                }
            }

            is MegaphoneReceivedViewHolder -> {
                // The received holder keeps a reference to the message it is currently bound to.
                holder.message = message
                holder.binding.llUnsendMessage.isVisible = message.unsent
                holder.binding.llMessage.isVisible = !message.unsent
                holder.binding.tvUnsendMessage.text = holder.itemView.context!!.getString(
                    R.string.chatroom_user_unsent_the_message,
                    message.sender?.name
                )
                // The avatar shows only when the next item comes from another sender, or on the
                // last item, so in a run of three messages from one sender only the third shows
                // it; a null picture gives the placeholder drawable.
                holder.binding.ivUserAvatar.isVisible = !isContinuous
                if (isContinuous == false) {
                    if (message.sender?.picture == null) {
                        holder.binding.ivUserAvatar.showPlaceholder(R.drawable.icon_avatar_placeholder)
                    } else {
                        holder.binding.ivUserAvatar.loadImage(message.sender!!.picture)
                    }
                }

                val isReply = message.replyTo != null
                holder.binding.cvReplyMessage.isVisible = isReply
                holder.binding.llReplyMessageUserInfo.isVisible = isReply
                holder.binding.tvReplyMessageUserInfo.text =
                    holder.itemView.context!!.getString(
                        R.string.chatroom_user_reply_message,
                        message.sender?.name,
                        if (message.replyTo?.sender?.userId == holder.chatViewModel.getLocalUserInfo()?.userId) {
                            holder.itemView.context!!.getString(R.string.chatroom_you)
                        } else {
                            holder.itemView.context!!.getString(R.string.chatroom_myself)
                        }
                    )
                holder.binding.tvReplyMessageContent.text = message.getReplyMessageContent(holder.itemView.context!!)
                holder.binding.cvReplyMessage.throttleClick {
                    holder.listener.onMessageReceived(message.replyTo)
                }

                val postMedias = message.medias
                val hasMessage = message.type == MessageType.Text
                val hasImage = message.type == MessageType.Image && postMedias != null && postMedias.isNotEmpty() == true

                holder.binding.cvTextArea.isVisible = hasMessage
                holder.binding.tvMessageTime.isVisible = hasMessage

                holder.binding.tvMessageContent.setMarkdown(holder.lazyContent.value, message.body.orEmpty())
                holder.binding.cvImageArea.isVisible = hasImage
                holder.binding.tvMessageTime2.isVisible = hasImage
                // Broadcast images are also logged as a picture click; both open the viewer.
                holder.binding.cvImageArea.throttleClick(action = MediaBroadcastClickAction(postMedias, holder, message))
                postMedias?.firstOrNull()?.let { media ->
                    holder.binding.ivImages.loadImageUrlWithSize(media.url)
                }
                holder.binding.llImageCount.isVisible = postMedias != null && postMedias.size > 1
                holder.binding.tvImageCount.text = holder.itemView.context!!.getString(
                    R.string.message_prefix_images,
                    postMedias?.size
                )
                holder.binding.tvMessageTime.text = message.displayTime
                holder.binding.tvMessageTime2.text = message.displayTime

                holder.binding.tvMessageDate.text = message.displayDate
                holder.binding.tvMessageDate.isVisible = !isShowingSameDate

                // Received rows report every tap with false and, unlike sent rows, do not skip
                // unsent messages.
                holder.binding.cvTextArea.setClickAction {
                    holder.listener.onMessageStatusChanged(message, false)
                }
                holder.binding.tvMessageContent.setClickAction {
                    holder.listener.onMessageStatusChanged(message, false)
                }
                holder.binding.cvImageArea.setClickAction {
                    holder.listener.onMessageStatusChanged(message, false)
                }

                // The show event is tracked on every bind, so a row scrolled away and back is
                // counted again; a missing broadcast id or user id is sent as an empty string.
                if (message.isBroadcast) {
                    holder.analyticLazy.value.track(
                        BroadcastShowEvent(
                            broadcastMessageId = message.broadcastMessageId.orEmpty(),
                            userId = holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty()
                        )
                    )
                }
            }

            is FormMessageViewHolder -> {
                // The cast relies on Form messages always being FormMessage instances.
                // Any other class throws ClassCastException here.
                val typedMessage = message as FormMessage
                // The Compose content is replaced on each bind with the current message and the
                // grouping flags computed above.
                holder.composeView.setContent {
                    FormMessageHost(
                        message = typedMessage,
                        viewHolder = holder,
                        isContinuous = isContinuous,
                        isShowingSameDate = isShowingSameDate
                    )
                }

                if (typedMessage.isBroadcast) {
                    holder.viewModel.track(
                        BroadcastShowEvent(
                            broadcastMessageId = typedMessage.broadcastMessageId.orEmpty(),
                            userId = holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty()
                        )
                    )
                }
            }

            is MeetupMessageViewHolder -> {
                // Meetup rows follow the same cast rule as Form rows and throw ClassCastException
                // for any other message class.
                val typedMessage = message as MeetupMessage
                holder.composeView.setContent {
                    MeetupMessageHost(
                        viewHolder = holder,
                        message = typedMessage,
                        isContinuous = isContinuous,
                        isShowingSameDate = isShowingSameDate
                    )
                }

                // Tracked through holder.viewModel rather than the analytics object used by
                // received rows, and again on every bind.
                if (typedMessage.isBroadcast) {
                    holder.viewModel.track(
                        BroadcastShowEvent(
                            broadcastMessageId = typedMessage.broadcastMessageId.orEmpty(),
                            userId = holder.chatViewModel.getLocalUserInfo()?.userId.orEmpty()
                        )
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only sent holders own a running job; cancelling it here stops a recycled row from
        // getting read-status updates for the message it showed before.
        super.onViewRecycled(holder)
        if (holder is MegaphoneSentViewHolder) {
            holder.timestampFormatter?.cancel()
        }
    }

    /**
     * Types 0 to 5 get message holders. Type 6 falls through to
     * ViewGroupWrapper, whose click shows the package version.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Form and Meetup holders use one class for both senders and get a fresh ComposeView built
        // from the parent's context, while only type 0 receives the lifecycle scope.
        return when (viewType) {
            0 ->
                MegaphoneSentViewHolder(parent, chatViewModel, listener, coroutineScope)
            1 ->
                MegaphoneReceivedViewHolder(parent, chatViewModel, listener)
            2, 3 ->
                FormMessageViewHolder(ComposeView(parent.context), chatViewModel, listener)
            4, 5 ->
                MeetupMessageViewHolder(ComposeView(parent.context), chatViewModel, listener)
            else ->
                ViewGroupWrapper(parent)
        }
    }
}
