package dating.chat

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.AnswerAction2
import app.dating.ui.DatingChatQuestionViewHolder
import app.dating.ui.DatingSentMessageViewHolder
import app.dating.ui.ImageListClickAction
import app.dating.ui.ImageTagAction
import app.dating.ui.MessageClickAction
import app.dating.ui.MessageDetailAction
import app.dating.ui.MessageLongClickAction
import app.dating.ui.MessageOpenAction
import app.dating.ui.QuestionAnswerAction
import app.dating.ui.ReceivedChatMessageHolder
import app.dating.ui.ReplyAction
import app.dating.ui.ReplyClickAction
import app.dating.ui.RefreshCallback
import app.dating.ui.SenderClickAction
import app.dating.ui.SentMessageReadState
import app.dating.viewmodel.DatingChatViewModel
import app.extension.spaceBeforeUrls
import app.text.setMarkdown
import app.ui.image.BindingViewHolder.Companion.loadDrawable
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import app.ui.image.BindingViewHolder.Companion.showPlaceholder
import app.ui.image.loadImage
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.gale.R
import dating.util.getAllMedias
import dating.util.getFirstPhoto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.ChatMessageListener
import chat.MessageType
import org.koin.core.component.KoinComponent

/**
 * Paging adapter for chat rows. Items must be non-null at bind time, because both getItemViewType
 * and onBindViewHolder throw on a null item rather than drawing a placeholder row.
 */
class MessageAdapter(
    private val viewModel: DatingChatViewModel,
    private val listener: ChatMessageListener,
    coroutineScope: LifecycleCoroutineScope
) : PagingDataAdapter<DatingMessageInfo, RecyclerView.ViewHolder>(
    MessageDiffCallback()
), KoinComponent {

    /**
     * Kept only so that sent-message holders can launch their own coroutines in the same lifecycle
     * scope.
     */
    private val coroutineScope: LifecycleCoroutineScope = coroutineScope

    /**
     * One read-state collector per sent-message holder. Because holders are recycled, binding a
     * holder to a new message cancels the job left by its previous message, so only one collector
     * per holder writes to its views.
     */
    private val readStateJobs = HashMap<DatingSentMessageViewHolder, Job>()

    override fun getItemViewType(position: Int): Int {
        // A null item, such as an unloaded paging placeholder, throws here instead of getting a
        // view type.
        val message = getItem(position) ?: throw Exception("message is null")
        return when {
            message.type == MessageType.Question.value -> ITEM_TYPE_QUESTION
            message.isMine -> ITEM_TYPE_SENT_MESSAGE
            else -> ITEM_TYPE_RECEIVED_MESSAGE
        }
    }

    /**
     * Maps each view type from getItemViewType to its holder; any other value throws. Only the
     * sent holder gets the view model and coroutine scope.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SENT_MESSAGE ->
                DatingSentMessageViewHolder(parent, viewModel, listener, coroutineScope)

            ITEM_TYPE_RECEIVED_MESSAGE ->
                ReceivedChatMessageHolder(parent, listener)

            ITEM_TYPE_QUESTION ->
                DatingChatQuestionViewHolder(parent, listener)

            else -> throw Exception("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item at position + 1 counts as the previous message for grouping; the item at the
        // last position has none, so previousMessage is null there.
        val message = getItem(position) ?: throw Exception("message is null at position: $position")
        val previousMessage = if (position < itemCount - 1) getItem(position + 1) else null
        // Compares sender ids, with null on either side. Example: if positions 3 and 4 share a
        // sender id, the row at position 3 hides its avatar and the row at position 4 shows it.
        val isPreviousMessageFromSameSender =
            message.sender?.userId == previousMessage?.sender?.userId
        // Is true for the last item only when its own displayDate is null, because previousMessage
        // is null there.
        val isPreviousMessageSameDate =
            message.displayDate == previousMessage?.displayDate

        when (holder) {
            is DatingSentMessageViewHolder -> with(holder) {
                with(binding) {
                    // An unsent message shows only the unsent notice and hides the normal message
                    // body.
                    llUnsendMessage.isVisible = message.unsent
                    llMessage.isVisible = !message.unsent

                    // The reply box also appears when the original was deleted or unsent, so that
                    // it can show the "cannot get original" text even though there is no
                    // replyMessage.
                    cvReplyMessage.isVisible =
                        (message.replyMessage != null || message.replyDeleted || message.replyUnsent)
                    llReplyMessageUserInfo.isVisible = (message.replyMessage != null)
                    // Names whoever wrote the replied-to message: the "myself" string when that
                    // sender's user id matches my profile, otherwise the sender's name.
                    tvReplyMessageUserInfo.text = holder.hostScreen!!.getString(
                        R.string.chatroom_your_reply_message,
                        if (message.replyMessage?.sender?.userId == holder.deslaManager.getMyProfile()?.userId)
                            holder.hostScreen!!.getString(R.string.chatroom_myself)
                        else
                            message.replyMessage?.sender?.name
                    )
                    // Fills in the reply preview: a text reply shows its text, an image reply
                    // shows a fixed image label, and any other type clears the text. A deleted or
                    // unsent original always shows the "cannot get original" string, whatever its
                    // type.
                    tvReplyMessageContent.text = if (!message.replyDeleted && !message.replyUnsent) {
                        when {
                            message.replyMessage?.type == MessageType.Text.value ->
                                message.replyMessage?.message

                            message.replyMessage?.type == MessageType.Image.value ->
                                holder.hostScreen!!.getString(R.string.chatroom_reply_image)

                            else -> null
                        }
                    } else {
                        holder.hostScreen!!.getString(R.string.chatroom_can_not_get_original_message)
                    }
                    cvReplyMessage.setThrottleClick(
                        ReplyAction(
                            holder,
                            message,
                        )
                    )

                    val images = message.medias

                    // A text message shows only the text area. An image message shows only the
                    // image area, and only when it has media. An image message with a null or
                    // empty list shows neither.
                    val isTextType = message.type == MessageType.Text.value
                    val isImageType =
                        message.type == MessageType.Image.value && !images.isNullOrEmpty()

                    cvTextArea.isVisible = isTextType
                    // A null message becomes an empty string. The text is rendered even when the
                    // text area is hidden, so a recycled view never keeps the previous message's
                    // text.
                    tvMessageContent.setMarkdown(holder.lazyViewModel, (message.message ?: "").spaceBeforeUrls())

                    cvImageArea.isVisible = isImageType
                    cvImageArea.setThrottleClick(
                        ImageTagAction(
                            images,
                            holder
                        )
                    )
                    // Loads the first media entry, or null when there is none, whatever the
                    // message type.
                    ivImages.loadImageUrl(images?.firstOrNull())
                    // The count badge appears only for two or more images. Example: 3 medias show
                    // the badge, formatted with 3; 1 media hides it.
                    llImageCount.isVisible = (images?.size ?: 0) > 1
                    tvImageCount.text = holder.hostScreen!!.getString(R.string.message_prefix_images, images?.size)

                    tvMessageTime.text = message.displayTime
                    tvMessageDate.text = message.displayDate
                    // The date header is shown only when the adjacent item's displayDate differs,
                    // so a run of same-day messages gets one header.
                    tvMessageDate.isVisible = !isPreviousMessageSameDate

                    // Any non-null autoMessageType shows the paw icon. Values 4 and 5 reuse the
                    // drawables of 1 and 2. Any other value makes the icon visible without loading
                    // a new drawable.
                    val autoTypeRes = message.autoMessageType
                    ivCatPaw.isVisible = autoTypeRes != null
                    autoTypeRes?.let {
                        when (it) {
                            1 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_1)
                            2 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_2)
                            3 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_3)
                            4 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_1)
                            5 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_2)
                        }
                    }

                    // 設置訊息是否已讀
                    readStateJobs.remove(holder)?.cancel()
                    // Each emission of loadingState runs SentMessageReadState again for this
                    // binding and message, using the chat info the view model holds at that
                    // moment. The job lives in the holder's coroutine scope until the next rebind
                    // cancels it.
                    readStateJobs[holder] = holder.chatViewModel.loadingState
                        .onEach { SentMessageReadState(this, message)(holder.chatViewModel.chatInfo) }
                        .launchIn(holder.coroutineScope)

                    // The read-receipt pro hint is shown only when the user is not pro; tapping it
                    // triggers RefreshCallback for this holder.
                    tvReadMessageProFeature.isVisible = !holder.deslaManager.isPro()
                    tvReadMessageProFeature.setThrottleClick(
                        RefreshCallback(
                            holder,
                        )
                    )

                    // These are set next to the throttled click on cvImageArea above, so the image
                    // area carries both ImageTagAction and MessageLongClickAction.
                    cvTextArea.setClickAction(MessageClickAction(holder, message))
                    cvImageArea.setClickAction(MessageLongClickAction(holder, message))
                }
            }

            is ReceivedChatMessageHolder -> with(holder) {
                with(binding) {
                    // Received rows mirror the sent layout, but the unsent notice also names the
                    // sender.
                    llUnsendMessage.isVisible = message.unsent
                    llMessage.isVisible = !message.unsent
                    tvUnsendMessage.text = holder.hostScreen!!.getString(
                        R.string.chatroom_user_unsent_the_message,
                        message.sender?.name
                    )

                    // The avatar is hidden when the previous item has the same sender id, so
                    // consecutive messages from one sender show a single avatar.
                    ivUserAvatar.isVisible = !isPreviousMessageFromSameSender

                    // isNullOrEmpty also covers a null sender, so a missing sender gets the
                    // placeholder too.
                    if (message.sender?.getAllMedias().isNullOrEmpty()) {
                        ivUserAvatar.showPlaceholder(R.drawable.icon_dating_avatar_placeholder)
                    } else {
                        ivUserAvatar.loadImage(message.sender?.getFirstPhoto())
                    }
                    ivUserAvatar.setThrottleClick(SenderClickAction(message, holder))

                    cvReplyMessage.isVisible =
                        (message.replyMessage != null || message.replyDeleted || message.replyUnsent)
                    llReplyMessageUserInfo.isVisible = (message.replyMessage != null)
                    // Reads "sender replied to X", where X is the "you" string when the replied-to
                    // message is mine and the "myself" string otherwise.
                    tvReplyMessageUserInfo.text = holder.hostScreen!!.getString(
                        R.string.chatroom_user_reply_message,
                        message.sender?.name,
                        holder.hostScreen!!.getString(
                            if (message.replyMessage?.sender?.userId == holder.deslaManager.getMyProfile()?.userId)
                                R.string.chatroom_you
                            else
                                R.string.chatroom_myself
                        )
                    )
                    tvReplyMessageContent.text = if (!message.replyDeleted && !message.replyUnsent) {
                        when {
                            message.replyMessage?.type == MessageType.Text.value ->
                                message.replyMessage?.message

                            message.replyMessage?.type == MessageType.Image.value ->
                                holder.hostScreen!!.getString(R.string.chatroom_reply_image)

                            else -> null
                        }
                    } else {
                        holder.hostScreen!!.getString(R.string.chatroom_can_not_get_original_message)
                    }
                    cvReplyMessage.setThrottleClick(
                        ReplyClickAction(
                            message,
                            holder,
                        )
                    )

                    // From here on, the content, image, date and paw handling repeats the sent
                    // branch; only the click actions differ.
                    val images = message.medias

                    val isTextType = message.type == MessageType.Text.value
                    val isImageType =
                        message.type == MessageType.Image.value && !images.isNullOrEmpty()

                    cvTextArea.isVisible = isTextType
                    tvMessageContent.setMarkdown(holder.markdownRenderer.value, (message.message ?: "").spaceBeforeUrls())

                    cvImageArea.isVisible = isImageType
                    cvImageArea.setThrottleClick(
                        ImageListClickAction(
                            images,
                            holder
                        )
                    )
                    ivImages.loadImageUrl(images?.firstOrNull())
                    llImageCount.isVisible = (images?.size ?: 0) > 1
                    tvImageCount.text = holder.hostScreen!!.getString(R.string.message_prefix_images, images?.size)

                    tvMessageTime.text = message.displayTime
                    tvMessageDate.text = message.displayDate
                    tvMessageDate.isVisible = !isPreviousMessageSameDate

                    val autoTypeRes = message.autoMessageType
                    ivCatPaw.isVisible = autoTypeRes != null
                    autoTypeRes?.let {
                        when (it) {
                            1 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_1)
                            2 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_2)
                            3 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_3)
                            4 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_1)
                            5 -> ivCatPaw.loadDrawable(R.drawable.icon_cat_paw_2)
                        }
                    }

                    // Received rows use the detail and open actions in place of the sent row's
                    // click and long-click actions.
                    cvTextArea.setClickAction(MessageDetailAction(message, holder))
                    cvImageArea.setClickAction(MessageOpenAction(message, holder))
                }
            }

            is DatingChatQuestionViewHolder -> {
                with(holder) {
                    with(binding) {

                        // The date header follows the same rule as chat rows, so question cards
                        // take part in date grouping.
                        tvMessageDate.text = message.displayDate
                        tvMessageDate.isVisible = !isPreviousMessageSameDate

                        val question = message.question

                        // A null question or null choices leave the question and both choice
                        // labels empty.
                        tvQuestionContent.text = question?.question
                        tvFirstChoice.text = question?.choices?.first
                        tvSecondChoice.text = question?.choices?.second

                        // The message id is passed to both choice actions as the answer id.
                        val myAnswerId = message.messageId

                        val answers = question?.answers
                        // All four avatars are hidden first, since holders are recycled; only the
                        // answers found below make them visible again.
                        ivFirstMyAvatar.isVisible = false
                        ivSecondMyAvatar.isVisible = false
                        ivFirstUserAvatar.isVisible = false
                        ivSecondUserAvatar.isVisible = false

                        // My answer is the first entry whose user id matches my profile; the other
                        // user's answer is the first entry whose id differs.
                        val myAnswer = answers
                            ?.firstOrNull { it.user.userId == holder.deslaManager.getMyProfile()?.userId }

                        val otherUserAnswer = answers
                            ?.filter { it.user.userId != holder.deslaManager.getMyProfile()?.userId }
                            ?.firstOrNull()

                        llFirstChoice.setThrottleClick(
                            QuestionAnswerAction(
                                myAnswer,
                                holder,
                                myAnswerId
                            )
                        )

                        llSecondChoice.setThrottleClick(
                            AnswerAction2(
                                myAnswer,
                                holder,
                                myAnswerId
                            )
                        )

                        // These flags collect highlights from both answers, so each choice is
                        // tinted if either user picked it.
                        var isSelectedFirst = false
                        var isSelectedSecond = false

                        // Only the strings "1" and "2" are recognised; any other answer shows no
                        // avatar and selects nothing.
                        when (myAnswer?.answer) {
                            "1" -> {
                                ivFirstMyAvatar.loadImage(myAnswer.user.getAllMedias().firstOrNull())
                                ivFirstMyAvatar.isVisible = true

                                isSelectedFirst = true
                            }

                            "2" -> {
                                ivSecondMyAvatar.loadImage(myAnswer.user.getAllMedias().firstOrNull())
                                ivSecondMyAvatar.isVisible = true

                                isSelectedSecond = true
                            }
                        }

                        // Chooses the status line from who has answered: neither gives description
                        // 1, only me gives 2, only the other user gives 3, and both give 4 when
                        // the choices match or 5 when they differ.
                        val answerTextRes = when {
                            myAnswer == null && otherUserAnswer == null -> R.string.chatroom_question_description_1
                            myAnswer != null && otherUserAnswer == null -> R.string.chatroom_question_description_2
                            myAnswer == null && otherUserAnswer != null -> R.string.chatroom_question_description_3
                            myAnswer != null && otherUserAnswer != null ->
                                if (myAnswer.answer == otherUserAnswer.answer) R.string.chatroom_question_description_4
                                else R.string.chatroom_question_description_5

                            else -> null
                        }
                        answerTextRes?.let { textRes ->
                            tvQuestionResult.text =
                                holder.hostScreen!!.getString(textRes)
                        }

                        if (myAnswer != null) {
                            when (otherUserAnswer?.answer) {
                                "1" -> {
                                    ivFirstUserAvatar.loadImage(otherUserAnswer.user.getAllMedias().firstOrNull())
                                    ivFirstUserAvatar.isVisible = true

                                    isSelectedFirst = true
                                }

                                "2" -> {
                                    ivSecondUserAvatar.loadImage(otherUserAnswer.user.getAllMedias().firstOrNull())
                                    ivSecondUserAvatar.isVisible = true

                                    isSelectedSecond = true
                                }
                            }
                        }

                        llFirstChoice.backgroundTintList =
                            if (isSelectedFirst)
                                ColorStateList.valueOf(holder.hostScreen!!.getColor(R.color.color_2e6cb7))
                            else
                                null
                        tvFirstChoice.setTextColor(
                            holder.hostScreen!!.getColor(
                                if (isSelectedFirst)
                                    android.R.color.white
                                else
                                    R.color.color_2e6cb7
                            )
                        )

                        // Same rule for the second choice, using its own colour.
                        llSecondChoice.backgroundTintList =
                            if (isSelectedSecond)
                                ColorStateList.valueOf(holder.hostScreen!!.getColor(R.color.color_ff9900))
                            else
                                null
                        tvSecondChoice.setTextColor(
                            holder.hostScreen!!.getColor(
                                if (isSelectedSecond)
                                    android.R.color.white
                                else
                                    R.color.color_ff9900
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Rows are matched by messageId, so an edited message updates its row in place instead of
     * being removed and re-inserted.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<DatingMessageInfo>() {
        override fun areItemsTheSame(
            oldItem: DatingMessageInfo,
            newItem: DatingMessageInfo
        ): Boolean = oldItem.messageId == newItem.messageId

        /**
         * Uses equals on the whole item. Any changed field, such as a new answer or the unsent
         * flag, rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: DatingMessageInfo,
            newItem: DatingMessageInfo
        ): Boolean = oldItem == newItem
    }

    /**
     * View type ids used only inside this adapter. They must stay distinct, because
     * onCreateViewHolder maps each one to exactly one holder class.
     */
    companion object {
        private const val ITEM_TYPE_SENT_MESSAGE = 0
        private const val ITEM_TYPE_RECEIVED_MESSAGE = 1
        private const val ITEM_TYPE_QUESTION = 2
    }
}
