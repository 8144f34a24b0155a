/*
 * A click callback that passes its captured receipt to the holder listener's onReceiptInfoChanged
 * each time it is invoked.
 */
package shop.holder

import com.alsaria.shop.mvvm.model.data.ReceiptInfo

class ReceiptDetailClickAction(private val holder: ReceiptInfoItemHolder, private val receipt: ReceiptInfo) : () -> Unit {
    override fun invoke() = holder.listener.onReceiptInfoChanged(receipt)
}
