/*
 * Pairs an award badge and a coin badge that, when tapped, record the chosen currency in the
 * shared BadgeViewModel and open wallet history. A click sets pendingRedirect. With no local
 * wallet info it starts signup, whose success fetches the wallet, and a successful wallet result
 * opens the history if the flag is still set, while any failure clears it. Between onStart and
 * onStop, other shop events and order status changes refetch the wallet. Both view models are
 * lateinit, so initViewModels has to run before observers, clicks or lifecycle callbacks touch
 * them.
 */
package com.alsaria.shop.mvvm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alsaria.shop.databinding.ViewWalletBinding
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import app.shop.event.ShopEventListener
import app.shop.event.ShopFlowBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.models.Currency
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import ui.KoinBaseView
import viewmodel.BadgeViewModel
import app.shop.viewmodel.ShopViewModel

class AwardAndCoinBadgeView(context: Context, attrs: AttributeSet) : KoinBaseView<ViewWalletBinding>(context, attrs),
    ShopEventListener {
    lateinit var shopViewModel: ShopViewModel
    lateinit var badgeViewModel: BadgeViewModel

    // Set on a badge click; wallet history opens once the wallet info is available
    var pendingRedirect = false
    var isStarted = false

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getLifeCycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isStarted = true
                // Runs on every start: without local wallet info, signup runs first and its
                // success handler below performs the refresh; otherwise the wallet is refetched
                // directly.
                if (shopViewModel.getLocalWalletUserInfo() == null) {
                    shopViewModel.signup()
                } else {
                    refreshWallet()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                isStarted = false
            }
        }
    }

    override fun onViewDestroyed() {}

    override fun onViewCreated() {
        binding.awardBadgeView.click {
            onCurrencySelected(Currency.Awards)
        }
        binding.coinBadgeView.click {
            onCurrencySelected(Currency.Coins)
        }
    }

    fun onCurrencySelected(currency: Currency) {
        pendingRedirect = true
        // Values other than Awards and Coins change no selection but still leave the redirect flag
        // set.
        when (currency) {
            Currency.Awards -> badgeViewModel.selectedCurrency.select(Currency.Awards)
            Currency.Coins -> badgeViewModel.selectedCurrency.select(Currency.Coins)
            else -> {}
        }
        // With local wallet info already present the history opens at once; otherwise the flag
        // stays set until the wallet collector below sees a success or a failure.
        if (shopViewModel.getLocalWalletUserInfo() == null) {
            shopViewModel.signup()
        } else if (pendingRedirect) {
            NavigationHolder.navigator.openWalletHistory(baseActivity!!)
            pendingRedirect = false
        }
    }

    fun refreshWallet() {
        shopViewModel.getWalletUserInfo()
    }

    override fun initViewModels() {
        // Both models are obtained from the activity, so state such as selectedCurrency is shared
        // with other views that take their view models from that activity.
        shopViewModel = baseActivity!!.getViewModel()
        badgeViewModel = baseActivity!!.getViewModel()
    }

    override fun initViewModelObserver() {
        // Collectors use the activity's lifecycleScope, so they run for the activity's life rather
        // than this view's, and every call of this method launches a new pair.
        shopViewModel.signupState.onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success<*> -> refreshWallet()
                is Result.Failure -> pendingRedirect = false
            }
        }.launchIn(baseActivity!!.lifecycleScope)
        shopViewModel.walletUserInfo.onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success<*> -> {
                    if (pendingRedirect) {
                        NavigationHolder.navigator.openWalletHistory(baseActivity!!)
                        pendingRedirect = false
                    }
                }
                is Result.Failure -> pendingRedirect = false
            }
        }.launchIn(baseActivity!!.lifecycleScope)
    }

    /**
     * Refreshes only while started, so events arriving after onStop trigger no fetch.
     */
    override fun onOther() {
        if (isStarted) {
            refreshWallet()
        }
    }

    override fun onBindActivity() {
        super.onBindActivity()
        ShopFlowBus.registerListener(this, baseActivity!!)
    }

    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        if (isStarted) {
            refreshWallet()
        }
    }
}
