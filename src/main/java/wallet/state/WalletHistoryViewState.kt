/*
 * UI state for the wallet history list, which defaults to Result.Loading before any result
 * arrives.
 */
package wallet.state

import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import repository.Result
import ui.loadstate.UiState

data class WalletHistoryViewState(
    val requestData: Result<List<WalletHistoryInfo>> = Result.Loading(),
    
    ): UiState
