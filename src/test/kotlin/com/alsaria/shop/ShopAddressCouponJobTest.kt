/*
 * Robolectric tests of the receipt step of a redeem. Each test opens GiftDetailActivity for a gift
 * whose JSON it has put on the test backend, taps redeem, and then works the dialogs that follow:
 * address list, address form, edit/delete choice, confirm dialog and e-mail form. Results are
 * checked two ways: what the still-added dialogs show after settle, and the non-GET calls the
 * backend recorded for a path. Saved addresses are seeded as POST answers on the path of the
 * my-order URL, and new ones are created there too. Helpers are extensions on View and
 * GiftDetailActivity, so a search stays inside one dialog's view even when several dialogs reuse
 * the same ids.
 */
package com.alsaria.shop

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di4.KoinAppHolder
import app.receipt.AddReceiptInfoDialog
import app.receipt.DigitalReceiptInfoDialog
import app.receipt.ReceiptInfoActionDialog
import app.receipt.ReceiptInfoDialog
import app.loading.LoadingDialog
import app.receipt.ShopCommonDialog
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import com.obtefen.gale.R
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 15 job 3, the receipt step of a redeem: adding, editing, deleting a delivery address; a coupon's e-mail. */
@RunWith(RobolectricTestRunner::class)
class ShopAddressCouponJobTest {
    /**
     * The assumption comes first, so on other architectures the test is skipped before any backend
     * starts.
     */
    @Before fun start() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")).also { BackendStandIn.useAsDomain(BackendStandIn.start()) }
    @After fun stop() = BackendStandIn.stop()
    /**
     * A getter, so ShopConstants is looked up in the Koin app current at each use rather than at
     * construction.
     */
    private val shop get() = KoinAppHolder.koinApp.koin.get<ShopConstants>()
    /**
     * Only the path is kept, so it matches the recorded calls whatever host the app was pointed
     * at.
     */
    private val list get() = URI(shop.getMyOrderUrl()).path
    /**
     * This order is the order of type()'s positional texts: receiver, phone, postcode, address.
     */
    private val fields = listOf(R.id.etReceiver, R.id.etPhone, R.id.etPostCode, R.id.etAddress)
    private fun address(id: String, name: String, phone: String) =
        """{"address_id":"$id","user_id":"u1","name":"$name","phone":"$phone","postcode":"100","address":"1 Main St"}"""
    /**
     * Each address is a separate answer, registered in the order given. The tests expect the list
     * rows in that same order.
     */
    private fun serve(vararg addresses: String) = addresses.forEach { BackendStandIn.store.answer(ReceivedCall("POST", list, emptyMap(), emptyMap(), it)) }
    /**
     * Formats each call as method, space, body. A DELETE with an empty body therefore reads
     * "DELETE " with a trailing space.
     */
    private fun sentTo(path: String) = BackendStandIn.store.received.filter { it.path == path && it.method != "GET" }.map { "${it.method} ${it.body}" }
    /**
     * 15 rounds of 60 ms sleep, each advancing the main looper's clock by 100 ms. Delayed posts
     * due within 1.5 s of looper time get to run.
     */
    private fun settle() = repeat(15) { Thread.sleep(60); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    /** Opens free, in-stock gift [id] of [type] as the app does and taps redeem: on to the receipt step. */
    private fun redeem(id: String, type: String): GiftDetailActivity {
        // Zero awards and coins with 5 in stock. The type picks the receipt dialog the tests
        // expect: physical leads to ReceiptInfoDialog, coupon to DigitalReceiptInfoDialog.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/d1607/$id", emptyMap(), emptyMap(),
            """{"gift_id":"$id","name":"Gift $id","description":"d","medias":[],"num":5,"awards":0,"coins":0,"type":"$type"}"""))
        // Settles before tapping redeem so the gift has loaded, and again after so the receipt
        // dialog has attached.
        return Robolectric.buildActivity(GiftDetailActivity::class.java, GiftDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id))
            .setup().get().also { settle(); it.findViewById<View>(R.id.llRedeemGift)!!.performClick(); settle() }
    }
    /**
     * Only fragments still added count. singleOrNull gives null when there are none or more than
     * one, which the tests use to check that a dialog closed.
     */
    private inline fun <reified T : Fragment> GiftDetailActivity.shown(): View? =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.isAdded }?.requireView()
    /**
     * Depth-first search that includes the receiver and returns every match in child order, or an
     * empty list.
     */
    private fun View.find(id: Int): List<View> = if (this.id == id) listOf(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).find(id) } }.orEmpty()
    /**
     * EditText is a TextView, so this also reads form fields.
     */
    private fun View.text(id: Int) = find(id).map { (it as TextView).text.toString() }
    /**
     * zip stops at the shorter list. One text with ids = [etPhone] sets only the phone and leaves
     * the other fields as they are.
     */
    private fun View.type(vararg texts: String, ids: List<Int> = fields) = ids.zip(texts).forEach { (id, t) -> (find(id).single() as EditText).setText(t) }
    /**
     * Settles after the click so the calls and dialog changes it starts have happened before the
     * next check.
     */
    private fun View.tap(id: Int) { find(id).single().performClick(); settle() }
    /**
     * Receivers and phones are paired by position in the list, so the rows compare as (name,
     * phone) pairs.
     */
    private fun GiftDetailActivity.rows() = shown<ReceiptInfoDialog>()!!.run { text(R.id.tvReceiver).zip(text(R.id.tvPhone)) }
    /** Long-presses the receipt list's row of [name]: the edit/delete choice. */
    private fun GiftDetailActivity.actionsFor(name: String): View {
        (shown<ReceiptInfoDialog>()!!.find(R.id.tvReceiver).single { (it as TextView).text == name }.parent as View).performLongClick(); settle()
        // The !! fails the test when the long press did not open the edit/delete choice.
        return shown<ReceiptInfoActionDialog>()!!
    }
    @Test
    fun addingAnAddressSendsTheFormsTrimmedFieldsAndListsIt() {
        val detail = redeem("g1", "physical")
        detail.shown<ReceiptInfoDialog>()!!.tap(R.id.llCreateNewReceiptInfo)
        // The padded texts test trimming: " Bob " and "2 Side St " should be sent as "Bob" and "2
        // Side St".
        detail.shown<AddReceiptInfoDialog>()!!.run { type(" Bob ", "0933", "200", "2 Side St "); tap(R.id.tvAdd) }
        // A new address is a POST on the list path with every field trimmed.
        assertEquals(listOf("""POST {"name":"Bob","phone":"0933","postcode":"200","address":"2 Side St"}"""), sentTo(list))
        // The form must close once the address is sent.
        assertEquals(null, detail.shown<AddReceiptInfoDialog>())
        assertEquals(listOf("Bob" to "0933"), detail.rows())
    }

    @Test
    fun editingAnAddressPatchesItAndTheListShowsTheChange() {
        serve(address("a1", "Ann", "0912"))
        val detail = redeem("g1", "physical")
        // The seeded address is listed before anything is touched.
        assertEquals(listOf("Ann" to "0912"), detail.rows())
        detail.actionsFor("Ann").tap(R.id.llEdit)
        val form = detail.shown<AddReceiptInfoDialog>()!!
        // The edit form opens filled with the saved values, in field order.
        assertEquals(listOf("Ann", "0912", "100", "1 Main St"), fields.map { form.text(it).single() })
        // Only the phone is changed.
        form.type("0999", ids = listOf(R.id.etPhone))
        form.tap(R.id.tvAdd)
        // The PATCH goes to the address's own URL and still carries every field, the unchanged
        // ones as saved.
        assertEquals(listOf("""PATCH {"name":"Ann","phone":"0999","postcode":"100","address":"1 Main St"}"""), sentTo(URI(shop.getAddressUrl("a1")).path))
        assertEquals(null, detail.shown<AddReceiptInfoDialog>())
        // The list must show the new phone without a reload.
        assertEquals(listOf("Ann" to "0999"), detail.rows())
    }

    @Test
    fun deletingAnAddressAfterConfirmingRemovesItFromTheList() {
        serve(address("a1", "Ann", "0912"), address("a2", "Bob", "0933"))
        val detail = redeem("g1", "physical")
        detail.actionsFor("Ann").tap(R.id.llDelete)
        // Choosing delete only opens the confirmation.
        assertEquals(emptyList<String>(), sentTo(URI(shop.getAddressUrl("a1")).path)) // not before it is confirmed
        detail.shown<ShopCommonDialog>()!!.tap(R.id.tvPositive)
        // The DELETE is sent only after the positive button.
        assertEquals(listOf("DELETE "), sentTo(URI(shop.getAddressUrl("a1")).path))
        // The other address remains.
        assertEquals(listOf("Bob" to "0933"), detail.rows())
    }

    @Test
    fun aCouponsEmailGoesWithItsOrder() {
        // A coupon skips the address list and opens the e-mail form directly.
        val detail = redeem("c1", "coupon")
        // The e-mail sheet's header names the form (not a layout's placeholder).
        assertEquals(listOf(detail.getString(R.string.receipt_info_add_new_info_title)), detail.shown<DigitalReceiptInfoDialog>()!!.text(R.id.tvTitle))
        detail.shown<DigitalReceiptInfoDialog>()!!.run { type("ann@example.com", ids = listOf(R.id.etEmail)); tap(R.id.tvAdd) }
        // The order is a POST on the awards URL's path carrying the gift id and the e-mail.
        assertEquals(listOf("""POST {"gift_id":"c1","email":"ann@example.com"}"""), sentTo(URI(shop.getAwardsUrl()).path))
        // The order went through: the e-mail form closed and the coupon's success is shown.
        assertEquals(null, detail.shown<DigitalReceiptInfoDialog>())
        // Compared with string resources, so the check follows the resources the app uses.
        assertEquals(listOf(detail.getString(R.string.order_response_status_success_content)), detail.shown<ShopCommonDialog>()!!.text(R.id.tvContent))
    }

    /** The view shows and can be tapped: laid out above 0 px both ways. */
    private fun View.sized(id: Int) = find(id).single().also { assertTrue("${resources.getResourceEntryName(id)} ${it.width}x${it.height}", it.width > 0 && it.height > 0) }

    @Test
    fun twoAddressesAreAddedEditedAndDeletedInOneVisit() {
        // No addresses are seeded, so the list starts empty.
        val detail = redeem("g1", "physical")
        for ((name, phone) in listOf("Ann" to "0912", "Bob" to "0933")) {
            detail.shown<ReceiptInfoDialog>()!!.run { sized(R.id.llCreateNewReceiptInfo); tap(R.id.llCreateNewReceiptInfo) }
            // The form opens empty each time and stays open until it is sent.
            val form = detail.shown<AddReceiptInfoDialog>()!!
            // Every field is empty, so nothing is carried over from the previous add.
            assertEquals(listOf("", "", "", ""), fields.map { form.text(it).single() })
            form.run { type(name, phone, "100", "1 Main St"); tap(R.id.tvAdd) }
        }
        // Rows are listed in the order they were added.
        assertEquals(listOf("Ann" to "0912", "Bob" to "0933"), detail.rows())
        for ((name, phone) in listOf("Ann" to "0999", "Bob" to "0988")) {
            // sized fails before the tap if the edit row was laid out at zero width or height.
            detail.actionsFor(name).run { sized(R.id.llEdit); tap(R.id.llEdit) }
            detail.shown<AddReceiptInfoDialog>()!!.run { type(phone, ids = listOf(R.id.etPhone)); tap(R.id.tvAdd) }
            assertEquals(null, detail.shown<AddReceiptInfoDialog>())
        }
        // Both edits show in the list.
        assertEquals(listOf("Ann" to "0999", "Bob" to "0988"), detail.rows())
        for (name in listOf("Ann", "Bob")) {
            detail.actionsFor(name).run { sized(R.id.llDelete); tap(R.id.llDelete) }
            // Each delete is confirmed before the next row is long-pressed.
            detail.shown<ShopCommonDialog>()!!.tap(R.id.tvPositive)
        }
        assertEquals(emptyList<Pair<String, String>>(), detail.rows())
        // Counts only the two creating POSTs. Edits and deletes go to each address's own URL, so
        // they are not counted here.
        assertEquals(2, sentTo(list).size)
    }

    @Test
    fun twoGiftsAreRedeemedOnOneGiftScreen() {
        // One saved address exists before the first redeem.
        serve(address("a1", "Ann", "0912"))
        val physical = redeem("g1", "physical")
        // Round 0 uses the dialog that redeem() opened. Round 1 taps redeem again on the same
        // activity.
        repeat(2) { round ->
            if (round == 1) physical.run { findViewById<View>(R.id.llRedeemGift)!!.performClick(); settle() }
            // The receipt dialog opens (and stays open) each time, and its confirm sends the order.
            physical.shown<ReceiptInfoDialog>()!!.run { sized(R.id.tvConfirm); tap(R.id.tvConfirm) }
            // The receipt dialog must close after each confirm.
            assertEquals(null, physical.shown<ReceiptInfoDialog>())
            // and each order ends with its loading dialog gone,
            assertTrue(physical.supportFragmentManager.fragments.none { it is LoadingDialog })
        }
        // Two orders, one per round, reached the awards path.
        assertEquals(2, sentTo(URI(shop.getAwardsUrl()).path).size)
        // also where the order's result comes before the loading dialog has attached.
        physical.findViewById<View>(R.id.llRedeemGift)!!.performClick(); settle()
        // The loading dialog is shown and dismissed with no settle in between. Dismissal is
        // requested before the show's fragment transaction has run, and after settling no
        // LoadingDialog may remain.
        physical.supportFragmentManager.fragments.filterIsInstance<ReceiptInfoDialog>().single().loadingDialog.run { showDialog(); dismissDialog() }
        settle()
        assertTrue(physical.supportFragmentManager.fragments.none { it is LoadingDialog })
        // A second activity, for a coupon gift.
        val coupon = redeem("c1", "coupon")
        repeat(2) { round ->
            if (round == 1) coupon.run { findViewById<View>(R.id.llRedeemGift)!!.performClick(); settle() }
            coupon.shown<DigitalReceiptInfoDialog>()!!.run { type("ann@example.com", ids = listOf(R.id.etEmail)); tap(R.id.tvAdd) }
            assertEquals(null, coupon.shown<DigitalReceiptInfoDialog>())
        }
        // Recorded calls build up over the whole test, so this counts both activities' orders: 2 +
        // 2.
        assertEquals(4, sentTo(URI(shop.getAwardsUrl()).path).size)
    }

    @Test
    fun anAddressWithAFieldMissingOrAMalformedEmailSendsNothing() {
        val detail = redeem("g1", "physical")
        detail.shown<ReceiptInfoDialog>()!!.tap(R.id.llCreateNewReceiptInfo)
        // The postcode is left empty.
        detail.shown<AddReceiptInfoDialog>()!!.run { type("Bob", "0933", "", "2 Side St"); tap(R.id.tvAdd) }
        // An invalid-address toast is shown and nothing is sent.
        assertEquals(detail.getString(R.string.receipt_info_error_invalid_recipt_info), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), sentTo(list))
        val coupon = redeem("c1", "coupon")
        // This e-mail is refused by the form's check.
        coupon.shown<DigitalReceiptInfoDialog>()!!.run { type("ann@example", ids = listOf(R.id.etEmail)); tap(R.id.tvAdd) }
        assertEquals(coupon.getString(R.string.receipt_info_error_invalid_email), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), sentTo(URI(shop.getAwardsUrl()).path))
        // The form stays open so the e-mail can be corrected.
        assertTrue(coupon.shown<DigitalReceiptInfoDialog>() != null)
    }
}
