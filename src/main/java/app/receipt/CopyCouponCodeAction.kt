/*
 * Copies the current order's coupon code to the clipboard and shows a hint toast;
 * OrderDetailDialog hands it to its markdown builder.
 */
package app.receipt

import app.extension.copyToClipboard
import app.extension.showToast
import com.obtefen.gale.R

class CopyCouponCodeAction(
    val dialog: OrderDetailDialog
): (String) -> Unit {

    override fun invoke(text: String) {
        val info = dialog.orderInfo
        info.coupon?.code.let { code ->
            if (code != null) {
                dialog.baseActivity!!.copyToClipboard(code)
                dialog.baseActivity!!.showToast(
                    message = dialog.baseActivity!!.getString(R.string.order_copy_code_hint)
                )
            }
        }
    }
}
