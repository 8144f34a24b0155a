/*
 * A click callback that passes its captured receipt to the holder listener's showActionDialog each
 * time it is invoked.
 */
package shop.holder

import com.alsaria.shop.mvvm.model.data.ReceiptInfo

class ReceiptCancelClickAction(private val holder: ReceiptInfoItemHolder, private val receipt: ReceiptInfo) : () -> Unit {
    override fun invoke() = holder.listener.showActionDialog(receipt)
}
