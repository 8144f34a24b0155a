/*
 * Submits a gift order and exposes the outcome. The caller first fills giftId, remark and
 * optionally receiptInfo, then calls a submit method. That method builds a SubmitGiftOrderReqBody
 * and republishes each repository Result into submitFlow, which is null before any submit. Both
 * methods write to the same state, so the latest emission from either wins.
 */
package app.shop.viewmodel

import androidx.lifecycle.viewModelScope
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.alsaria.shop.mvvm.model.data.SubmitGiftOrderReqBody
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.base.KoinBaseScreen
import org.koin.core.component.inject
import repository.Result

class OrderViewModel : KoinBaseScreen() {

    val repository: ShopRepository by inject()

    var remark: String? = null
    var giftId = ""
    var receiptInfo: ReceiptInfo? = null
    private val submitState = MutableStateFlow<Result<Any?>?>(null)

    val submitFlow = submitState

    fun submitGiftOrder() {
        // Built before the launch, so the field values at call time are sent; without receiptInfo
        // the address id is null.
        val reqBody = SubmitGiftOrderReqBody(giftId, receiptInfo?.addressId, remark)
        viewModelScope.launch {
            repository.submitGiftOrder(reqBody).collect {
                submitState.value = it
            }
        }
    }

    /**
     * Submits an order that needs no address (a digital gift): the e-mail in remark is sent
     * instead.
     */
    fun submitGiftOrder2() {
        // The address is always null here, whatever receiptInfo holds.
        val reqBody = SubmitGiftOrderReqBody(giftId, null, remark)
        viewModelScope.launch {
            repository.submitGiftOrder(reqBody).collect {
                submitState.value = it
            }
        }
    }
}
