package listener

import com.alsaria.shop.mvvm.model.data.ReceiptInfo

/**
 * Receives taps on the address list: a tap selects the address, a long press opens its actions
 * (edit or delete).
 */
interface ReceiptInfoDialogListener {
    fun onReceiptInfoChanged(receiptInfo: ReceiptInfo)

    fun showActionDialog(receiptInfo: ReceiptInfo)
}
