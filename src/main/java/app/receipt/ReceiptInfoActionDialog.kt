/*
 * A small action sheet for one saved receipt: Edit calls onEditListener and then notifyPositive.
 * Delete first opens a confirmation dialog, and only its positive button calls onDeleteListener
 * and notifyPositive. Both callbacks receive receiptInfo.
 */
package app.receipt

import app.ui.koin.KoinBaseDialog
import com.alsaria.shop.databinding.DialogReceiptInfoActionBinding
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.obtefen.gale.R
import app.extension.setThrottledClickListener

class ReceiptInfoActionDialog:
    KoinBaseDialog<DialogReceiptInfoActionBinding>() {

    /**
     * Must be set before any click is handled, or the listeners throw
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptInfo: ReceiptInfo
    var onEditListener: ((ReceiptInfo) -> Unit)? = null
    var onDeleteListener: ((ReceiptInfo) -> Unit)? = null

    override fun onDismiss() {

    }

    override fun shouldMatchParentHeight(): Boolean = false

    override fun setupListeners() {
        binding.llEdit.setThrottledClickListener {
            onEditListener?.invoke(receiptInfo)
            notifyPositive()
        }
        binding.llDelete.setThrottledClickListener {
            confirmDeleteDialog.showDialog()
        }
        // Relies on confirmDeleteDialog having been assigned in initComponents before
        // setupListeners runs.
        confirmDeleteDialog.onPositive = {
            onDeleteListener?.invoke(receiptInfo)
            notifyPositive()
        }
    }

    override fun bindViews() {
    }

    override fun releaseResources() {

    }

    override fun bindData() {
    }

    lateinit var confirmDeleteDialog: ShopCommonDialog

    override fun initComponents() {
        // Creates the confirmation dialog with the delete title and content, plus OK and Cancel
        // buttons.
        confirmDeleteDialog = ShopCommonDialog().also {
            it.show(baseActivity!!.supportFragmentManager)
            it.setTextResources(
                baseActivity!!,
                R.string.receipt_info_delete_receipt_info_title,
                R.string.receipt_info_delete_receipt_info_content,
                R.string.common_ok,
                R.string.common_cancel
            )
        }
    }
}
