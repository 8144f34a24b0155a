/*
 * Lets the user choose to report or block through two optional callbacks, each invoked before
 * dismissDialog. Cancel calls cancelDialog and invokes neither. Back does not cancel it, since
 * isCancelableOnBack returns false.
 */
package app.dating2

import app.base.BaseDialogScreen
import com.obtefen.desla.databinding.DialogDatingReportUserBinding

class ReportUserDialog : BaseDialogScreen<DialogDatingReportUserBinding>() {

    /**
     * If left null, the matching tap only dismisses.
     */
    var onReportUser: (() -> Unit)? = null
    var onBlockUser: (() -> Unit)? = null

    override fun isCancelableOnBack() = false

    override fun updateViews() {}

    override fun onPrepare() {}

    override fun bindListeners() {
        binding.apply {
            setClickListener(llReportUser) {
                onReportUser?.invoke()
                dismissDialog()
            }
            setClickListener(llBlockUser) {
                onBlockUser?.invoke()
                dismissDialog()
            }
            setClickListener(llCancel) {
                cancelDialog()
            }
        }
    }

    override fun onViewReady() {}

    override fun onDismiss() {}

    override fun initViewModel() {}

    override fun observeData() {}
}
