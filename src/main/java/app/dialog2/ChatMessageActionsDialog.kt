package app.dialog2

import androidx.core.view.isVisible
import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogChatMessageActionsBinding
import com.alsaria.social.mvvm.model.data.chat.MessageInfo

/**
 * Actions for a selected chat message: reply, copy, delete and unsend.
 *
 * Each action invokes its callback with [selectedMessage] (only when one is set) and then
 * dismisses the dialog. Copy is shown only for messages with text; unsend and delete
 * follow [canUnsend] and [canDelete].
 */
class ChatMessageActionsDialog : BaseDialogScreen<DialogChatMessageActionsBinding>() {

    /**
     * Read at click time. While it is null, every action row does nothing and the dialog stays
     * open.
     */
    var selectedMessage: MessageInfo? = null
    /**
     * Both default to false, so unsend and delete stay hidden unless they are set before
     * bindVisibility runs.
     */
    var canUnsend: Boolean = false
    var canDelete: Boolean = false

    var onReplyClick: ((message: MessageInfo) -> Unit)? = null
    var onCopyClick: ((message: MessageInfo) -> Unit)? = null
    var onDeleteClick: ((message: MessageInfo) -> Unit)? = null
    var onUnsendClick: ((message: MessageInfo) -> Unit)? = null

    override fun onPrepare() {
    }

    override fun isCancelableOnBack(): Boolean = false

    override fun bindListeners() {
        binding.apply {
            llReplyMessage.setOnClick {
                selectedMessage?.let {
                    onReplyClick?.invoke(it)
                    dismissDialog()
                }
            }
            llCopyMessage.setOnClick() {
                selectedMessage?.let {
                    onCopyClick?.invoke(it)
                    dismissDialog()
                }
            }
            llDeleteMessage.setOnClick() {
                selectedMessage?.let {
                    onDeleteClick?.invoke(it)
                    dismissDialog()
                }
            }
            llUnsendMessage.setOnClick() {
                selectedMessage?.let {
                    onUnsendClick?.invoke(it)
                    dismissDialog()
                }
            }
            // Cancel closes the dialog without any callback, even when selectedMessage is null.
            llCancel.setOnClick() {
                cancelDialog()
            }
        }
    }

    override fun onViewReady() {
        // No show-time data to populate
    }

    override fun initViewModel() {}
    override fun observeData() {}

    override fun updateViews() {
        // Copy is hidden when there is no message or its text is null or empty.
        binding.llCopyMessage.isVisible = selectedMessage?.message.isNullOrEmpty().not()
        binding.llUnsendMessage.isVisible = canUnsend
        binding.llDeleteMessage.isVisible = canDelete
    }

    override fun onDismiss() {}
}
