/*
 * Shows the award balance from the activity's ShopViewModel wallet info, abbreviating large
 * amounts with a k suffix. It never requests the wallet itself and has no lifecycle observer, so
 * the text changes only when other code triggers getWalletUserInfo and a success is emitted.
 */
package com.alsaria.shop.mvvm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.alsaria.auth.model.data.shop.WalletUserInfo
import com.alsaria.shop.databinding.ViewAwardBadgeBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import ui.KoinBaseView
import app.shop.viewmodel.ShopViewModel

class AwardBadgeView(context: Context, attrs: AttributeSet) : KoinBaseView<ViewAwardBadgeBinding>(context, attrs) {
    lateinit var shopViewModel: ShopViewModel
    override fun onViewCreated() {
    }

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    override fun onViewDestroyed() {}

    override fun initViewModels() {
        shopViewModel = baseActivity!!.getViewModel()
    }

    override fun initViewModelObserver() {
        shopViewModel.walletUserInfo.onEach { result ->
            // Handle loading, success, and error states for getWalletUserInfo
            when (result) {
                is Result.Loading -> {}
                is Result.Success<*> -> {
                    // A null awards value is shown as 0.
                    val awardAmount = (result.data as WalletUserInfo).wallet.awards
                    val roundedAward = awardAmount ?: 0
                    // The check is strictly greater than 1000: 1000 stays 1000, 1500 gives 1.50k
                    // and 12345 gives 12.35k. String.format uses the default locale, so the
                    // decimal mark may be a comma.
                    val displayAward = if (roundedAward > 1000) {
                        val kValue = roundedAward / 1000.0
                        String.format("%.2f", kValue) + "k"
                    } else {
                        roundedAward.toString()

                    }
                    // Loading and failure leave the previous text in place.
                    binding.tvMissionAward.text = displayAward
                }
                is Result.Failure -> {}
            }
        }.launchIn(baseActivity!!.lifecycleScope)
    }
}
