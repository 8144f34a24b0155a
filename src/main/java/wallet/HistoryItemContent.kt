/*
 * Adapts a list of wallet history entries for a lazy list: for each index it looks the entry up
 * and renders it with the view model's currency.
 */
package wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import viewmodel.RewardHistoryItemViewModel

internal class HistoryItemContent(
    private val items: List<WalletHistoryInfo>,
    private val viewModel: RewardHistoryItemViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        renderHistoryItem(currency = viewModel.currency, info = item)
    }
}
