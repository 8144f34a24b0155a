package com.obtefen.desla

import androidx.core.os.bundleOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dating.viewmodel.DatingPaymentViewModel
import app.dating2.CommonDialogFragment
import com.android.billingclient.api.Purchase
import app.verify.VerifyCodeFragment
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.google.firebase.messaging.RemoteMessage
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.view.payment.DatingPaymentActivity
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.gale.R
import com.obtefen.gale.notification.FcmService
import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.signUpForDatingThroughTheApp
import com.obtefen.gale.signUpForDatingOnAnotherPhone
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import event2.DeslaEventListener
import event2.DeslaFlowBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.Answer
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.net.URI

/** Issue 14: the company e-mail code step (job 4), subscriptions on unpaid billing (job 5), dating push (job 6 / issue 20 job 1). */
@RunWith(RobolectricTestRunner::class)
class DatingVerifyPayPushJobTest {
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private val received get() = BackendStandIn.store.received

    @Before // the app's start and the dating calls read the signed-in user from Realm (x86-64 only)
    fun boot() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        .also { BackendStandIn.useAsDomain(BackendStandIn.start(8089)) } // HS_BASE's port, where the web pages are

    @After fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        return done()
    }

    /** App sign-up and login; with [dating], also the dating sign-up. */
    private fun signUp(dating: Boolean) = signUpThroughTheApp().also { if (dating) signUpForDatingThroughTheApp() }

    /** Acme, with its e-mail domain, kept in the company list the backend reads. */
    private fun keepCompany() = BackendStandIn.store.answer(ReceivedCall("POST", "/ds1015", emptyMap(), emptyMap(),
        """{"company_id":"co1","name":"Acme Corp","name_simple":"Acme","img":"","tags":["software"],"email_suffix":["corp.example"]}"""))

    /** Taps [v], shown with its size at the screen's width. */
    private fun tap(v: View) = v.also { assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }.performClick()

    /** The verification screen at [qualifiers], [address] typed in its e-mail step and Next tapped. */
    private fun sendAddress(qualifiers: String, address: String): DatingVerifyCharacterActivity {
        RuntimeEnvironment.setQualifiers(qualifiers)
        val screen = Robolectric.buildActivity(DatingVerifyCharacterActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<EditText>(R.id.etEmail)!!.also { tap(it) }.setText(address)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the click throttle
        tap(screen.findViewById(R.id.tvBtnNext)!!)
        return screen
    }

    /** The code step (the e-mail step holds its own error message view). */
    private fun codeStep(screen: DatingVerifyCharacterActivity) = screen.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().single()

    private fun type(screen: DatingVerifyCharacterActivity, digits: String) =
        listOf(R.id.etCodeOne, R.id.etCodeTwo, R.id.etCodeThree, R.id.etCodeFour, R.id.etCodeFive, R.id.etCodeSix)
            .zip(digits.toList()).forEach { (id, d) -> screen.findViewById<EditText>(id)!!.setText(d.toString()) }

    /** The e-mail step's message once shown, and the step. */
    private fun emailError(screen: DatingVerifyCharacterActivity): Pair<TextView, app.verify.VerifyEmailFragment> {
        val step = screen.supportFragmentManager.fragments.filterIsInstance<app.verify.VerifyEmailFragment>().single()
        val message = step.requireView().findViewById<TextView>(R.id.tvVerifyErrorMessage)!!
        assertTrue(waitFor { message.text.isNotEmpty() })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // a frame lays the shown section out
        assertTrue("${message.width}x${message.height}", message.isShown && message.width > 0 && message.height > 0)
        return message to step
    }

    @Test
    fun aKeptCompanysAddressReachesTheCodeStepAndOnlyTheCodeMadeForItVerifies() {
        signUp(dating = true)
        keepCompany()
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            val screen = sendAddress(qualifiers, "ann@corp.example")
            val company = screen.findViewById<TextView>(R.id.tvCompanyName)!!
            assertTrue(qualifiers, waitFor { company.text.toString() == "Acme" && !codeStep(screen).isHidden })
            val code = BackendStandIn.store.verificationCodes.getValue("ann@corp.example")
            val wrong = code.map { ('0' + (it - '0' + 1) % 10) }.joinToString("")
            // An incomplete code sends nothing; a wrong one shows its message and leaves the user on the step.
            type(screen, wrong.take(5))
            repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
            assertFalse(received.any { "\"code\"" in it.body })
            screen.findViewById<EditText>(R.id.etCodeSix)!!.setText(wrong.takeLast(1))
            val message = codeStep(screen).requireView().findViewById<TextView>(R.id.tvVerifyErrorMessage)!!
            val answered = waitFor { message.text.isNotEmpty() }
            // What the code step got and sent, should its message be missing.
            assertTrue("$qualifiers shown=${message.isShown} " + received.filter { it.path.endsWith("/d2004") }
                .map { "$it signed=${it.header("Authorization") != null}" }, answered)
            assertEquals(screen.getString(R.string.login_verify_result_wrong_verify_code), message.text.toString())
            assertFalse(screen.isFinishing)
            // The code made for the address closes the step, and the company is kept on the phone.
            type(screen, code)
            assertTrue(qualifiers, waitFor { screen.isFinishing })
            assertEquals("co1", koin<AuthRepositoryApi>().localDeslaCompanyInfo?.companyId)
            screen.finish(); received.clear()
        }
    }

    @Test
    fun aRefusedEmailShowsItsOwnMessageAndKeepsNext() {
        signUp(dating = true)
        keepCompany()
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            // The server knows no company for this address's domain.
            val screen = sendAddress(qualifiers, "ann@elsewhere.example")
            val (message, step) = emailError(screen)
            assertEquals(screen.getString(R.string.login_verify_result_email_company_not_found), message.text.toString())
            // The refusal is the app's own message, not the network dialog; Next stays for another address.
            assertTrue(step.childFragmentManager.fragments.none { it is CommonDialogFragment })
            val next = screen.findViewById<View>(R.id.tvBtnNext)!!
            assertTrue("${next.width}x${next.height}", next.isShown && next.width > 0 && next.height > 0)
            // Its contact link, shown for this refusal, opens an address on the backend, which answers it with a page.
            tap(step.requireView().findViewById<View>(R.id.tvContactUs)!!)
            val page = shadowOf(screen).nextStartedActivity!!.getStringExtra("intent_url")!!
            assertTrue(page, page.startsWith("${BackendStandIn.url}/") && "<title>" in java.net.URL(page).readText())
            screen.finish()
        }
    }

    @Test
    fun anAddressAnotherUserVerifiedShowsTheInUseMessage() {
        signUp(dating = true)
        keepCompany()
        // Bo verifies bo@corp.example on his phone, with the code made for it.
        val bo = signUpForDatingOnAnotherPhone(signUpOnAnotherPhone("Bo").second, "Bo").second
        sendFromAnotherPhone(bo, "POST", "/d2004", """{"email":"bo@corp.example"}""")
        sendFromAnotherPhone(bo, "PATCH", "/d2004", """{"code":"${BackendStandIn.store.verificationCodes.getValue("bo@corp.example")}"}""")
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            val screen = sendAddress(qualifiers, "bo@corp.example")
            val (message, step) = emailError(screen)
            assertEquals(screen.getString(R.string.login_verify_result_email_in_use), message.text.toString())
            assertFalse(step.requireView().findViewById<View>(R.id.tvContactUs)!!.isShown) // only for an unknown company
            assertTrue(codeStep(screen).isHidden)
            screen.finish()
        }
    }

    @Test
    fun aProfileReadFailingAfterTheCodeKeepsTheUserOnTheCodeStep() {
        signUp(dating = true)
        keepCompany()
        val screen = sendAddress("w360dp-h800dp", "ann@corp.example")
        assertTrue(waitFor { !codeStep(screen).isHidden })
        // The code is accepted, but the profile read after it fails (no input makes the server refuse it).
        BackendStandIn.store.answerFirst = { if (it.method == "GET" && it.path.endsWith("/d2002")) Answer(500, "{}") else null }
        type(screen, BackendStandIn.store.verificationCodes.getValue("ann@corp.example"))
        assertTrue(waitFor { codeStep(screen).requireView().findViewById<View>(R.id.tvVerifyErrorMessage)!!.visibility == View.VISIBLE })
        assertFalse(screen.isFinishing)
        assertFalse(codeStep(screen).isHidden)
        assertEquals("", screen.findViewById<EditText>(R.id.etCodeOne)!!.text.toString())
        assertNotEquals("co1", koin<AuthRepositoryApi>().localDeslaCompanyInfo?.companyId)
    }

    @Test
    fun serversProductsAreShownAndAPurchaseOnUnpaidBillingLeavesTheUserUnpaid() {
        val path = URI(koin<DeslaConstants>().iapProductsUrl(koin<dating.profile.DatingRepository>().serviceId)).path
        BackendStandIn.store.answer(ReceivedCall("PUT", path, emptyMap(), emptyMap(), """{"campaign":[],"products":[
            {"product_id":"vip_m","type":"auto-renew","campaign_type":"monthly"},
            {"product_id":"vip_y","type":"auto-renew","campaign_type":"yearly"}]}"""))
        val screen = Robolectric.buildActivity(DatingPaymentActivity::class.java).setup().get()
        fun shown(id: Int) = screen.findViewById<View>(id)!!.isShown
        assertTrue(waitFor { shown(R.id.clProductArea) })
        // Yearly and monthly: both cards and the divider between them.
        assertTrue(shown(R.id.llFirstProduct) && shown(R.id.llSecondProduct) && shown(R.id.view))
        val sentBefore = received.size
        val card = screen.findViewById<View>(R.id.llSecondProduct)!!
        assertTrue(waitFor { card.height > 0 }) // the card shows with its size once laid out
        card.performClick()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        // Billing found no product details and sold nothing: no receipt goes out, no purchase is kept
        // (isVip() is no measure here: this Nstation build counts everyone as VIP).
        assertEquals(sentBefore, received.size)
        val desla = koin<dating.profile.DatingRepository>()
        assertTrue(desla.activePurchase == null && desla.pendingPurchase == null)
    }

    @Test
    fun aReceiptTheServerRefusesShowsNoSuccessAndAVerifiedOneShowsTheSubscriptionsSuccess() {
        signUp(dating = true)
        val screen = Robolectric.buildActivity(DatingPaymentActivity::class.java).setup().get()
        val success = screen.getString(R.string.payment_subscription_success)
        fun successShown() = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>()
            .any { it.isAdded && it.dialog?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == success }
        // What billing hands on once a purchase is made (billing itself sells nothing under the host).
        val purchase = Purchase("""{"productId":"vip_m","purchaseToken":"t1","purchaseState":1}""", "")
        screen.getViewModel<DatingPaymentViewModel>().verifyReceipt(listOf(purchase))
        assertTrue(waitFor { received.any { it.path.endsWith("/ds1025") && "\"t1\"" in it.body } })
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        assertFalse(successShown())
        // Only this test lets the server verify the receipt.
        BackendStandIn.store.answerFirst = { if (it.path.endsWith("/ds1025")) Answer(200, "{}") else null }
        screen.getViewModel<DatingPaymentViewModel>().verifyReceipt(listOf(purchase))
        assertTrue(waitFor { successShown() })
    }

    @Test
    fun datingPushReachesTheDatingWorkerWhichPublishesTheChatAndToastsTheMessage() {
        val chats = mutableListOf<Pair<String, String>>()
        val owner = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        DeslaFlowBus.initListener(object : DeslaEventListener {
            override fun onUserUpdated(user: com.obtefen.desla.mvvm.model.data.DatingUser) {}
            override fun onChatUpdated(chatId: String, userName: String) { chats += chatId to userName }
        }, owner)
        // A new-message push as FCM hands it over: text by localization key with the sender's name.
        val push = bundleOf("gcm.n.e" to "1", "gcm.n.body_loc_key" to "desla_new_message", "gcm.n.body_loc_args" to "[\"Leo\"]",
            "event" to "desla_new_message", "desla_chat_id" to "dc5")
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        assertTrue(waitFor { chats == listOf("dc5" to "Leo") })
        val text = RuntimeEnvironment.getApplication().getString(R.string.desla_notification_new_message, "Leo")
        assertTrue(waitFor { ShadowToast.showedToast(text) })
    }
}
