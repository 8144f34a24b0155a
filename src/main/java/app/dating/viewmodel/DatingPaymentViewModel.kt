/*
 * Loads in-app products, verifies purchase receipts and restores purchases through the payment
 * repository, and exposes each outcome as a read-only StateFlow. Each flow starts at null, and
 * every Result the repository's flow emits replaces it. Each call launches its own coroutine in
 * viewModelScope, so collection stops when the view model is cleared. Calling the same method
 * twice starts two collectors that both write to one state.
 */
package app.dating.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.android.billingclient.api.Purchase
import com.obtefen.desla.mvvm.model.repo.DatingPaymentRepository
import com.obtefen.desla.mvvm.model.data.payment.GetIapProductsResBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import repository.Result

class DatingPaymentViewModel : BaseViewModel() {

    /**
     * Koin resolves the repository only when one of the three operations first reads it.
     */
    private val repositoryLazy: Lazy<DatingPaymentRepository> = inject()

    private val iapProductsState = MutableStateFlow<Result<GetIapProductsResBody>?>(null)
    /**
     * Observers see null until the first emission, which tells them that no request has run yet.
     */
    val iapProductsFlow: StateFlow<Result<GetIapProductsResBody>?> = iapProductsState

    fun getIapProducts() {
        viewModelScope.launch {
            repositoryLazy.value.getIapProducts()
                .collect { iapProductsState.value = it }
        }
    }

    // Created along with the view model but never read or updated.
    private val purchaseState = MutableStateFlow<Result<*>?>(null)

    private val verifyResultState = MutableStateFlow<Result<*>?>(null)
    val verifyResultFlow: StateFlow<Result<*>?> = verifyResultState

    /**
     * Every Result from the repository is kept, including any intermediate ones, so observers
     * should react to each value and not only the last.
     */
    fun verifyReceipt(purchases: List<Purchase>) {
        viewModelScope.launch {
            repositoryLazy.value.verifyReceipt(purchases)
                .collect { verifyResultState.value = it }
        }
    }

    private val restoreResultState = MutableStateFlow<Result<*>?>(null)
    val restoreResultFlow: StateFlow<Result<*>?> = restoreResultState

    fun restorePurchase() {
        viewModelScope.launch {
            repositoryLazy.value.restorePurchase()
                .collect { restoreResultState.value = it }
        }
    }
}
