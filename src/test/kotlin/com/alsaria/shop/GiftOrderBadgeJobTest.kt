/*
 * Robolectric tests that drive the shop's store grid, order detail, wallet badge and wallet
 * history screens against the test backend. Each test first registers answers with
 * BackendStandIn.store.answer, then inspects the views or the calls recorded in store.received.
 * setUp starts the backend and points the app at it before every test, and tearDown stops it
 * afterwards. Loading is asynchronous, so each step is followed by settle or a polling loop. These
 * sleep so background work can finish, then idle the main looper so the results posted to it are
 * delivered.
 */
package com.alsaria.shop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.obtefen.gale.signUpThroughTheApp
import java.util.concurrent.TimeUnit
import app.gift.GiftItemFragment
import app.models.GiftType
import app.receipt.OrderDetailDialog
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import com.alsaria.shop.mvvm.view.store.StoreActivity
import com.alsaria.shop.compose.ui.classic.wallet.WalletHistoryActivity
import com.obtefen.gale.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import order.ui.MyOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import viewmodel.StoreViewModel.Section

/** Issue 15 jobs 2 and 4 (gift grid, order detail) and issue 16 jobs 2 and 3 (wallet history, balance badge). */
@RunWith(RobolectricTestRunner::class)
class GiftOrderBadgeJobTest {
    @Before
    fun setUp() {
        // The assumption is checked before anything else, so on other architectures the test is
        // skipped and no backend is started.
        org.junit.Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // start() and useAsDomain are called in this order so that every request the app builds
        // afterwards goes to the freshly started backend.
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    /**
     * JUnit 4 runs this after every test, including failing tests and tests skipped by setUp's
     * assumption.
     */
    @After fun tearDown() = BackendStandIn.stop()

    /**
     * Waits a fixed amount rather than for a condition: 20 rounds of 60 ms sleep plus a
     * main-looper idle, about 1.2 s. It returns after those rounds whether or not the work has
     * finished.
     */
    private fun settle() = repeat(20) { Thread.sleep(60); ShadowLooper.idleMainLooper() }

    /** What the server holds at [path] (the app's placeholder address), answered to its GETs. */
    private fun serve(path: String, json: String) =
        BackendStandIn.store.answer(ReceivedCall("PUT", path, emptyMap(), emptyMap(), json))

    /**
     * Prices default to 0 and type to physical, so a gift is offered only in the currencies given.
     * For example, coins = 5 alone makes a coins-only gift that the awards store leaves out.
     */
    private fun gift(id: String, name: String, awards: Int = 0, coins: Int = 0, type: String = "physical") =
        """{"gift_id":"$id","name":"$name","description":"","medias":["m"],"awards":$awards,"coins":$coins,"num":3,"type":"$type"}"""

    /**
     * Calls setup() to run the activity through its full lifecycle, then settles so the first
     * loads have arrived before the caller looks at the screen.
     */
    private fun store(section: Section) = Robolectric.buildActivity(StoreActivity::class.java,
        StoreActivity.createIntent(RuntimeEnvironment.getApplication(), section, GiftType.Physical)).setup().get().also { settle() }

    /**
     * Depth-first search that includes the receiver itself and returns every match in child order,
     * or an empty list. The tests rely on this order to read the grid's order.
     */
    private fun View.find(id: Int): List<View> = if (this.id == id) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).find(id) } }.orEmpty()

    /**
     * Runs work on the IO dispatcher while the main looper is idled every 20 ms, because the work
     * may wait on main-thread callbacks. It gives up silently after 30 s.
     */
    private fun background(work: suspend () -> Unit) {
        var done = false
        CoroutineScope(Dispatchers.IO).launch { work(); done = true }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun giftGridShowsTheCurrencysGiftsOfTheTabSortsThemAndOpensOne() {
        // Four gifts: two awards-priced physical ones (50 and 10), a coins-only one, and an
        // awards-priced coupon. Only the first two belong in the awards store's physical tab.
        serve("/d1606", """{"next":null,"data":[${gift("a", "Mug", awards = 50)},${gift("b", "Pen", awards = 10)},""" +
            """${gift("c", "Cap", coins = 5)},${gift("d", "Voucher", awards = 20, type = "coupon")}]}""")
        val store = store(Section.Award)
        // The grid is a child fragment of one of the store's fragments. single() fails unless
        // exactly one grid has the Physical type argument.
        val grid = store.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GiftItemFragment>().single { it.arguments?.getSerializable("intent_gift_type") == GiftType.Physical }
        // Titles are read in view order, so the comparisons below also check the sort.
        fun titles() = grid.requireView().find(R.id.tvProductTitle).map { (it as TextView).text.toString() }
        // Awards store, physical tab: the coins-only cap and the coupon are left out; newest keeps the server's order.
        assertEquals(listOf("Mug", "Pen"), titles())
        // The sort button belongs to the grid's parent fragment, not to the grid. Low to high puts
        // Pen (10) before Mug (50).
        grid.requireParentFragment().requireView().find(R.id.tvPriceLowToHigh).single().performClick(); settle()
        assertEquals(listOf("Pen", "Mug"), titles())
        // Each gift card shows and takes a tap.
        grid.requireView().find(R.id.llProduct).forEach { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0) }
        // After sorting, the first card is Pen, so the opened detail must carry gift id "b".
        grid.requireView().find(R.id.llProduct).first().performClick()
        // Robolectric records the started intent instead of starting the activity.
        val opened = shadowOf(store).nextStartedActivity
        assertEquals(GiftDetailActivity::class.java.name, opened.component?.className)
        assertEquals("b", opened.getStringExtra("intent_gift_id"))
    }

    @Test
    fun myOrderOpensItsDetailWithStatusAndAddress() {
        // A single order in shipping status. Its name, phone and address are expected joined by
        // newlines on the detail card.
        serve("/d1610", """{"next":null,"data":[{"order_id":"o1","status":"shipping","awards":10,"coins":0,"created_at":1700000000,""" +
            """"updated_at":1700000000,"gift":${gift("b", "Pen", awards = 10)},"name":"Ann","phone":"0912","address":"1 Main St"}]}""")
        val store = store(Section.MyOrder)
        val orders = store.supportFragmentManager.fragments.filterIsInstance<MyOrderFragment>().single()
        (orders.requireView().find(R.id.rvOrders).single() as ViewGroup).getChildAt(0).performClick(); settle()
        // The detail dialog is a child fragment of MyOrderFragment, not of the activity.
        val detail = orders.childFragmentManager.fragments.filterIsInstance<OrderDetailDialog>().single()
        // The dialog's views live in their own window, so they are searched from its decor view.
        val view = detail.dialog!!.window!!.decorView
        // The card is drawn at its width (it took the 48 px of its widest icon), its rows within it.
        val dp = store.resources.displayMetrics.density
        // 300 dp converted to pixels, e.g. 600 px at density 2.
        assertTrue("${detail.requireView().width}", detail.requireView().width >= (300 * dp).toInt())
        assertEquals("Ann\n0912\n1 Main St", (view.find(R.id.tvReceiptInfo).single() as TextView).text.toString())
        // Compared with the string resource rather than a literal, so the check follows the
        // resources the app uses.
        assertEquals(store.getString(R.string.order_status_shipping), (view.find(R.id.tvStatus).single() as TextView).text.toString())
        assertEquals("Pen", (view.find(R.id.tvGiftName).single() as TextView).text.toString())
    }

    @Test
    fun awardBadgeShowsTheWalletBalanceAndOpensTheHistory() {
        // The same repository instance the app uses, taken from the global Koin context.
        val auth: AuthRepositoryApi = GlobalContext.get().get()
        // Signed in: the login also signs in to the shop, which keeps the wallet user in Realm.
        background {
            // Each call waits for its first non-Loading result, success or error, without checking
            // it. A failed login surfaces at the profile lookup below.
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "male", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
        }
        // The shop then credits the wallet with 1250 awards.
        val shopToken = mapOf("Authorization" to "Bearer ${auth.getLocalWalletUserProfile()!!.token}")
        // This answer is registered with the wallet user's bearer token as a header. The store
        // opened next should read this balance.
        BackendStandIn.store.answer(ReceivedCall("PATCH", "/d1601", emptyMap(), shopToken,
            """{"wallet":{"wallet_id":"w1","awards":1250,"coins":3}}"""))
        val store = store(Section.Award)
        val badge = store.findViewById<View>(R.id.awardBadgeView)!!
        // 1250 awards shows as 1250 / 1000 = 1.25 with the k suffix.
        assertEquals("1.25k", (badge.find(R.id.tvMissionAward).single() as TextView).text.toString())
        badge.performClick()
        val opened: Intent = shadowOf(store).nextStartedActivity
        // Tapping the badge must start the wallet history screen.
        assertEquals(WalletHistoryActivity::class.java.name, opened.component?.className)
    }

    /** The Compose texts on [screen] by the node showing each; laid out first, as a phone's next frame would (Robolectric does not). */
    private fun composeTexts(screen: android.app.Activity): Map<String, SemanticsNode> {
        // The Compose root is the single child of composeView that implements ViewRootForTest.
        // single() fails if there is none.
        val root = screen.findViewById<ViewGroup>(R.id.composeView)!!
        val owner = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ViewRootForTest>().single()
        (owner as View).run { requestLayout(); measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
        // Each text of each node becomes a key. A node with several texts adds several keys, and
        // for a repeated text toMap keeps the last node.
        return owner.semanticsOwner.getAllSemanticsNodes(true).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }.toMap()
    }

    @Test
    fun walletHistoryListsTheMonthsOfTheChosenCurrency() {
        // The history screen needs a signed-in user.
        signUpThroughTheApp()
        // The shop's monthly sums (the stand-in keeps one list, whatever the currency asked for).
        BackendStandIn.store.answer(ReceivedCall("POST", "/d1611", emptyMap(), emptyMap(), """{"month":"2026-11","sum":120}"""))
        // The detail page is registered for the awards currency with year and month query values,
        // matching the month row shown first.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/d1611", mapOf("currency" to "awards", "year" to "2026", "month" to "11"), emptyMap(),
            """{"data":[{"id":1,"num":120,"from":"mission","date":"2026-11-03","description":"Shared a post"}],"next":null}"""))
        val history = Robolectric.buildActivity(WalletHistoryActivity::class.java).setup().get()
        // Each round advances the main looper 20 ms and sleeps 20 ms, about 600 ms in all, so
        // Compose can recompose and draw.
        repeat(30) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) } // Compose's frames
        // The keys are put in the failure message so a missing text can be diagnosed.
        assertTrue(composeTexts(history).keys.toString(), "+120" in composeTexts(history))
        // The month's row expands into that month's paged detail.
        composeTexts(history).getValue("+120").config[SemanticsActions.OnClick].action!!.invoke(); settle(); composeTexts(history); settle()
        assertTrue(composeTexts(history).keys.toString(), "Shared a post" in composeTexts(history))
        composeTexts(history).getValue("Coins").config[SemanticsActions.OnClick].action!!.invoke(); settle()
        // Only GETs without a month query are kept. The expected list means the screen asks once
        // for awards at start and once more for coins after the tab tap, in that order.
        val asked = BackendStandIn.store.received.filter { it.method == "GET" && it.path.endsWith("d1611") && it.query["month"] == null }.map { it.query["currency"] }
        assertEquals(listOf("awards", "coins"), asked)
    }
}
