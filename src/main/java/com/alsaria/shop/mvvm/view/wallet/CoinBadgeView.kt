/*
 * Shows the wallet's coin count as a badge by observing the hosting activity's ShopViewModel and
 * writing each successful result into the text view. initViewModel must run before
 * initViewModelObserver, because the observer reads the lateinit field.
 */
package com.alsaria.shop.mvvm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.alsaria.shop.databinding.ViewCoinBadgeBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import ui.KoinBaseView
import app.shop.viewmodel.ShopViewModel

class CoinBadgeView(context: Context, attrs: AttributeSet): KoinBaseView<ViewCoinBadgeBinding>(context, attrs) {

	override fun onViewCreated() {
	}

	override fun onViewDestroyed() {
	}

	lateinit var shopViewModel: ShopViewModel

	override fun initViewModel() {
		// Taken from the hosting activity, so baseActivity must be non-null by this point.
		shopViewModel = baseActivity!!.getViewModel<ShopViewModel>()
	}

	override fun initViewModelObserver() {
		// A null coin count shows as 0, and Failure or Loading leave the last text in place;
		// collection follows the activity's lifecycle scope rather than this view's.
		shopViewModel.walletUserInfo.filterNotNull().onEach { result ->
			when (result) {
				is Result.Success -> (result.data)
					.run {
						(wallet.coins ?: 0).let { coin ->
							// Counts above 1000 are shown in thousands, e.g. "1.25k"
							if(coin > 1000) {
								// Exactly 1000 is not above the threshold, so it shows as 1000,
								// while 1500 gives 1.50k.
								val amount = "${String.format("%.2f", coin.toDouble()/1000)}k"
								binding.tvCoin.text = amount
							} else {
								binding.tvCoin.text = "$coin"
							}
						}

					}
				is Result.Failure -> run {

				}
				is Result.Loading -> run {

				}
			}
		}.launchIn(baseActivity!!.lifecycleScope)
	}

	override fun getLayoutWidth(): Int {
		return MATCH_PARENT
	}

	override fun getLayoutHeight(): Int {
		return WRAP_CONTENT
	}

	override fun getLifeCycleObserver(): LifecycleObserver? {
		return null
	}
}
