/*
 * Runs a subscription paywall: a looping background video, up to two product cards filled from the
 * view model's product list, and purchase and restore actions whose results come back through
 * view-model flows. Billing is connected and the product request is issued in onCreate.
 * onAfterLayout collects three flows in lifecycleScope and switches the progress bar, the cards,
 * the loading dialog and the result dialogs on each Loading, Success or Failure. Purchases
 * reported by the billing manager's listener go to receipt verification. A successful verify or
 * restore opens a dialog whose positive button calls handleBack.
 */
package com.obtefen.desla.mvvm.view.payment

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base3.BaseDeslaActivity
import billing.ProductType
import billing.SubscriptionPeriod
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.obtefen.desla.databinding.ActivityDatingPaymentBinding
import com.obtefen.desla.mvvm.model.data.payment.IapProduct
import com.obtefen.gale.R
import app.dating2.CommonDialogFragment
import app.billing.BillingManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import repository.Result
import app.extension.setClickThrottled
import app.extension.setSystemBarStyle
import app.extension.showToast
import app.dating.viewmodel.DatingPaymentViewModel

class DatingPaymentActivity : BaseDeslaActivity<ActivityDatingPaymentBinding>() {

    /**
     * Shared by the verify and restore flows: either one shows it on Loading and dismisses it on
     * Success or Failure.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var iabServiceUnavailableDialog: CommonDialogFragment
    private lateinit var nothingToRestoreDialog: CommonDialogFragment
    private lateinit var purchaseRestoredDialog: CommonDialogFragment
    private lateinit var subscriptionSuccessDialog: CommonDialogFragment
    /**
     * Nullable because a player exists only between onStart and onStop, and a new one is built on
     * each start.
     */
    private var exoPlayer: ExoPlayer? = null

    private val viewModel: DatingPaymentViewModel by viewModel()
    private val billingManager: BillingManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unavailable dialog is shown only if the manager still reports not connected right
        // after connect returns. The product request below is issued either way.
        billingManager.connect(this)
        if (!billingManager.connected) {
            iabServiceUnavailableDialog.showDialog()
        }
        viewModel.getIapProducts()
    }

    override fun onStart() {
        super.onStart()
        // Building a player on each start pairs with the release in onStop, so no player is held
        // while the screen is not visible.
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer?.apply {
            // Loops a bundled asset video. Because playWhenReady is set before prepare, playback
            // begins as soon as the player is ready.
            setMediaItem(MediaItem.fromUri("file:///android_asset/video/subscription_video.mp4"))
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
        binding.exoPlayerView.player = exoPlayer
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onResume()
    }

    override fun onStop() {
        super.onStop()
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun setupToolbar() {
        binding.tvClose.setClickThrottled { handleBack() }
        binding.tvRestorePurchases.setClickThrottled {
            viewModel.restorePurchase()
        }
        // Purchases reported by billing go to receipt verification, whose outcome arrives on
        // verifyResultFlow.
        billingManager.productListListener { purchases ->
            viewModel.verifyReceipt(purchases)
        }
        // After a successful subscription or restore, the dialog's positive button leaves the
        // screen the same way the close button does.
        subscriptionSuccessDialog.onPositive = {
            handleBack()
        }
        purchaseRestoredDialog.onPositive = {
            handleBack()
        }
    }

    override fun prepareData() {
        setSystemBarStyle(
            ContextCompat.getColor(application, android.R.color.black),
            false,
            ContextCompat.getColor(application, android.R.color.black),
            false
        )
    }

    override fun onAfterLayout() {
        // filterNotNull skips null values, so nothing here runs until the first Loading, Success
        // or Failure arrives.
        viewModel.iapProductsFlow.filterNotNull().onEach {
            when (it) {
                is Result.Loading -> {
                    binding.progressBarPayment.isVisible = true
                    binding.clProductArea.isVisible = false
                }
                is Result.Success -> {
                    val iapProducts = it.data
                    binding.progressBarPayment.isVisible = false
                    binding.clProductArea.isVisible = true
                    // Pairs each product with the first campaign entry that has the same
                    // campaignType, or with null when none matches.
                    val products = iapProducts.products.map { product ->
                        val campaign =
                            iapProducts.campaign.firstOrNull { c -> c.campaignType == product.campaignType }
                        product to campaign
                    }
                    val lifetime =
                        products.firstOrNull { p -> p.first.campaignType == SubscriptionPeriod.Lifetime }
                    val yearly =
                        products.firstOrNull { p -> p.first.campaignType == SubscriptionPeriod.Yearly }
                    val monthly =
                        products.firstOrNull { p -> p.first.campaignType == SubscriptionPeriod.Monthly }
                    // Priority is lifetime, yearly, monthly. With no lifetime but both yearly and
                    // monthly present, first is yearly and second is monthly. remove drops only
                    // the first equal element, so second is the next non-null entry.
                    val ary = arrayListOf(lifetime, yearly, monthly)
                    val first = ary.firstOrNull { info -> info != null }
                    ary.remove(first)
                    val second = ary.firstOrNull { info -> info != null }
                    // The divider between the cards is visible only when two products are
                    // available.
                    binding.view.isVisible = second != null && first != null
                    val monthlyPrice = monthly?.first?.productDetails
                    //first = first available of lifetime, yearly, monthly
                    //second = next available one after first
                    bindProductCard(
                        second?.first,
                        second?.second,
                        binding.llFirstProduct,
                        binding.tvFirstOriginalPrice,
                        binding.tvFirstDailyPrice,
                        binding.tvFirstDiscount,
                        false
                    )
                    // The higher-priority product fills the second card with isYearly true, so
                    // only it can keep a discount label. With only monthly available, first is
                    // monthly and second is null, so the first card is hidden.
                    bindProductCard(
                        first?.first,
                        first?.second,
                        binding.llSecondProduct,
                        binding.tvSecondOriginalPrice,
                        binding.tvSecondDailyPrice,
                        binding.tvSecondDiscount,
                        true
                    )
                }
                is Result.Failure -> {
                    // A load failure only shows a toast. The progress bar and product area keep
                    // whatever visibility the previous emission set.
                    showToast(this@DatingPaymentActivity, it.message)
                }
            }
        }.launchIn(lifecycleScope)
        // A verified purchase shows the subscription's success dialog, as a restore shows its own.
        viewModel.verifyResultFlow.filterNotNull().onEach { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    loadingDialog.dismiss()
                    subscriptionSuccessDialog.showDialog()
                }
                is Result.Failure -> {
                    // A failed verification closes the loading dialog without showing any message.
                    loadingDialog.dismiss()
                }
            }
        }.launchIn(lifecycleScope)
        viewModel.restoreResultFlow.filterNotNull().onEach { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    loadingDialog.dismiss()
                    purchaseRestoredDialog.showDialog()
                }
                is Result.Failure -> {
                    loadingDialog.dismiss()
                    // Code -1 is treated as nothing to restore and gets its own dialog. Any other
                    // failure code shows its message as a toast.
                    if (result.code != -1) {
                        showToast(this@DatingPaymentActivity, result.message)
                    } else {
                        nothingToRestoreDialog.showDialog()
                    }

                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun bindViewModel() {
    }

    override fun onPostBind() {
        // Each dialog is created here with the activity's fragment manager and its title, content
        // and button string ids. The lateinit fields throw if they are read before this runs.
        loadingDialog = LoadingDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        iabServiceUnavailableDialog = CommonDialogFragment().apply {
            setFragmentManager(supportFragmentManager)
            CommonDialogFragment.show(this, this@DatingPaymentActivity, R.string.iab_service_unavailable_title, R.string.iab_service_unavailable_content, R.string.common_ok, null)
        }
        nothingToRestoreDialog = CommonDialogFragment().apply {
            setFragmentManager(supportFragmentManager)
            CommonDialogFragment.show(this, this@DatingPaymentActivity, R.string.nothing_to_restore_title, R.string.nothing_to_restore_content, R.string.common_ok, null)
        }
        purchaseRestoredDialog = CommonDialogFragment().apply {
            setFragmentManager(supportFragmentManager)
            CommonDialogFragment.show(this, this@DatingPaymentActivity, R.string.purchases_restored_title, R.string.purchases_restored_content, R.string.common_ok, null)
        }
        subscriptionSuccessDialog = CommonDialogFragment().apply {
            setFragmentManager(supportFragmentManager)
            // This dialog gets a title and the OK button but no content string.
            CommonDialogFragment.show(this, this@DatingPaymentActivity, R.string.payment_subscription_success, null, R.string.common_ok, null)
        }
    }

    /**
     * product decides whether the card shows. info, the matching campaign item, decides whether
     * the discount label shows and is what gets bought when present.
     */
    private fun bindProductCard(
        product: IapProduct?,
        info: IapProduct?,
        productCard: LinearLayout,
        tvOriginalPrice: TextView,
        tvDailyPrice: TextView,
        tvDiscount: TextView,
        isYearly: Boolean
    ) {
        productCard.isVisible = product != null
        tvDiscount.isVisible = info != null
        // A null product leaves the card hidden, with no text set and no click handler.
        if (product == null) return
        // Only AutoRenew products get text and a purchase click. Other types leave the card
        // visible with its layout defaults.
        when (product.type) {
            ProductType.AutoRenew -> {
                // the details are looked up, but the labels show fixed placeholder values
                product.productDetails
                info?.productDetails
                tvOriginalPrice.text = "null\nnull"
                val daysInMonth = 30
                when (product.campaignType) {
                    // The daily cost uses Long division by 1,000,000, then by 30 for monthly or
                    // 365 for yearly, so the result is a whole number. Lifetime and other periods
                    // leave the daily label unchanged.
                    SubscriptionPeriod.Monthly -> tvDailyPrice.text =
                        application.getString(R.string.payment_daily_cost, 0L / 1_000_000L / daysInMonth)
                    SubscriptionPeriod.Yearly -> tvDailyPrice.text =
                        application.getString(R.string.payment_daily_cost, 0L / 1_000_000L / 365)
                    else -> {
                    }
                }
                // Cards bound with isYearly false never show a discount, even when a campaign
                // entry exists.
                if (!isYearly) {
                    tvDiscount.isVisible = false
                }
                productCard.setClickThrottled {
                    // Buys the campaign item when one exists, otherwise the base product.
                    billingManager.launchPurchase(this, info ?: product)
                }
            }
            else -> {

            }
        }
    }
}
