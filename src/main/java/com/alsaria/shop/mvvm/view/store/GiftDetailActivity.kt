/*
 * Shows one shop gift's details and lets the user redeem it. initViews stores the gift id from the
 * intent extra that createIntent writes, and onCreate asks giftViewModel to load that gift.
 * onAfterLayout collects the loaded result, keeps it in giftViewModel.giftInfo, and draws the
 * banner, texts, tags, price and stock state from it. The redeem button works only from that
 * stored info: it checks stock, then any whitelist restriction against the user's profile, then
 * the wallet balance, and finally opens a receipt dialog chosen by gift type. Order outcomes
 * arrive through the shop event bus in onOrderStatusChanged and are shown in one shared result
 * dialog.
 */
package com.alsaria.shop.mvvm.view.store

import shop.adapter.GiftImageAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.koin.KoinBindingActivity
import ui.snap.ItemClickCallback
import com.alsaria.shop.databinding.ActivityGiftDetailBinding
import com.alsaria.shop.databinding.ViewShopExclusiveBinding
import com.alsaria.shop.databinding.ViewShopRemainingCountBinding
import com.alsaria.shop.mvvm.model.data.GiftInfo
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.obtefen.gale.R
import config.AppContext
import department.DepartmentEntries
import app.shop.event.ShopEventListener
import app.shop.event.ShopFlowBus
import app.extension.setSystemBarStyle
import app.extension.showToast
import app.gift.GiftDetailPrimaryAction
import app.gift.GiftDetailSecondaryAction
import app.gift.NoOpAction
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.models.Currency
import app.models.GiftType
import models.OrderStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.receipt.DigitalReceiptInfoDialog
import app.receipt.ReceiptInfoDialog
import app.receipt.ShopCommonDialog
import repository.Result
import app.shop.getExclusiveTitle
import app.shop.isCharacterExclusive
import app.shop.isSpecialtyExclusive
import app.extension.setClickThrottled
import app.shop.viewmodel.GiftDetailViewModel
import app.shop.viewmodel.OrderViewModel

/**
 * Implements ShopEventListener so that the bus registration in attachTrackers can deliver order
 * results to onOrderStatusChanged.
 */
class GiftDetailActivity : KoinBindingActivity<ActivityGiftDetailBinding>(), ShopEventListener {

    /**
     * Holds the gift id, the loading flow and the last loaded GiftInfo, which the redeem click
     * handler reads.
     */
    private val giftViewModel by viewModel<GiftDetailViewModel>()
    /**
     * Receives the gift id of the order being placed and exposes submitFlow, whose failures are
     * shown as toasts in onAfterLayout.
     */
    private val redeemViewModel by viewModel<OrderViewModel>()
    /**
     * Replaced by a new adapter on every successful load.
     */
    private lateinit var imagesAdapter: GiftImageAdapter

    override val isOneLink: Boolean
        get() = true

    /**
     * Loads the gift using giftViewModel.giftId, so initViews must already have stored the intent
     * extra by the time this line runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        giftViewModel.getGiftInfo(giftViewModel.giftId)
    }

    /**
     * Every dialog below is created in onPostBind and must exist before the redeem button, the
     * flows or the order callback use it.
     */
    private lateinit var notEnoughDialog: ShopCommonDialog
    private lateinit var receiptInfoDialog: ReceiptInfoDialog
    private lateinit var digitalReceiptInfoDialog: DigitalReceiptInfoDialog
    private lateinit var orderResStatusDialog: ShopCommonDialog
    private lateinit var characterExclusiveDialog: ShopCommonDialog
    private lateinit var specialtyExclusiveDialog: ShopCommonDialog

    /**
     * Each dialog gets its own instance with the activity's fragment manager, so the texts and
     * onPositive set on one never change what another shows.
     */
    override fun onPostBind() {
        notEnoughDialog = ShopCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        receiptInfoDialog = ReceiptInfoDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        digitalReceiptInfoDialog = DigitalReceiptInfoDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        orderResStatusDialog = ShopCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        characterExclusiveDialog = ShopCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        specialtyExclusiveDialog = ShopCommonDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
    }

    /**
     * Sets the same bar colours that onAfterLayout applies to an in-stock gift; an out-of-stock
     * gift later swaps colorObvious2 for colorGray3.
     */
    override fun prepareData() {
        setSystemBarStyle(
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, R.color.colorObvious2),
            false
        )
    }

    override fun attachTrackers() {
        super.attachTrackers()
        // From here on, order status events reach onOrderStatusChanged on this activity.
        ShopFlowBus.registerListener(this, this)
    }

    override fun initViews() {
        // A missing extra becomes an empty string, and that empty id is what onCreate passes to
        // getGiftInfo.
        giftViewModel.giftId = intent.getStringExtra("intent_gift_id") ?: ""
    }

    override fun setupToolbar() {
        // Back and redeem clicks are throttled, so fast repeated taps do not run the handlers
        // several times.
        binding.ivBack.setClickThrottled { handleBack() }
        binding.llRedeemGift.setClickThrottled {
            // A null num means no stock count is tracked and the gift can be redeemed; num 0 or
            // below makes the tap do nothing, matching the greyed button drawn in onAfterLayout.
            val num = giftViewModel.giftInfo?.num
            if (num == null || num > 0) {
                giftViewModel.giftInfo?.let {
                    // A null whitelist means the gift is unrestricted, so the handler goes
                    // straight to the currency check.
                    if (it.whitelist != null) {
                        // Scopes are lowercased so they can be compared with the lowercased
                        // specialties and "clinic" below.
                        val scopes = it.whitelist.map { it.lowercase() }
                        val valid: Boolean
                        when {
                            // For a character-exclusive gift the tap passes only when the
                            // profile's character string is one of the lowercased scopes, for
                            // example scopes ["student"] and character "student".
                            it.isCharacterExclusive(app) -> {
                                val valueUserCharacter = userRepository.getUserDetailInfo()?.character
                                valid = scopes.contains(valueUserCharacter)
                                if (!valid) {
                                    // When the scopes name neither the student nor the
                                    // professional character, no dialog appears and the tap still
                                    // stops at the valid check below.
                                    when {
                                        scopes.contains(app.studentCharacter) -> {
                                            val artTitle = getString(app.studentTitleRes)
                                            characterExclusiveDialog.setTexts(
                                                getString(
                                                    R.string.gift_detail_character_student_exclusive_title,
                                                    artTitle
                                                ),
                                                getString(
                                                    R.string.gift_detail_character_student_exclusive_content,
                                                    artTitle
                                                ),
                                                getString(R.string.gift_detail_character_student_exclusive_action_positive),
                                                getString(R.string.gift_detail_character_student_exclusive_action_negative)
                                            )
                                            // The student dialog's positive button does nothing,
                                            // while the professional dialog below wires its
                                            // positive button to GiftDetailPrimaryAction.
                                            characterExclusiveDialog.onPositive = NoOpAction
                                            characterExclusiveDialog.showDialog()
                                        }

                                        scopes.contains(app.professionalCharacter) -> {
                                            val professionTitle = getString(app.professionTitleRes)
                                            characterExclusiveDialog.setTexts(
                                                getString(
                                                    R.string.gift_detail_character_profession_exclusive_title,
                                                    professionTitle
                                                ),
                                                getString(
                                                    R.string.gift_detail_character_profession_exclusive_content,
                                                    professionTitle,
                                                    professionTitle,
                                                    professionTitle
                                                ),
                                                getString(R.string.gift_detail_character_profession_exclusive_action_positive),
                                                getString(R.string.gift_detail_character_profession_exclusive_action_negative)
                                            )
                                            characterExclusiveDialog.onPositive =
                                                GiftDetailPrimaryAction(this@GiftDetailActivity)
                                            characterExclusiveDialog.showDialog()
                                        }
                                    }
                                }
                            }

                            it.isSpecialtyExclusive(app) -> {
                                // In any app other than Apen, a specialty-exclusive gift ends the
                                // tap here with no dialog and no redeem.
                                if (app != AppContext.Apen) return@let
                                // Specialties are lowercased and nulls are dropped; with no
                                // profile the list is empty.
                                val specialties = userRepository.getUserDetailInfo()
                                    ?.specialties?.map { spec -> spec.specialty?.lowercase() }
                                    ?.filterNotNull()
                                    ?: listOf()
                                val clinics = userRepository.getUserDetailInfo()
                                    ?.clinics ?: emptyList()
                                // Passes when any specialty is a scope, or when the user has
                                // clinics and the scopes contain "clinic"; for example scopes
                                // ["cardiology", "clinic"], specialties ["dermatology"] and one
                                // clinic give true through the second branch.
                                valid = if (specialties.isNotEmpty() &&
                                    specialties.any { specialty ->
                                        scopes.contains(specialty)
                                    }
                                ) {
                                    true
                                } else if (clinics.isNotEmpty() &&
                                    scopes.contains("Clinic".lowercase())
                                ) {
                                    true
                                } else {
                                    false
                                }
                                if (!valid) {
                                    // Scopes that DepartmentEntries cannot map are dropped; the
                                    // remaining department names are joined with "、".
                                    val matchScopes = scopes.mapNotNull { scope ->
                                        DepartmentEntries.from(scope)?.valueResId
                                    }.map { resId ->
                                        getString(resId)
                                    }
                                    val matchScopeString = matchScopes.joinToString(separator = "、")
                                    // Two or more names use the multi-department text, for example
                                    // "A、B". One name fills both slots of the single text, and
                                    // zero names put an empty string into it.
                                    val subContent = if (matchScopes.size > 1) {
                                        getString(
                                            R.string.gift_detail_specialty_exclusive_content_multiple_departments,
                                            matchScopeString
                                        )
                                    } else {
                                        getString(
                                            R.string.gift_detail_specialty_exclusive_content,
                                            matchScopeString,
                                            matchScopeString
                                        )
                                    }
                                    specialtyExclusiveDialog.setTexts(
                                        getString(R.string.gift_detail_specialty_exclusive_title),
                                        subContent,
                                        getString(R.string.gift_detail_specialty_exclusive_action_positive),
                                        getString(R.string.gift_detail_specialty_exclusive_action_negative)
                                    )
                                    // The specialty dialog's positive button runs
                                    // GiftDetailSecondaryAction.
                                    specialtyExclusiveDialog.onPositive =
                                        GiftDetailSecondaryAction(this@GiftDetailActivity)
                                    specialtyExclusiveDialog.showDialog()
                                }
                            }

                            else -> {
                                // A whitelist that is neither character- nor specialty-exclusive
                                // does not restrict redeeming.
                                valid = true
                            }
                        }
                        // Leaves the let block, ending the tap without touching the currency check
                        // or the receipt dialogs.
                        if (!valid) return@let
                    }
                    // hasEnoughCurrency shows the insufficient-token dialog itself when it returns
                    // false.
                    if (hasEnoughCurrency()) {
                        val latestGiftInfo = giftViewModel.giftInfo
                        // The gift info and its stock are read again right before an order is
                        // started.
                        if (latestGiftInfo != null && (latestGiftInfo.num == null || latestGiftInfo.num > 0)) {
                            if (hasEnoughCurrency()) {
                                giftViewModel.giftInfo?.let { giftInfo ->
                                    giftInfo.type?.let { type ->
                                        redeemViewModel.giftId = giftInfo.id
                                        // A new redeem starts without the last order's result, which the
                                        // receipt dialog's observers would otherwise replay (and close on).
                                        redeemViewModel.submitFlow.value = null
                                        // Physical gifts open the address-style receipt dialog,
                                        // coupons open the digital one, and Contents gifts open no
                                        // dialog.
                                        when (type) {
                                            GiftType.Physical -> {
                                                receiptInfoDialog.showDialog()
                                            }

                                            GiftType.Coupon -> {
                                                digitalReceiptInfoDialog.showDialog()
                                            }

                                            GiftType.Contents -> {}
                                        }
                                    }
                                }
                            } else {
                                // Shows notEnoughDialog with whatever texts hasEnoughCurrency set
                                // on it last.
                                notEnoughDialog.showDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    // Clicks on banner images are ignored.
    private val itemClickListener = object : ItemClickCallback<String> {
        override fun onItemClick(data: String) {}
    }

    /**
     * Starts two collectors in lifecycleScope, so they stop when that scope is cancelled.
     */
    override fun onAfterLayout() {
        // Being a StateFlow, this delivers the current value to the collector first; null means no
        // request has run yet, and Loading and Failure leave the screen untouched.
        giftViewModel.giftInfoFlow.asStateFlow().onEach {
            when (it) {
                null -> {}
                is Result.Loading -> {}
                is Result.Success<*> -> {
                    // Storing the info here is what enables the redeem button, because the click
                    // handler does nothing while giftInfo is null.
                    val giftInfo = it.data as GiftInfo
                    giftViewModel.giftInfo = giftInfo
                    binding.apply {
                        // MARK: - Banner
                        imagesAdapter = GiftImageAdapter(
                            list = ArrayList(giftInfo.medias),
                            listener = itemClickListener
                        )
                        rvImage.apply {
                            // Auto-cycling and the page indicator are only used when there is more
                            // than one image.
                            if (giftInfo.medias.size > 1) {
                                startAutoCycle()
                                setIndicatorVisibility(true)
                            } else {
                                stopAutoCycle()
                                setIndicatorVisibility(false)
                            }
                        }.create(
                            adapter = imagesAdapter,
                            lifecycle = lifecycle
                        )

                        // MARK: - Info
                        tvProductName.text = giftInfo.name
                        // The remaining-count tag is added only for a positive count; an untracked
                        // (null) stock shows no count.
                        giftInfo.num?.let { num ->
                            if (num > 0) {
                                val tag = ViewShopRemainingCountBinding.inflate(
                                    layoutInflater
                                )
                                tag.tvTag.text =
                                    getString(R.string.gift_detail_remaining_count, num)
                                binding.flTitleSection.addView(tag.root)
                            }
                        }
                        tvProductDescription.text = giftInfo.description
                        tvProductInstructions.text = giftInfo.instructions
                        tvProductNote.text = giftInfo.note

                        // MARK: - Exclusive Tags
                        binding.flTags.isVisible =
                            giftInfo.whitelist != null && giftInfo.whitelist.isNotEmpty()
                        binding.flTags.removeAllViews()
                        val tags: MutableList<View> = mutableListOf()
                        // The exclusive-title tag, when there is one, comes first; department tags
                        // follow in whitelist order.
                        val exclusiveTitle = giftInfo.getExclusiveTitle(app)
                        if (exclusiveTitle != null) {
                            val exclusiveTag =
                                ViewShopExclusiveBinding.inflate(layoutInflater)
                            exclusiveTag.tvTag.text = exclusiveTitle
                            tags.add(exclusiveTag.root)
                        }
                        if (giftInfo.isSpecialtyExclusive(app)) {
                            when (app) {
                                AppContext.Apen -> {
                                    // Department tags are built only in the Apen app, and
                                    // whitelist entries that DepartmentEntries cannot map are
                                    // skipped.
                                    giftInfo.whitelist?.forEach { whitelist ->
                                        DepartmentEntries.from(whitelist)
                                            ?.let { department ->
                                                val departmentTitle = getString(
                                                    department.valueResId
                                                )
                                                val exclusiveTag =
                                                    ViewShopExclusiveBinding.inflate(
                                                        layoutInflater
                                                    )
                                                exclusiveTag.tvTag.text =
                                                    departmentTitle
                                                tags.add(exclusiveTag.root)
                                            }
                                    }
                                }

                                else -> {}
                            }
                        }
                        tags.forEach {
                            binding.flTags.addView(it)
                        }

                        // MARK: - Exchange / Redeem
                        val token = if (giftInfo.awards ?: 0 > 0) {
                            Currency.Awards
                        } else if (giftInfo.coins ?: 0 > 0) {
                            Currency.Coins
                        } else {
                            Currency.Coins
                        }

                        awardOrCoinBadgeView.setCurrencyVisibility(token)
                        ivCurrency.setImageResource(token.icon)
                        tvRequiredToken.text = when (token) {
                            Currency.Awards -> {
                                giftInfo.awards ?: 0
                            }
                            Currency.Coins -> {
                                giftInfo.coins ?: 0
                            }
                        }.toString()
                        // This uses the same out-of-stock rule as the click guard: the price is
                        // hidden and the button and navigation bar turn colorGray3.
                        if (giftInfo.num != null && giftInfo.num <= 0) {
                            tvRedeemStatus.text =
                                getString(R.string.gift_detail_out_of_stock)
                            ivCurrency.isGone = true
                            tvRequiredToken.isGone = true
                            llRedeemGift.backgroundTintList =
                                ColorStateList.valueOf(
                                    getColor(R.color.colorGray3)
                                )
                            setSystemBarStyle(
                                ContextCompat.getColor(application, android.R.color.white),
                                true,
                                ContextCompat.getColor(application, R.color.colorGray3),
                                false
                            )
                        } else {
                            // In stock (or untracked stock), the price is shown again and the
                            // colours match those set in prepareData.
                            tvRedeemStatus.text = getString(R.string.gift_detail_redeem)
                            ivCurrency.isGone = false
                            tvRequiredToken.isGone = false
                            llRedeemGift.backgroundTintList =
                                ColorStateList.valueOf(
                                    getColor(R.color.colorObvious2)
                                )
                            setSystemBarStyle(
                                ContextCompat.getColor(application, android.R.color.white),
                                true,
                                ContextCompat.getColor(application, R.color.colorObvious2),
                                false
                            )
                        }
                    }
                }
                is Result.Failure -> {}
            }
        }.launchIn(lifecycleScope)

        // On the order submission flow, only failures give feedback here, as a toast with the
        // failure message.
        redeemViewModel.submitFlow.asStateFlow().onEach {
            when (it) {
                null -> {}
                is Result.Loading -> {}
                is Result.Success<*> -> {}
                is Result.Failure -> {
                    showToast(message = it.message)
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onOther() {}

    /**
     * Fills the single orderResStatusDialog with texts that depend on the status, then always
     * shows it.
     */
    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        val status = orderStatusData.status
        when (status) {
            // For the three not-found statuses, the title includes the status's own description as
            // the reason, and there is only an OK button.
            OrderStatus.OrderGiftNotFound,
            OrderStatus.OrderEmailNotFound,
            OrderStatus.OrderAddressNotFound -> {
                orderResStatusDialog.setTexts(
                    title = getString(
                        R.string.order_response_status_error_title_with_reason,
                        getString(status.description)
                    ),
                    content = getString(R.string.order_response_status_error_content),
                    positive = getString(R.string.common_ok),
                    negative = null
                )
            }

            // On success, only coupon orders get body text; physical and contents orders, or an
            // order without a gift type, show just the title.
            OrderStatus.OrderSuccess -> {
                val order = orderStatusData.order
                val type = order?.gift?.type
                orderResStatusDialog.setTextResources(
                    activity = this,
                    title = R.string.order_response_status_success_title,
                    content = when (type) {
                        GiftType.Coupon -> R.string.order_response_status_success_content
                        GiftType.Physical -> null
                        GiftType.Contents -> null
                        else -> null
                    },
                    positive = R.string.common_ok,
                    negative = null
                )
            }

            else -> {
                // Any other status, including a null one, shows the generic error title; the
                // content is the status description, or null when the status is null.
                orderResStatusDialog.setTextResources(
                    activity = this,
                    title = R.string.order_response_status_error_title,
                    content = status?.description,
                    positive = R.string.common_ok,
                    negative = null
                )
            }
        }
        // Showing the dialog is shared by all branches; the same instance is reconfigured on every
        // event.
        orderResStatusDialog.showDialog()
    }

    /**
     * Returns true only when giftInfo is loaded, has a type, and the wallet covers the price in
     * the same currency the screen shows. Otherwise it shows notEnoughDialog and returns false.
     */
    private fun hasEnoughCurrency(): Boolean {
        return (giftViewModel.giftInfo?.let { giftInfo ->
            var token = Currency.Coins
            // Awards are checked before coins, as the price display in onAfterLayout shows them.
            val validAwards = if (giftInfo.awards ?: 0 > 0) {
                token = Currency.Awards
                // A missing wallet profile counts as a balance of 0; for example awards 50 against
                // a balance of 30 fails and names Awards in the dialog.
                giftInfo.awards ?: 0 <= giftViewModel.authRepository.getLocalWalletUserProfile()?.awards ?: 0
            } else if (giftInfo.coins ?: 0 > 0) {
                giftInfo.coins ?: 0 <= giftViewModel.authRepository.getLocalWalletUserProfile()?.coins ?: 0
            } else {
                // A gift with no positive price in either currency passes the balance part of the
                // check.
                true
            }
            // A null gift type also fails here, and it shows the same insufficient-token dialog.
            val validGiftInfo = giftInfo.type != null
            val valid = validAwards && validGiftInfo
            // The token named in the message is Coins unless the gift has a positive awards price.
            val tokenName = getString(token.stringRes)
            if (!valid) {
                notEnoughDialog.setTexts(
                    getString(R.string.gift_detail_error_insufficient_token_title, tokenName),
                    getString(
                        R.string.gift_detail_error_insufficient_token_content,
                        tokenName,
                        tokenName
                    ),
                    getString(android.R.string.ok),
                    null
                )
                notEnoughDialog.showDialog()
            }
            valid
        }) ?: false
    }

    companion object {
        const val NO_INDEX = 0

        /**
         * The extra key must match the one read in initViews.
         */
        fun createIntent(context: Context, giftId: String): Intent =
            Intent(context, GiftDetailActivity::class.java).apply {
                putExtra("intent_gift_id", giftId)
            }
    }
}
