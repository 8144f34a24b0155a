/*
 * Hosts a store screen with three sections (award gifts, coin gifts and the user's orders) in one
 * fragment container. The three fragments are created once and added together. After that they are
 * only shown or hidden, so each keeps its state while another tab is showing. Tab clicks and the
 * launch intent write the view model's selectedSection. The observer set up in onAfterLayout
 * reacts to it by restyling the tabs, switching the visible fragment and setting the currency
 * badge. Callers open the screen through createIntent, whose extra keys initViews reads back.
 */
package com.alsaria.shop.mvvm.view.store

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.koin.KoinBindingActivity
import app.extension.setClickThrottled
import com.alsaria.shop.databinding.ActivityStoreBinding
import com.obtefen.gale.R
import app.models.Currency
import app.models.GiftType
import order.ui.MyOrderFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.StoreViewModel

class StoreActivity: KoinBindingActivity<ActivityStoreBinding>() {

    /**
     * Holds selectedSection, which every tab change goes through.
     */
    private val viewModel by viewModel<StoreViewModel>()

    /**
     * Created in onPostBind. bindViewModel and the section observer use them, so both must run
     * after onPostBind, or the lateinit access throws.
     */
    private lateinit var coinStoreFragment: GiftFragment
    private lateinit var awardStoreFragment: GiftFragment
    private lateinit var myOrderFragment: MyOrderFragment

    /**
     * Gift types the two store fragments are built with. Both start as Physical, and initViews
     * overwrites only the one matching the launch section.
     */
    private var coinGiftType: GiftType = GiftType.Physical
    private var awardGiftType: GiftType = GiftType.Physical

    override fun onPostBind() {

        // Each fragment gets the gift type held in the fields above at the time this runs.
        coinStoreFragment = GiftFragment.Factory.newInstance(Currency.Coins, coinGiftType)
        awardStoreFragment = GiftFragment.Factory.newInstance(Currency.Awards, awardGiftType)
        myOrderFragment = MyOrderFragment()
    }

    override fun setupToolbar() {
        binding.run {
            ivBack.setClickThrottled { handleBack() }
            // Tabs only write the section. The observer in onAfterLayout does the restyling and
            // fragment switching.
            tvAwardStore.setClickThrottled { viewModel.selectedSection.value = StoreViewModel.Section.Award }
            tvCoinStore.setClickThrottled { viewModel.selectedSection.value = StoreViewModel.Section.Coin }
            tvMyOrder.setClickThrottled { viewModel.selectedSection.value = StoreViewModel.Section.MyOrder }
        }
    }

    override fun initViews() {

        // On API 33 (TIRAMISU) and newer the typed getSerializableExtra is used. Older versions
        // use the deprecated call with a safe cast, so a missing or mistyped extra gives null
        // either way.
        val section = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("intent_section", StoreViewModel.Section::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("intent_section") as? StoreViewModel.Section
        }
        // A missing gift type falls back to Physical, e.g. for an intent that carries only a
        // section.
        val giftType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("intent_gift_type", GiftType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("intent_gift_type") as? GiftType
        }) ?: GiftType.Physical

        // The gift type is kept only for the store section it came with, and MyOrder ignores it. A
        // null section, such as an intent with no section extra, opens the Award tab.
        when(section) {
            StoreViewModel.Section.Award -> {  viewModel.selectedSection.value = StoreViewModel.Section.Award
                awardGiftType = giftType }
            StoreViewModel.Section.Coin -> {   viewModel.selectedSection.value = StoreViewModel.Section.Coin
                coinGiftType = giftType }
            StoreViewModel.Section.MyOrder -> {viewModel.selectedSection.value = StoreViewModel.Section.MyOrder}
            else -> { viewModel.selectedSection.value = StoreViewModel.Section.Award }
        }
    }

    override fun bindViewModel() {

        // All three fragments go into the same container, each tagged with its hash code as a
        // string. Which one is visible is decided later by show and hide in the observer.
        supportFragmentManager.beginTransaction().apply {
            add(
                binding.fragmentContainerView.id,
                coinStoreFragment,
                coinStoreFragment.hashCode().toString()
            )
            add(
                binding.fragmentContainerView.id,
                awardStoreFragment,
                awardStoreFragment.hashCode().toString()
            )
            add(
                binding.fragmentContainerView.id,
                myOrderFragment,
                myOrderFragment.hashCode().toString()
            )
            commit()
            setReorderingAllowed(true)
        }
    }

    override fun onAfterLayout() {

        // Runs for each new section while the activity is at least started. A null value is
        // skipped.
        viewModel.selectedSection.observe(this) { section ->

            section?.let {

                val viewBinding = binding
                val isAward     = section == StoreViewModel.Section.Award
                val isCoin      = section == StoreViewModel.Section.Coin
                val isMyOrder   = section == StoreViewModel.Section.MyOrder

                setTabSelected(viewBinding.tvAwardStore,isAward)
                setTabSelected(viewBinding.tvCoinStore,isCoin)
                setTabSelected(viewBinding.tvMyOrder,isMyOrder)

                // Each fragment's visibility follows its own flag. For example, Coin shows
                // coinStoreFragment and hides the award and order fragments.
                supportFragmentManager.beginTransaction().apply {
                    if (isAward) show(awardStoreFragment) else hide(awardStoreFragment)
                    if (isCoin) show(coinStoreFragment) else hide(coinStoreFragment)
                    if (isMyOrder) show(myOrderFragment) else hide(myOrderFragment)
                    commit()
                    setReorderingAllowed(true)
                }

                // On a store tab the badge is made visible and set to that tab's currency. On the
                // orders tab it is GONE, so it takes no layout space.
                when(section) {
                    StoreViewModel.Section.Award -> { binding.awardOrCoinBadgeView.apply {
                        visibility = View.VISIBLE
                        setCurrencyVisibility(Currency.Awards)
                    } }
                    StoreViewModel.Section.Coin -> {   binding.awardOrCoinBadgeView.apply {
                        visibility = View.VISIBLE
                        setCurrencyVisibility(Currency.Coins)
                    } }
                    StoreViewModel.Section.MyOrder -> { binding.awardOrCoinBadgeView.visibility = View.GONE }
                }
            }
        }
    }

    /**
     * A selected tab gets a colorPrimary background tint with colorAccent text, and an unselected
     * one gets a colorGray5 tint with colorGray2 text. The tint is a single-color list, so every
     * view state shows the same color.
     */
    private fun setTabSelected(view: TextView, selected: Boolean) {
        view.apply {
            val pressColorRes = if (selected) R.color.colorPrimary else R.color.colorGray5
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@StoreActivity, pressColorRes))
            setTextColor(ContextCompat.getColor(this@StoreActivity, if (selected) R.color.colorAccent else R.color.colorGray2))
        }
    }

    companion object IntentFactory {
        /**
         * Builds the launch intent. The extra keys must match those read in initViews, or the
         * screen falls back to the Award tab and Physical gifts.
         */
        fun createIntent(context: Context, section: StoreViewModel.Section, giftType: GiftType): Intent {

            val intent = Intent(context, StoreActivity::class.java).apply {
                putExtra("intent_section",section)
                putExtra("intent_gift_type",giftType)
            }

            return intent
        }
    }
}
