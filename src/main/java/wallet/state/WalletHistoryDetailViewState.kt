/*
 * Holds a paged flow of wallet history detail entries as UI state, which defaults to a flow
 * emitting one empty PagingData.
 */
package wallet.state

import androidx.paging.PagingData
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.loadstate.UiState

data class WalletHistoryDetailViewState(
    val pagedData: Flow<PagingData<WalletHistoryDetailInfo>> = flow { emit(PagingData.empty()) }
) : UiState
