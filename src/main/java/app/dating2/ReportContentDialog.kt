/*
 * Offers four report reasons plus a cancel row. Tapping a reason passes the matching
 * BadContentType object to onOptionSelected and then dismisses the dialog. Cancel calls
 * cancelDialog without invoking the callback. The callback is optional, so with none set a reason
 * tap only dismisses. All other overrides are empty, so the dialog keeps no state of its own.
 */
package app.dating2

import app.base.BaseDialogScreen
import app.model.BadContentOne
import app.model.BadContentThree
import app.model.BadContentType
import app.model.BadContentTwo
import app.model.GarbageContent
import com.obtefen.desla.databinding.DialogDatingReportContentBinding

class ReportContentDialog : BaseDialogScreen<DialogDatingReportContentBinding>() {

    var onOptionSelected: ((BadContentType) -> Unit)? = null

    /**
     * Back does not cancel it, so one of the rows is what closes it.
     */
    override fun isCancelableOnBack() = false

    override fun updateViews() {}

    override fun onPrepare() {}

    override fun bindListeners() {
        binding.apply {
            setClickListener(llGarbageContent) {
                // The callback runs before dismissDialog is called.
                onOptionSelected?.invoke(GarbageContent)
                dismissDialog()
            }
            setClickListener(llBadContentOne) {
                onOptionSelected?.invoke(BadContentOne)
                dismissDialog()
            }
            setClickListener(llBadContentTwo) {
                onOptionSelected?.invoke(BadContentTwo)
                dismissDialog()
            }
            setClickListener(llBadContentThree) {
                onOptionSelected?.invoke(BadContentThree)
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
