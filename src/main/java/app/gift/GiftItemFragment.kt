package app.gift

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.models.Currency
import app.models.GiftType
import app.shop.event.ShopEventListener as OrderStatusListener
import app.shop.event.ShopFlowBus
import app.shop.viewmodel.GiftFilterViewModel
import app.shop.viewmodel.GiftViewModel
import app.ui.koin.KoinBaseBottomSheet
import androidx.paging.filter
import com.alsaria.shop.databinding.FragmentGiftItemBinding
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import com.obtefen.gale.R
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.adapter.GiftInfoAdapter
import shop.callback.GiftItemCallbacks

class GiftItemFragment :
    KoinBaseBottomSheet<FragmentGiftItemBinding>(),
    GiftItemCallbacks,
    OrderStatusListener {

    object Factory {
        /**
         * The keys are the ones readArguments reads.
         */
        fun newInstance(currency: Currency, giftType: GiftType) = GiftItemFragment().apply {
            arguments = Bundle().apply {
                putSerializable("intent_gift_currency", currency)
                putSerializable("intent_gift_type", giftType)
            }
        }
    }

    /**
     * This view model is scoped to the parent fragment, so sibling fragments under the same parent
     * share it, and the category written in readArguments changes that shared instance.
     */
    private val giftViewModel: GiftViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * This view model is scoped to this fragment alone, so each instance keeps its own gift type.
     */
    private val giftFilterViewModel: GiftFilterViewModel by viewModel()

    internal lateinit var giftPagingAdapter: GiftInfoAdapter

    // ===============
    // F U N C T I O N
    // ===============

    override fun isNestedFragment(): Boolean = true

    override fun registerCallbacks() {
        super.registerCallbacks()
        // The registration is tied to the view lifecycle, so it needs an existing view and ends
        // when that view is destroyed.
        ShopFlowBus.registerListener(
            listener = this,
            viewLifecycleOwner = viewLifecycleOwner
        )
    }

    override fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Refreshing reloads from the first page, and the refresh state handler below then
            // clears the spinner.
            giftPagingAdapter.refresh()
        }
    }

    override fun initLayout() {
        with(binding) {
            requestManager.showLoading(this.ivLoading)
            rvGifts.useGridLayoutManager(spanCount = 2)
            rvGifts.adapter = giftPagingAdapter
            rvGifts.addSpacingDecoration(baseActivity!!.dpToPx(10), includeEdge = true)
            rvGifts.itemAnimator = null

            viewLifecycleOwner.lifecycleScope.launch {
                // Only changes to the refresh state pass through, so append or prepend progress
                // never toggles the empty view or scrolls the list.
                giftPagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect { loadStates ->
                    when (val result = loadStates.refresh) {
                        is LoadState.NotLoading -> {
                            // The count is taken after type filtering, so a loaded page whose
                            // gifts all have other types still shows the empty layout.
                            val showRecyclerView = (giftPagingAdapter.itemCount >= 1)

                            rvGifts.isVisible = showRecyclerView
                            llEmpty.isGone = showRecyclerView

                            swipeRefreshLayout.isRefreshing = false
                            // The list jumps back to the top after every completed refresh,
                            // including ones started by order status events.
                            rvGifts.scrollToPosition(0)
                        }
                        is LoadState.Loading -> {
                            // Do nothing
                        }
                        is LoadState.Error -> {
                            swipeRefreshLayout.isRefreshing = false
                            // A refresh error can arrive after the fragment is detached, so the
                            // toast is shown only while it is still added and has an activity.
                            if (isAdded) {
                                baseActivity?.let {
                                    showToast(activity = it, message = result.error.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initAdapter() {
        giftPagingAdapter = GiftInfoAdapter(listener = this)
    }

    override fun initViewModelObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            giftViewModel.giftListFlow.collect { pagingData ->
                val filteredData = pagingData.filter { gift ->
                    gift.type == giftFilterViewModel.type
                }
                // submitData suspends while this generation is being shown, and a newer emission
                // replaces it.
                giftPagingAdapter.submitData(filteredData)
            }
        }
    }

    override fun readArguments() {
        giftViewModel.category = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("intent_gift_currency", Currency::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("intent_gift_currency") as? Currency
            }
        } ?: Currency.Awards
        giftFilterViewModel.type = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("intent_gift_type", GiftType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("intent_gift_type") as? GiftType
            }
        } ?: GiftType.Physical
    }

    override fun onRetryClicked() {
        // do nothing
    }

    override fun openGiftDetail(giftInfo: GiftInfo) {
        // The non-null assertion throws if a click arrives while no base activity is attached.
        val currentActivity = baseActivity!!
        val intent = Intent(currentActivity, GiftDetailActivity::class.java).apply {
            putExtra("intent_gift_id", giftInfo.id)
        }
        NavigationHolder.startWithTransition(
            currentActivity,
            intent,
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
    }

    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        // Any order status event reloads the whole filtered list from the start.
        giftPagingAdapter.refresh()
    }
}
