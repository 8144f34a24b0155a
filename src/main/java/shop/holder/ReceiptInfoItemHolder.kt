/*
 * A receipt row holder, inflated by reflection through the binding's static inflate method with
 * attachToParent false, so the parent only supplies layout params. It carries an OrderViewModel
 * and a ReceiptInfoDialogListener. ReceiptCancelClickAction and ReceiptDetailClickAction reach
 * that listener through the holder when invoked, not through a stored reference of their own.
 */
package shop.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extension.layoutInflater
import app.ui.koin.KoinBaseView
import app.shop.viewmodel.OrderViewModel
import com.alsaria.shop.databinding.HolderReceiptInfoItemBinding
import listener.ReceiptInfoDialogListener as ReceiptListener

class ReceiptInfoItemHolder(parent: ViewGroup, val viewModel: OrderViewModel, val listener: ReceiptListener) :
    KoinBaseView<HolderReceiptInfoItemBinding>(
        HolderReceiptInfoItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater(), parent, false) as HolderReceiptInfoItemBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
