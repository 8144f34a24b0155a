/*
 * Offers reply, copy, delete and unsend actions for one chat message, plus a cancel row. The
 * caller sets message, the two permission flags and the callbacks before showing it. onViewReady
 * hides the rows that don't apply. Each action row passes the message to its callback and then
 * dismisses the dialog.
 */
package app.dialog3

import androidx.core.view.isVisible
import com.alsaria.megaphone.databinding.DialogMpChatMessageActionsBinding
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import ui.base.BindingFragment

class MessageActionsDialog : BindingFragment<DialogMpChatMessageActionsBinding>() {
    /**
     * When this is null, every action row does nothing on click, not even dismiss, and only Cancel
     * closes the dialog.
     */
    var message: MegaphoneMessage? = null
    var unsendAllowed = false
    var deleteAllowed = false
    var onReply: ((MegaphoneMessage) -> Unit)? = null
    var onCopy: ((MegaphoneMessage) -> Unit)? = null
    var onDelete: ((MegaphoneMessage) -> Unit)? = null
    var onUnsend: ((MegaphoneMessage) -> Unit)? = null

    override val isFullScreen: Boolean
        get() {
            return false
        }

    override fun bindListeners() {
        setClickListener(binding.llReplyMessage) {
            message?.let {
                // A null callback is skipped, but the dialog still dismisses.
                onReply?.invoke(it)
                dismissDialog()
            }
        }
        setClickListener(binding.llCopyMessage) {
            message?.let {
                onCopy?.invoke(it)
                dismissDialog()
            }
        }
        setClickListener(binding.llDeleteMessage) {
            message?.let {
                onDelete?.invoke(it)
                dismissDialog()
            }
        }
        setClickListener(binding.llUnsendMessage) {
            message?.let {
                onUnsend?.invoke(it)
                dismissDialog()
            }
        }
        setClickListener(binding.llCancel) {
            cancelDialog()
        }
    }

    override fun updateViews() {}

    override fun onPrepare() {}

    override fun observeData() {}

    override fun onViewReady() {
        // This uses plain .let rather than ?.let, so a null message or null body still runs the
        // block and hides Copy. A body of "" hides it too.
        message?.body
            .let {
                binding.llCopyMessage.isVisible = !it.isNullOrEmpty()
            }
        // These flags only set visibility, and the click handlers don't check them.
        binding.llUnsendMessage.isVisible = unsendAllowed
        binding.llDeleteMessage.isVisible = deleteAllowed
    }

    override fun onDismiss() {}
}
