/*
 * Binds paged chat summaries to list rows showing the other user's avatar and name, a preview
 * line, the time, VIP and online badges, and unread styling. DiffUtil matches rows by chatId and
 * rebinds a row when its item is no longer equal. onBindViewHolder picks the preview text from the
 * last message in priority order: unsent, image, question, empty, then plain text. Binding relies
 * on the view holder's hostScreen being non-null, and it wires the tap, delete and avatar actions
 * for each row.
 */
package dating.chat

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dating.info.ChatInfoListener
import chat.MessageType
import app.dating.model.UserStatus
import app.dating.ui.ChatInfoAction
import app.dating.ui.ChatInfoDeleteAction
import app.dating.ui.ChatUserAction
import app.dating.ui.DatingChatInfoViewHolder
import app.extension.formatTimeAgo
import app.ui.image.loadImage
import app.ui.image.setClickAction
import app.ui.image.BindingViewHolder.Companion.showPlaceholder
import app.extension.throttleClick
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.gale.R
import dating.util.getAllMedias
import dating.util.getFirstPhoto
import dating.util.getUserStatus
import androidx.paging.PagingDataAdapter

class ChatInfoAdapter(val listener: ChatInfoListener) : PagingDataAdapter<DatingChatInfo, RecyclerView.ViewHolder>(
    ChatInfoDiffCallback()
) {

    class ChatInfoDiffCallback : DiffUtil.ItemCallback<DatingChatInfo>() {

        /**
         * Identity is the chat id, so a chat whose last message changes updates its existing row
         * rather than being removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: DatingChatInfo, newItem: DatingChatInfo): Boolean {
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(oldItem: DatingChatInfo, newItem: DatingChatInfo): Boolean {
            // What counts as changed content is decided by DatingChatInfo's equals.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DatingChatInfoViewHolder(parent, listener)
        return binding
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DatingChatInfoViewHolder).let { viewHolder ->
            val item: DatingChatInfo? = getItem(position)
            // getItem returns null for a placeholder while paging loads, and such a row is not
            // bound.
            item?.let { chatInfo ->
                // A chat without a badge count has been read
                val read = chatInfo.badge == 0
                viewHolder.binding.run {
                    // A user with no media gets the placeholder drawable instead of a photo load.
                    if (chatInfo.user.getAllMedias().isEmpty())
                        ivUserAvatar.showPlaceholder(R.drawable.icon_dating_avatar_placeholder)
                    else
                        ivUserAvatar.loadImage(chatInfo.user.getFirstPhoto())
                    tvUserName.text = chatInfo.user.name

                    when {
                        // The unsent check comes before the type checks, so an unsent image still
                        // reads as an unsent message; for the other user, the text names the
                        // sender.
                        chatInfo.message?.unsent == true -> viewHolder.setContentText(
                            R.color.color_78787a,
                            if (chatInfo.message.isMine) {
                                viewHolder.hostScreen!!.getString(R.string.chatroom_you_unsent_the_message)
                            } else {
                                viewHolder.hostScreen!!.getString(
                                    R.string.chatroom_user_unsent_the_message,
                                    chatInfo.message.sender?.name
                                )
                            }
                        )
                        chatInfo.message?.type == MessageType.Image.value -> {
                            // A missing media list counts as one image in the text. For example,
                            // null gives 1 and three medias give 3.
                            val pictures = chatInfo.message.medias
                            viewHolder.setContentText(
                                R.color.color_78787a,
                                if (chatInfo.message.isMine) {
                                    viewHolder.hostScreen!!.getString(
                                        R.string.message_sent_images,
                                        pictures?.size ?: 1
                                    )
                                } else {
                                    viewHolder.hostScreen!!.getString(
                                        R.string.message_received_images,
                                        pictures?.size ?: 1
                                    )
                                }
                            )
                        }
                        chatInfo.message?.type == MessageType.Question.value -> {
                            val answers = chatInfo.message.question?.answers ?: emptyList()
                            // The number of answers decides the text. Two means both users chose,
                            // one depends on who answered, and zero prompts with the question
                            // title.
                            when (answers.size) {
                                2 -> {
                                    viewHolder.setContentText(
                                        R.color.color_ff9900,
                                        viewHolder.hostScreen!!.getString(R.string.message_both_selected_answer)
                                    )
                                }
                                1 -> {
                                    if (answers.first().user.userId == viewHolder.deslaManager.getMyDatingUserProfile()?.userId) {
                                        viewHolder.setContentText(
                                            R.color.color_979797,
                                            viewHolder.hostScreen!!.getString(R.string.message_i_selected_answer)
                                        )
                                    } else {
                                        viewHolder.setContentText(
                                            R.color.color_ff9900,
                                            viewHolder.hostScreen!!.getString(R.string.message_user_selected_answer)
                                        )
                                    }
                                }
                                0 -> {
                                    viewHolder.setContentText(
                                        R.color.color_ff7a7a,
                                        viewHolder.hostScreen!!.getString(
                                            R.string.message_select_question_answer,
                                            chatInfo.message.question?.title
                                        )
                                    )
                                }
                            }
                        }
                        // This branch is also reached when there is no message at all, because a
                        // null message makes isNullOrEmpty true; the row then invites sending a
                        // first message.
                        chatInfo.message?.message.isNullOrEmpty() -> viewHolder.setContentText(
                            R.color.color_ff9900, viewHolder.hostScreen!!.getString(R.string.message_send_first_message)
                        )
                        else -> viewHolder.setContentText(
                            R.color.color_78787a, chatInfo.message?.message
                        )
                    }
                    // createdAt is multiplied by 1000 before formatting, so the stored value is
                    // treated as seconds. For example, 90 becomes 90000.
                    tvUpdateTime.text = formatTimeAgo(viewHolder.hostScreen!!, chatInfo.createdAt * 1000L)
                    // isVip is compared with true, so a null flag hides both the frame and the
                    // badge.
                    ivVipUserFrame.isVisible = chatInfo.user.isVip == true
                    ivVipBadge.isVisible = chatInfo.user.isVip == true
                    ivOnlineBadge.isVisible = chatInfo.user.getUserStatus() == UserStatus.Online
                    // Unread rows show the dot and use a bold name, preview and time, plus a
                    // different time colour. Each style is set in both states, so a recycled row
                    // does not keep the previous chat's styling.
                    vBadge.isVisible = !read
                    tvUserName.setTypeface(null, if (!read) Typeface.BOLD else Typeface.NORMAL)
                    tvContent.setTypeface(null, if (!read) Typeface.BOLD else Typeface.NORMAL)
                    tvUpdateTime.setTypeface(null, if (!read) Typeface.BOLD else Typeface.NORMAL)
                    tvUpdateTime.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.hostScreen!!,
                            if (read) R.color.color_bfbfbf else R.color.color_2e6cb7
                        )
                    )
                    // A row tap runs ChatInfoAction through a throttled click, and the same root
                    // also gets ChatInfoDeleteAction via setClickAction. The avatar has its own
                    // throttled ChatUserAction.
                    viewHolder.throttleClick(llRoot, action = ChatInfoAction(viewHolder, chatInfo))
                    llRoot.setClickAction(ChatInfoDeleteAction(viewHolder, chatInfo))
                    viewHolder.throttleClick(flUserAvatar, action = ChatUserAction(viewHolder, chatInfo))
                }
            }
        }
    }
}
