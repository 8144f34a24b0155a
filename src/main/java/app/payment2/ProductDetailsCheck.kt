/*
 * Called as a plain function, it checks whether the primary product, which may be null, has no
 * details, and in that case reads the fallback product's details.
 */
package app.payment2

import com.obtefen.desla.mvvm.model.data.payment.IapProduct
import com.obtefen.desla.mvvm.view.payment.DatingPaymentActivity

class ProductDetailsCheck(
    private val primaryProduct: IapProduct?,
    private val fallbackProduct: IapProduct,
    activity: DatingPaymentActivity
) : () -> Unit {
    override fun invoke() {
        if (primaryProduct?.productDetails == null) {
            fallbackProduct.productDetails
        }
    }

}
