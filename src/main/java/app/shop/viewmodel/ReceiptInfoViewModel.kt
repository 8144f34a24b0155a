/*
 * Exposes the shop's receipt-info operations (list, add, update, delete) as observable state. Each
 * public call launches a coroutine in viewModelScope that collects the matching ShopRepository
 * flow and writes every emitted Result into that operation's own MutableStateFlow. The operations
 * share no state with each other. Each state starts as null, which means no request has been made
 * yet.
 */
package app.shop.viewmodel

import androidx.lifecycle.viewModelScope
import mvi.base.KoinBaseScreen
import com.alsaria.shop.mvvm.model.data.AddNewReceiptInfoReqBody
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import repository.Result

class ReceiptInfoViewModel : KoinBaseScreen() {

    private val repository by inject<ShopRepository>()

    val receiptInfoListState: MutableStateFlow<Result<List<ReceiptInfo>>?> = MutableStateFlow(null)
    /**
     * This is the same flow instance as receiptInfoListState, not a copy, so a write through
     * either property reaches every observer.
     */
    val receiptInfoList: MutableStateFlow<Result<List<ReceiptInfo>>?> = receiptInfoListState

    val addReceiptInfoState: MutableStateFlow<Result<*>?> = MutableStateFlow(null)
    val addReceiptInfo: MutableStateFlow<Result<*>?> = addReceiptInfoState

    val updateReceiptInfoState: MutableStateFlow<Result<*>?> = MutableStateFlow(null)
    val updateReceiptInfo: MutableStateFlow<Result<*>?> = updateReceiptInfoState

    val deleteReceiptInfoState: MutableStateFlow<Result<*>?> = MutableStateFlow(null)
    val deleteReceiptInfo: MutableStateFlow<Result<*>?> = deleteReceiptInfoState

    /**
     * Calling this again starts another collector on the same state, so results from overlapping
     * calls can interleave.
     */
    fun getReceiptInfoList() {
        viewModelScope.launch {
            repository.getReceiptInfoList().collect { result ->
                receiptInfoListState.value = result
            }
        }
    }

    /**
     * The state keeps the last Result the flow emitted until a later call replaces it.
     */
    fun addReceiptInfo(body: AddNewReceiptInfoReqBody) {
        viewModelScope.launch {
            repository.addNewReceiptInfo(body).collect { result ->
                addReceiptInfoState.value = result
            }
        }
    }

    /**
     * receiptId selects the record to change, and the body uses the same request type as
     * addReceiptInfo.
     */
    fun updateReceiptInfo(receiptId: String, body: AddNewReceiptInfoReqBody) {
        viewModelScope.launch {
            repository.updateReceiptInfo(receiptId, body).collect { result ->
                updateReceiptInfoState.value = result
            }
        }
    }

    fun deleteReceiptInfo(receiptId: String) {
        viewModelScope.launch {
            repository.deleteReceiptInfo(receiptId).collect { result ->
                deleteReceiptInfoState.value = result
            }
        }
    }
}
