/*
 * Offers reply, copy, delete, unsend and cancel actions for one chat message in a dialog that is
 * not full screen. The caller sets messageInfo, the two permission flags and the listener
 * callbacks before the view is ready. onViewReady reads them once to hide rows, so later changes
 * do not update visibility. Each action row passes the message to its callback and then closes the
 * dialog.
 */
package app.dating2

import androidx.core.view.isVisible
import app.base3.BaseDeslaBindingFragment as BaseBindingFragment
import app.ui.DialogUtils
import com.obtefen.desla.databinding.DialogDatingChatMessageActionsBinding
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class DatingMessageActionsDialog : BaseBindingFragment<DialogDatingChatMessageActionsBinding>() {

    var messageInfo: DatingMessageInfo? = null
    var unsendAllowed: Boolean = false
    var deleteAllowed: Boolean = false

    var onReplyListener: ((DatingMessageInfo) -> Unit)? = null
    var onCopyListener: ((DatingMessageInfo) -> Unit)? = null
    var onDeleteListener: ((DatingMessageInfo) -> Unit)? = null
    var onUnsendListener: ((DatingMessageInfo) -> Unit)? = null

    override fun dialogStyle(): DialogUtils.DialogStyle {
        // Touches the style values without selecting one
        return DialogUtils.DialogStyle.values().first()
    }

    override val isFullScreen: Boolean = false

    override fun updateViews() {}
    override fun initViewModel() {}
    override fun observeData() {}

    override fun bindListeners() {
        binding.let { b ->
            setClickListener(b.llReplyMessage) {
                // If messageInfo is null, the tap does nothing and the dialog stays open. A null
                // listener still dismisses the dialog.
                messageInfo?.let {
                    onReplyListener?.invoke(it)
                    dismissDialog()
                }
            }

            setClickListener(b.llCopyMessage) {
                messageInfo?.let {
                    onCopyListener?.invoke(it)
                    dismissDialog()
                }
            }

            setClickListener(b.llDeleteMessage) {
                messageInfo?.let {
                    onDeleteListener?.invoke(it)
                    dismissDialog()
                }
            }

            setClickListener(b.llUnsendMessage) {
                messageInfo?.let {
                    onUnsendListener?.invoke(it)
                    dismissDialog()
                }
            }

            setClickListener(b.llCancel) {
                dismiss()
            }
        }
    }

    override fun onViewReady() {
        binding.let { b ->
            b.llCopyMessage.isVisible = messageInfo?.message?.isNotEmpty() == true
            // Unsend and delete default to false, so they stay hidden unless the caller enables
            // them.
            b.llUnsendMessage.isVisible = unsendAllowed
            b.llDeleteMessage.isVisible = deleteAllowed
        }
    }

    override fun onDismiss() {}
}
