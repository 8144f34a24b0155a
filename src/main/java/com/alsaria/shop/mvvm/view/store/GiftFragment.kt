/*
 * Shows a bottom sheet of gift lists, with one pager tab per GiftType and three sort-order
 * buttons. The currency and the starting gift type come from the fragment arguments. readArguments
 * stores the currency in viewModel.category, and setupViewPager passes that value to every tab
 * when it creates it, so the category must be set before the tabs are built. The sort buttons send
 * an order to the view model, and its orderFlow restyles the buttons so the current order stands
 * out.
 */
package com.alsaria.shop.mvvm.view.store

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.koin.KoinBaseBottomSheet
import com.alsaria.shop.databinding.FragmentStoreBinding
import com.obtefen.gale.R
import app.gift.GiftCurrencyExtras
import app.gift.GiftItemFragment
import app.gift.GiftTypeExtras
import app.extension.throttleClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.models.Currency
import app.models.GiftType
import app.models.SortOrder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.pager.TabsPagerController
import app.shop.viewmodel.GiftViewModel

class GiftFragment : KoinBaseBottomSheet<FragmentStoreBinding>() {

    /**
     * These argument keys must match the keys read back in setupViewPager and readArguments.
     */
    object Factory {
        fun newInstance(currency: Currency, giftType: GiftType) = GiftFragment().apply {
            arguments = Bundle().apply {
                putSerializable("intent_gift_currency", currency)
                putSerializable("intent_gift_type", giftType)
            }
        }
    }

    val viewModel: GiftViewModel by viewModel()
    lateinit var viewPager2FragmentManager: TabsPagerController

    override fun initPagerController() {
        binding.run {
            viewPager2FragmentManager = TabsPagerController(this@GiftFragment, viewPager2, tabLayout)
        }
    }

    override fun setupViewPager() {
        // Pages are added in GiftType.entries order, so a tab's pager index equals its entry's
        // index, which the setCurrentItem call below relies on.
        GiftType.entries.forEach {
            val fragment = GiftItemFragment.Factory.newInstance(
                viewModel.category,
                it
            )

            viewPager2FragmentManager.addFragment(fragment, getBaseActivity()!!.getString(it.stringRes))
        }
        viewPager2FragmentManager.attachMediator()
        // Tab to open initially; falls back to the physical gifts tab
        val tab = arguments?.let {
            // On API 33 and above the value is read through GiftTypeExtras; older versions use the
            // deprecated untyped getter. A missing or wrong-typed value gives null, which falls
            // back to Physical.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GiftTypeExtras.getGiftType(it)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("intent_gift_type") as? GiftType
            }
        } ?: GiftType.Physical

        // tab is always a GiftType entry, so indexOf never returns -1; false jumps to the page
        // without a scroll animation.
        viewPager2FragmentManager.viewPager.setCurrentItem(GiftType.entries.indexOf(tab), false)

        binding.viewPager2.offscreenPageLimit = 5
        // With state saving off, the pager does not restore its saved page, leaving the page
        // chosen above.
        binding.viewPager2.isSaveEnabled = false
    }

    override fun setupClickListeners() {
        binding.run {
            tvPriceHighToLow.throttleClick { viewModel.updateOrder(SortOrder.PriceHighToLow) }
            tvPriceLowToHigh.throttleClick { viewModel.updateOrder(SortOrder.PriceLowToHigh) }
            tvNewest.throttleClick { viewModel.updateOrder(SortOrder.Newest) }
        }
    }

    /**
     * A selected button gets colorGray1 text on a colorGray4 tint; an unselected one gets
     * colorGray2 on colorGray5.
     */
    fun updateTabStyle(view: TextView, isSelected: Boolean) {

        view.setTextColor(ContextCompat.getColor(getBaseActivity()!!, if (isSelected) R.color.colorGray1 else R.color.colorGray2))
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(getBaseActivity()!!, if (isSelected) R.color.colorGray4 else R.color.colorGray5))
    }

    override fun initViewModelObserver() {
        // Each emitted order restyles all three buttons, so only the button matching that order is
        // marked selected.
        viewModel.orderFlow.onEach {
            binding.run {
                updateTabStyle(tvPriceHighToLow, it == SortOrder.PriceHighToLow)
                updateTabStyle(tvPriceLowToHigh, it == SortOrder.PriceLowToHigh)
                updateTabStyle(tvNewest, it == SortOrder.Newest)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun readArguments() {
        // A missing or unreadable currency argument defaults to Coins.
        val currency = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GiftCurrencyExtras.getGiftCurrency(it)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("intent_gift_currency") as? Currency
            }
        } ?: Currency.Coins
        viewModel.category = currency
    }
}
