package com.alsaria.shop.compose.ui.classic.wallet

import androidx.lifecycle.lifecycleScope
import app.models.Currency
import app.shop.viewmodel.WalletViewModel
import app.ui.koin.KoinBindingActivity
import app.wallet.ui.CurrencyPicker
import com.alsaria.shop.databinding.ActivityMyRewardHistoryBinding
import di.koinApp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinIsolatedContext
import wallet.history.WalletHistoryLambda

class WalletHistoryActivity : KoinBindingActivity<ActivityMyRewardHistoryBinding>() {

    private val viewModel: WalletViewModel by viewModel()

    override fun setupToolbar() {
        click(binding.ivBack) {
            handleBack()
        }
    }

    override fun bindViewModel() {
        // Shows awards until the selected currency first emits.
        binding.awardOrCoinBadgeView.setCurrency(Currency.Awards)

        binding.composeView.setContent {
            // Compose content resolves its dependencies from koinApp rather than the global Koin
            // instance.
            KoinIsolatedContext(context = koinApp) {
                CurrencyPicker(
                    lambda = WalletHistoryLambda(activity = this)
                )
            }
        }
    }

    override fun onAfterLayout() {
        // Collection is tied to lifecycleScope and stops when the activity is destroyed.
        viewModel.selectedCurrency.onEach {
            // First entry shows awards, second shows coins
            when (it.ordinal) {
                // Any ordinal other than 0 or 1 leaves the badge unchanged.
                0 -> binding.awardOrCoinBadgeView.setCurrency(Currency.Awards)
                1 -> binding.awardOrCoinBadgeView.setCurrency(Currency.Coins)
            }
        }.launchIn(lifecycleScope)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
