/*
 * Offers award and coin badges that open wallet history for the tapped currency. It follows the
 * same click, signup, wallet fetch and redirect flow as AwardAndCoinBadgeView, but calls
 * getWalletUserInfo directly. setCurrencyVisibility lets a caller show only one of the two badges.
 * pendingRedirect links the click handler with the two collectors, and isStarted, set by the
 * lifecycle observer, decides whether bus events refetch the wallet. The view models are lateinit
 * and must be set by initViewModels before any of this runs.
 */
package com.alsaria.shop.mvvm.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alsaria.shop.databinding.ViewAwardOrCoinBadgeBinding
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

class AwardOrCoinBadgeView(context: Context, attrs: AttributeSet) : KoinBaseView<ViewAwardOrCoinBadgeBinding>(context, attrs),
    ShopEventListener {
    lateinit var shopViewModel: ShopViewModel
    lateinit var badgeViewModel: BadgeViewModel
    // Set on a badge click; wallet history opens right away when wallet info is already known, or
    // once signup and the wallet fetch have finished
    var pendingRedirect = false
    var isStarted = false

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getLifeCycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                isStarted = true
                // On each start, a missing local wallet means signup first; the signup collector
                // then fetches the wallet.
                if (shopViewModel.getLocalWalletUserInfo() == null) {
                    shopViewModel.signup()
                } else {
                    shopViewModel.getWalletUserInfo()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                isStarted = false
            }
        }
    }

    /**
     * Ignored while stopped, so no fetch is made between onStop and the next onStart.
     */
    override fun onOther() {
        if (isStarted) {
            shopViewModel.getWalletUserInfo()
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
        // The flag is set even when signup runs, leaving the redirect pending until the wallet info
        // arrives.
        pendingRedirect = true
        // Only Awards and Coins change selectedCurrency; any other value skips selection but still
        // takes the redirect path.
        when (currency) {
            Currency.Awards -> badgeViewModel.selectedCurrency.select(Currency.Awards)
            Currency.Coins -> badgeViewModel.selectedCurrency.select(Currency.Coins)
            else -> {}
        }
        if (shopViewModel.getLocalWalletUserInfo() == null) {
            shopViewModel.signup()
        } else if (pendingRedirect) {
            NavigationHolder.navigator.openWalletHistory(baseActivity!!)
            pendingRedirect = false
        }
    }

    override fun initViewModels() {
        shopViewModel = baseActivity!!.getViewModel()
        badgeViewModel = baseActivity!!.getViewModel()
    }

    override fun initViewModelObserver() {
        // As in AwardAndCoinBadgeView: a finished signup fetches the wallet, and the wallet info
        // then opens the history a badge click left pending.
        shopViewModel.signupState.onEach { result ->
            when (result) {
                is Result.Loading -> {}
                is Result.Success<*> -> shopViewModel.getWalletUserInfo()
                is Result.Failure -> pendingRedirect = false
            }
        }.launchIn(baseActivity!!.lifecycleScope)
        // Any successful fetch serves a pending click, including one started by onOther or an
        // order status change. A failure drops the click, so the user has to tap again.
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

    override fun shouldShowBadge(): Boolean = true

    override fun onBindActivity() {
        super.onBindActivity()
        // super runs first so the base binding is in place before this view is registered as a
        // listener on ShopFlowBus with the activity.
        ShopFlowBus.registerListener(this, baseActivity!!)
    }

    /**
     * An order status change refetches the wallet only while started, and a click still pending is
     * then served by that result.
     */
    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        if (isStarted) {
            shopViewModel.getWalletUserInfo()
        }
    }

    fun setCurrencyVisibility(currency: Currency) {
        // Setting isVisible to false makes a badge GONE: Awards shows only the award badge, Coins
        // only the coin badge, and any other currency hides both.
        binding.awardBadgeView.isVisible = currency == Currency.Awards
        binding.coinBadgeView.isVisible = currency == Currency.Coins
    }
}
