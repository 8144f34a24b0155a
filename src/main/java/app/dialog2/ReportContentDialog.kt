package app.dialog2

import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogReportContentBinding
import app.model.BadContentOne
import app.model.BadContentThree
import app.model.BadContentType
import app.model.BadContentTwo
import app.model.GarbageContent

/**
 * Lets the user pick a reason for reporting content.
 *
 * [onReasonSelected] is invoked when a reason is selected; the dialog dismisses itself
 * after invoking the callback.
 */
class ReportContentDialog : BaseDialogScreen<DialogReportContentBinding>() {

    /**
     * Null means a selection only dismisses the dialog. When set, the callback runs before
     * dismissDialog.
     */
    var onReasonSelected: ((BadContentType) -> Unit)? = null

    override fun onPrepare() {
    }

    /**
     * Back does not dismiss this dialog. The reason rows and Cancel close it.
     */
    override fun isCancelableOnBack(): Boolean = false

    override fun bindListeners() {
        binding.apply {
            llGarbageContent.setOnClick() {
                onReasonSelected?.invoke(GarbageContent)
                dismissDialog()
            }
            llBadContentOne.setOnClick() {
                onReasonSelected?.invoke(BadContentOne)
                dismissDialog()
            }
            llBadContentTwo.setOnClick() {
                onReasonSelected?.invoke(BadContentTwo)
                dismissDialog()
            }
            llBadContentThree.setOnClick() {
                onReasonSelected?.invoke(BadContentThree)
                dismissDialog()
            }
            // Cancel goes through cancelDialog rather than dismissDialog and reports no reason.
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
