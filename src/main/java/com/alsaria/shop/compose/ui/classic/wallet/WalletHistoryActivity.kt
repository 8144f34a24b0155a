/*
 * Shows a wallet history screen. A Compose view hosts the history UI in an isolated Koin context,
 * while a badge view above it switches between awards and coins. The badge follows the view
 * model's selected currency, which the currency picker changes through onClickCurrencyCheckbox.
 */
package com.alsaria.shop.compose.ui.classic.wallet

import androidx.lifecycle.lifecycleScope
import app.models.Currency
import viewmodel.BadgeViewModel as WalletViewModel
import app.extension.setClickThrottled
import app.ui.koin.KoinBindingActivity
import com.alsaria.shop.databinding.ActivityMyRewardHistoryBinding
import app.di4.KoinAppHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinIsolatedContext
import wallet.history.WalletHistoryComposable

class WalletHistoryActivity : KoinBindingActivity<ActivityMyRewardHistoryBinding>() {

    private val viewModel: WalletViewModel by viewModel()

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
    }

    override fun bindViewModel() {
        // Awards is shown until the selected-currency flow first emits.
        binding.awardOrCoinBadgeView.setCurrencyVisibility(Currency.Awards)

        binding.composeView.setContent {
            // The history UI resolves its dependencies from KoinAppHolder.koinApp instead of the
            // default global Koin context.
            KoinIsolatedContext(context = KoinAppHolder.koinApp) {
                WalletHistoryComposable(
                    activity = this@WalletHistoryActivity
                )
            }
        }
    }

    override fun onAfterLayout() {
        // Collected in lifecycleScope, so collection ends when the activity is destroyed.
        // Selecting the entry with ordinal 1 switches the badge to coins, and any ordinal above 1
        // leaves the badge as it was.
        viewModel.selectedCurrency.onEach {
            // First entry shows awards, second shows coins
            when (it.ordinal) {
                0 -> binding.awardOrCoinBadgeView.setCurrencyVisibility(Currency.Awards)
                1 -> binding.awardOrCoinBadgeView.setCurrencyVisibility(Currency.Coins)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Called by the currency picker when a currency tab is tapped.
     */
    fun onClickCurrencyCheckbox(currency: Currency) {
        viewModel.selectedCurrency.select(currency)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
