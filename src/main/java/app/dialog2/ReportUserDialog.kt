package app.dialog2

import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogReportUserBinding

/**
 * Offers reporting or blocking a user.
 *
 * [onReportClick] and [onBlockClick] are invoked on the matching row; the dialog dismisses
 * itself after invoking the selected callback.
 */
class ReportUserDialog : BaseDialogScreen<DialogReportUserBinding>() {

    /**
     * A null callback still lets its row dismiss the dialog. A set callback runs before
     * dismissDialog.
     */
    var onReportClick: (() -> Unit)? = null
    var onBlockClick: (() -> Unit)? = null

    override fun onPrepare() {
    }

    override fun isCancelableOnBack(): Boolean = false

    override fun bindListeners() {
        binding.apply {
            llReportUser.setOnClick() {
                onReportClick?.invoke()
                dismissDialog()
            }
            llBlockUser.setOnClick() {
                onBlockClick?.invoke()
                dismissDialog()
            }
            // Cancel calls cancelDialog and invokes neither callback.
            llCancel.setOnClick() {
                cancelDialog()
            }
        }
    }

    override fun onViewReady() {
        // Content is static; no data to populate
    }

    override fun initViewModel() {}
    override fun observeData() {}
    override fun updateViews() {}
    override fun onDismiss() {}
}
