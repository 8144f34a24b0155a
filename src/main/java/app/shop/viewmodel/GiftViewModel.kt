/*
 * Supplies a paged gift list whose sort order can change. updateOrder sets orderState, and
 * giftListFlow switches to a fresh repository query for each new order, caching the pages in
 * viewModelScope.
 */
package app.shop.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.models.Currency
import app.models.SortOrder
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mvi.base.KoinBaseScreen
import org.koin.core.component.inject

class GiftViewModel() : KoinBaseScreen() {
    private val repository: ShopRepository by inject()

    /**
     * Read only when a new order value arrives, so changing category alone does not reload the
     * list.
     */
    var category: Currency = Currency.Awards

    private val orderState: MutableStateFlow<SortOrder> = MutableStateFlow(SortOrder.Newest)
    val orderFlow = orderState

    val giftListFlow = orderFlow.flatMapLatest {
        repository.getGiftInfoList(category, it)
    }.cachedIn(viewModelScope)

    fun updateOrder(order: SortOrder) {
        viewModelScope.launch { orderState.value = order }
    }
}
