/*
 * Shows CurrencyPicker and passes each value it reports to the activity's onClickCurrencyCheckbox.
 */
package wallet.history

import androidx.compose.runtime.Composable
import app.wallet.ui.CurrencyPicker
import com.alsaria.shop.compose.ui.classic.wallet.WalletHistoryActivity

@Composable
fun WalletHistoryComposable(activity: WalletHistoryActivity) {
    CurrencyPicker {
        activity.onClickCurrencyCheckbox(it)
    }
}
