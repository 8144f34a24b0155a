package com.alsaria.shop

import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import app.models.GiftType
import com.alsaria.shop.databinding.ActivityStoreBinding
import com.alsaria.shop.mvvm.view.store.GiftFragment
import com.alsaria.shop.mvvm.view.store.StoreActivity
import order.ui.MyOrderFragment
import viewmodel.StoreViewModel
import app.receipt.ReceiptInfoDialog
import app.receipt.ShopCommonDialog
import com.alsaria.shop.databinding.ActivityGiftDetailBinding
import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import com.obtefen.gale.R
import app.di4.KoinAppHolder
import com.alsaria.shop.constants.ShopConstants
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.signUpThroughTheApp
import org.robolectric.Shadows.shadowOf

/** Issue 15: the shop's gift detail and its redeem rules, with the gift served by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopJobTest {
    @After fun stop() = BackendStandIn.stop()

    private fun settle() = repeat(15) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    /** Serves gift [id] as [json], opens its detail screen as the app does and taps redeem. */
    private fun redeem(id: String, json: String): GiftDetailActivity {
        val gift = """{"gift_id":"$id","name":"Gift $id","description":"d","medias":[],$json}"""
        BackendStandIn.store.answer(ReceivedCall("PUT", "/d1607/$id", emptyMap(), emptyMap(), gift))
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(GiftDetailActivity::class.java, GiftDetailActivity.createIntent(app, id)).setup().get()
        settle()
        val binding = ActivityGiftDetailBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Gift $id", binding.tvProductName.text.toString())
        binding.llRedeemGift.performClick()
        settle()
        return activity
    }

    private fun GiftDetailActivity.shownTitles() =
        supportFragmentManager.fragments.filterIsInstance<ShopCommonDialog>().filter { it.isAdded }.map { it.title }

    private fun GiftDetailActivity.receiptShown() =
        supportFragmentManager.fragments.any { it is ReceiptInfoDialog && it.isAdded }

    @Test
    fun storeOpensOnItsSectionAndSwitchesTabs() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        val app = RuntimeEnvironment.getApplication()
        val intent = StoreActivity.createIntent(app, StoreViewModel.Section.Coin, GiftType.Coupon)
        val store = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        settle()
        val binding = ActivityStoreBinding.bind(store.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        fun shown() = store.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && it.id == binding.fragmentContainerView.id }
        assertEquals(listOf(GiftFragment::class.java), shown().map { it.javaClass })
        assertEquals(View.VISIBLE, binding.awardOrCoinBadgeView.visibility)
        // The coin store's gift list was asked for coins.
        assertTrue(BackendStandIn.store.received.any { it.method == "GET" && it.query["currency"] == "coins" })
        binding.tvMyOrder.performClick()
        settle()
        assertEquals(listOf(MyOrderFragment::class.java), shown().map { it.javaClass })
        assertEquals(View.GONE, binding.awardOrCoinBadgeView.visibility)
        // No order yet: the list's empty note, and no error (the order list is read as {data, next}).
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        val empty = shown().single().requireView().findViewById<View>(R.id.llEmpty)!!
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(empty.height > 0)
    }

    @Test
    fun theStoreEntryOnTheMainScreenAndInTheDrawerOpensTheAwardStoreWithItsBalance() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Beside the mission entries, which show too (the main screen's by its icon).
        for (id in listOf(R.id.missionEntryView, R.id.drawerMissionEntryView)) main.findViewById<View>(id)!!.let { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0) }
        assertTrue(main.findViewById<android.widget.ImageView>(R.id.ivMissionIcon)!!.drawable != null)
        for (id in listOf(R.id.storeEntryView, R.id.drawerStoreEntryView)) {
            val entry = main.findViewById<View>(id)!!
            // The entry shows (its icon and name) where the mission entry stands, and takes a tap.
            assertTrue("${main.resources.getResourceEntryName(id)} ${entry.width}x${entry.height}", entry.width > 0 && entry.height > 0)
            entry.performClick()
            settle()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(StoreActivity::class.java.name, opened?.component?.className)
            val store = Robolectric.buildActivity(StoreActivity::class.java, opened).setup().get()
            settle()
            val badge = store.findViewById<View>(R.id.awardBadgeView)!!
            assertTrue(badge.isShown && badge.height > 0)
        }
    }

    @Test
    fun giftDetailRedeemChecksStockThenWhitelistThenBalance() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Out of stock: the tap stops before any check, even for a free gift.
        redeem("g0", """"num":0,"awards":0,"coins":0,"type":"physical"""").let {
            assertTrue(it.shownTitles().isEmpty()); assertTrue(!it.receiptShown())
        }
        // A students-only gift for a user who is no student: the whitelist dialog, not the balance one.
        val student = Robolectric.buildActivity(GiftDetailActivity::class.java).get().app.studentCharacter
        redeem("g1", """"num":5,"awards":30,"type":"physical","whitelist":["$student"]""").let {
            val artTitle = it.getString(it.app.studentTitleRes)
            assertEquals(listOf(it.getString(R.string.gift_detail_character_student_exclusive_title, artTitle)), it.shownTitles())
            assertTrue(!it.receiptShown())
        }
        // In stock, open to all, but 30 awards against no wallet balance: the insufficient dialog.
        redeem("g2", """"num":5,"awards":30,"type":"physical"""").let {
            val awards = it.getString(app.models.Currency.Awards.stringRes)
            assertEquals(listOf(it.getString(R.string.gift_detail_error_insufficient_token_title, awards)), it.shownTitles())
            assertTrue(!it.receiptShown())
        }
        // Priced in both currencies: shown in awards, as the redeem check (and the gift list) takes it.
        redeem("g4", """"num":5,"awards":30,"coins":100,"type":"physical"""").let {
            assertEquals("30", it.findViewById<TextView>(R.id.tvRequiredToken)!!.text.toString())
            assertEquals(listOf(it.getString(R.string.gift_detail_error_insufficient_token_title, it.getString(app.models.Currency.Awards.stringRes))), it.shownTitles())
        }
        // Free, in stock, no whitelist, physical: on to the receipt (address) dialog.
        redeem("g3", """"num":5,"awards":0,"coins":0,"type":"physical"""").let {
            assertTrue(it.shownTitles().isEmpty()); assertTrue(it.receiptShown())
        }
    }

    @Test
    fun confirmingTheReceiptSendsTheOrderWithTheChosenAddressAndNoneWithoutOne() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        val shop = KoinAppHolder.koinApp.koin.get<ShopConstants>()
        fun confirm(detail: GiftDetailActivity) = detail.supportFragmentManager.fragments.filterIsInstance<ReceiptInfoDialog>().single()
            .requireView().findViewById<View>(R.id.tvConfirm)!!.performClick().also { settle() }
        fun orders() = BackendStandIn.store.received.filter { it.method == "POST" && it.path == URI(shop.getAwardsUrl()).path }
        val free = """"num":5,"awards":0,"coins":0,"type":"physical""""
        // No saved address yet: the order is refused.
        val first = redeem("g3", free)
        confirm(first)
        assertEquals(emptyList<ReceivedCall>(), orders())
        assertEquals(first.getString(R.string.order_error_invalid_receipt), ShadowToast.getTextOfLatestToast())
        // The user's one saved address, as the shop's server lists it, goes with the order.
        BackendStandIn.store.answer(ReceivedCall("POST", URI(shop.getMyOrderUrl()).path, emptyMap(), emptyMap(),
            """{"address_id":"a1","user_id":"u1","name":"Ann","phone":"0912","postcode":"100","address":"1 Main St"}"""))
        confirm(redeem("g3", free))
        val order = orders().single().body
        assertTrue(order, "\"a1\"" in order && "\"g3\"" in order)
    }
}
