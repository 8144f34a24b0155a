/*
 * Lists saved receipt entries in a plain list adapter and ticks the entry whose address id matches
 * the view model's current receipt. A throttled click passes the holder and the entry to a detail
 * action. A long click passes them to a cancel action.
 */
package shop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.shop.viewmodel.OrderViewModel
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import shop.holder.ReceiptCancelClickAction
import shop.holder.ReceiptDetailClickAction
import shop.holder.ReceiptInfoItemHolder
import listener.ReceiptInfoDialogListener as ReceiptClickListener

class ReceiptInfoAdapter(
    private val viewModel: OrderViewModel,
    val listener: ReceiptClickListener
) : ListAdapter<ReceiptInfo, ReceiptInfoItemHolder>(ReceiptInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptInfoItemHolder {
        return ReceiptInfoItemHolder(parent, viewModel, listener)
    }

    override fun onBindViewHolder(holder: ReceiptInfoItemHolder, position: Int) {
        val info = getItem(position)
        with(holder) {
            with(binding) {
                // The tick is recomputed from the view model on each bind, so it changes only when
                // rows are rebound.
                cbSelectReceiptInfo.isChecked = holder.viewModel.receiptInfo?.addressId == info.addressId
                tvReceiver.text = info.name
                tvPhone.text = info.phone
                // A null postcode or address is dropped and the rest are joined with ", ". For
                // example, postcode "P" and address "A" give "P, A", and both null give an empty
                // string.
                val text = arrayOf(info.postcode, info.address).filterNotNull().joinToString()
                tvAddress.text = text

                llRoot.throttleClick(action = ReceiptDetailClickAction(holder, info))
                llRoot.longClick(ReceiptCancelClickAction(holder, info))
            }
        }
    }

    /**
     * Entries are matched by addressId, and a matched row is rebound only when the new entry is
     * not equal to the old one.
     */
    class ReceiptInfoDiffCallback : DiffUtil.ItemCallback<ReceiptInfo>() {

        override fun areItemsTheSame(oldItem: ReceiptInfo, newItem: ReceiptInfo): Boolean {
            return (oldItem.addressId == newItem.addressId)
        }

        override fun areContentsTheSame(oldItem: ReceiptInfo, newItem: ReceiptInfo): Boolean {
            return (oldItem == newItem)
        }
    }
}
