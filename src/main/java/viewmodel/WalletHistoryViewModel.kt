/*
 * Builds a paged wallet history stream for a currency, year and month once at creation. It
 * publishes that stream as the view state. Events are ignored.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import app.models.Currency
import mvi.base.KoinStatefulPresenter
import wallet.state.WalletHistoryDetailViewState
import wallet.state.WalletHistoryEvent

class WalletHistoryViewModel(
    repo: ShopRepository,
    currency: Currency,
    year: String,
    month: String
) : KoinStatefulPresenter<WalletHistoryDetailViewState, WalletHistoryEvent>() {

    init {
        // cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
        // reloading while the presenter lives.
        val pagingData = repo
            .getWalletHistoryDetailInfoList(currency, year, month)
            .cachedIn(viewModelScope)
        // This replaces the state from initialState, which holds no paging data.
        setState {
            WalletHistoryDetailViewState(pagingData)
        }
    }
    override fun initialState(): WalletHistoryDetailViewState {
        return WalletHistoryDetailViewState()
    }

    override fun handleEvent(event: WalletHistoryEvent) {
        /*Empty body*/
    }
}
