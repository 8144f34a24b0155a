/*
 * Exercises the megaphone chat and form screens, the push handler and the main screen's chat list
 * under Robolectric against BackendStandIn, which boot starts before each test and makes the app's
 * domain. Tests first seed server answers with store, which hands answer a PUT call holding the
 * JSON for a URL's path. They then open screens from deep-link or plain intents and pump the main
 * looper through waitFor until a condition holds. Compose screens are read from semantics trees
 * found by walking the view hierarchy for RootForTest views, and classic screens through
 * findViewById. Sent requests are checked in the server's received calls.
 */
package com.alsaria.megaphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import app.di4.KoinAppHolder
import com.alsaria.megaphone.compose.ui.classic.FormActivity
import com.alsaria.megaphone.constants.MpConstants
import com.alsaria.megaphone.deeplink.MpDeepLink
import com.alsaria.shop.constants.ShopConstants
import com.google.firebase.messaging.RemoteMessage
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.notification.FcmService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.net.URI

/** Issue 17: the megaphone chatroom (job 1), a form (job 2), the chat list (job 3) and the megaphone push (job 4). */
@RunWith(RobolectricTestRunner::class)
class MegaphoneJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the URL builder is taken from Koin each time, after the app's start has filled
     * the global context.
     */
    private val mp get() = GlobalContext.get().get<MpConstants>()
    /**
     * Recomputed on each read, so waitFor sees POSTs that arrive while it polls.
     */
    private val posts get() = BackendStandIn.store.received.filter { it.method == "POST" }

    /**
     * assumeTrue throws when the check fails, so the server starts only on the architectures where
     * the test runs.
     */
    @Before // the megaphone calls read their token from the signed-in user in Realm (x86-64 only)
    fun boot() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        .also { BackendStandIn.useAsDomain(BackendStandIn.start()) }

    @After fun stop() = BackendStandIn.stop()

    /**
     * Polls the condition, idling the main looper and sleeping 30 ms between checks, for up to 5
     * s.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        // Checks once more after the loop, so a success in the last round still counts; on timeout
        // it answers false for the caller to assert.
        return done()
    }

    /**
     * Only the URL's path is kept, so any query in the URL plays no part in the match.
     */
    private fun store(url: String, json: String) =
        BackendStandIn.store.answer(ReceivedCall("PUT", URI(url).path, emptyMap(), emptyMap(), json))

    /** Chat c1 with the company Acme, opened as the app's deep link opens it. */
    private fun openChat(): Activity {
        // Stored before the screen opens, so the chat's first detail load finds Acme.
        store(mp.getChatDetailUrl("c1"), """{"chat_id":"c1","last_seen_at":null,"receiver":{"user_id":"co1",
            "name":"Acme"},"sender_id":"me","unread_count":1,"status":"open"}""")
        val intent = MpDeepLink.goMpChatsWithChatId(app, bundleOf("chat_id" to "c1"))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Form [id] with one short-answer question, open until [endAt]; opened as the chatroom opens it. */
    private fun openForm(id: String, required: Boolean, endAt: String): Activity {
        // required and endAt let callers reach the validation paths: an empty required answer, or
        // an end already past.
        store(mp.getFormUrl(id), """{"reward":5,"title":"Team survey","form_id":"$id","end_at":"$endAt",
            "description":"Tell us","created_at":"2026-12-01T10:00:00Z","banner_url":"","questions":[{"description":
            "Favourite colour?","question_id":"q1","required":$required,"type":"short_answer"}]}""")
        val intent = Intent(app, FormActivity::class.java).putExtra("intent_form_id", id)
        val screen = Robolectric.buildActivity(FormActivity::class.java, intent).setup().get()
        // Waits until the question is drawn, so callers act on a loaded form.
        assertTrue(waitFor { "Favourite colour?" in texts(screen.window.decorView) })
        return screen
    }

    /** The Compose nodes under [v], as accessibility sees them. */
    private fun nodes(v: View): List<SemanticsNode> = (if (v is RootForTest) tree(v.semanticsOwner.rootSemanticsNode) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first, listing each node before its children.
     */
    private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::tree)

    private fun texts(root: View) = nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Scrolls the form to its confirm button and taps it. */
    private fun confirm(screen: Activity) {
        // Scrolls the first scrollable node to item 1, then idles the looper once so the confirm
        // button is in the tree before the search.
        nodes(screen.window.decorView).firstNotNullOf { it.config.getOrNull(SemanticsActions.ScrollToIndex) }.action!!(1)
        ShadowLooper.idleMainLooper()
        // first throws when no node carries the confirm text, which fails the test.
        nodes(screen.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty()
            .any { it.text == app.getString(R.string.form_confirm) } }.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    @Config(qualifiers = "h2000dp") // the rebuilt layout stacks its controls in one column
    fun chatroomShowsTheCompanyAndSendsTypedText() {
        val screen = openChat()
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == "Acme" })
        screen.findViewById<EditText>(R.id.etComment)!!.setText("  see you  ")
        screen.findViewById<View>(R.id.ivSend)!!.performClick()
        val send = URI(mp.getChatMembersUrl("c1")).path
        assertTrue(waitFor { posts.any { it.path == send } })
        val body = posts.last { it.path == send }.body
        // The field was filled with spaces around the words, so this also checks that the text is
        // trimmed before sending.
        assertTrue(body, "\"text\":\"see you\"" in body && "\"type\":1" in body)
        // The chat's messages the server holds (their address found by the first load) show on reopening.
        val messages = BackendStandIn.store.received.first { it.method == "GET" && "count" in it.query }.path
        BackendStandIn.store.answer(ReceivedCall("PUT", messages, emptyMap(), emptyMap(), """{"data":[{"message_id":"m1",
            "chat_id":"c1","sender":{"user_id":"co1","name":"Acme"},"type":1,"status":"sent","is_broadcast":false,
            "created_at":"2026-12-16T10:00:00Z","body":"Welcome aboard"}],"next":""}"""))
        // A second chatroom loads again and picks up the stored messages.
        val again = openChat()
        fun shown(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        assertTrue(waitFor { "Welcome aboard" in shown(again.window.decorView) })
    }

    @Test
    fun formSendsTheTypedAnswer() {
        val screen = openForm("f1", required = true, endAt = "2099-01-01T00:00:00Z")
        // The form has one question, so the first node that accepts text is its answer field.
        nodes(screen.window.decorView).firstNotNullOf { it.config.getOrNull(SemanticsActions.SetText) }.action!!(AnnotatedString("Blue"))
        confirm(screen)
        assertTrue(waitFor { posts.isNotEmpty() })
        assertEquals(URI(mp.getFormUrl("f1")).path, posts.single().path)
        // The exact body, so no other question or field may be sent.
        assertEquals("""{"answers":[{"question_id":"q1","text_input":"Blue"}]}""", posts.single().body)
    }

    @Test
    fun pushForTheOpenChatReloadsItAndToastsTheMessage() {
        openChat()
        val info = URI(mp.getChatDetailUrl("c1")).path
        fun infoGets() = BackendStandIn.store.received.count { it.method == "GET" && it.path == info }
        // Opening the chat fetches its detail once; the push must cause the second fetch.
        assertTrue(waitFor { infoGets() == 1 })
        // The notification body becomes the toast text, and event and chat_id name the open chat
        // c1.
        val push = Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.body", "Acme: new message")
            putString("event", "megaphone_new_message"); putString("chat_id", "c1")
        }
        // The service is created directly and handed the message, as the push library would.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        assertTrue(waitFor { infoGets() == 2 })
        assertTrue(waitFor { ShadowToast.showedToast("Acme: new message") })
    }

    @Test
    fun blankTextEmptyRequiredAnswerAndExpiredFormSendNothing() {
        val chat = openChat()
        // Only spaces: trimmed, this leaves nothing, and the final check expects no POST.
        chat.findViewById<EditText>(R.id.etComment)!!.setText("   ")
        chat.findViewById<View>(R.id.ivSend)!!.performClick()
        // A required question left empty: the screen names the problem instead of sending.
        val form = openForm("f2", required = true, endAt = "2099-01-01T00:00:00Z")
        confirm(form)
        assertTrue(waitFor { app.getString(R.string.form_required) in texts(form.window.decorView) })
        // A form past its end: the expiry dialog instead of sending.
        confirm(openForm("f3", required = false, endAt = "2020-01-01T00:00:00Z"))
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(R.string.form_due) in texts(it) } == true })
        // Waits the full 5 s and passes only if none of the three cases sent a POST.
        assertFalse(waitFor { posts.isNotEmpty() })
    }

    @Test
    fun chatsTabOfTheMainScreenListsTheCompanyChats() {
        signUpThroughTheApp()
        // Skips views that are not shown, because hidden tabs would otherwise still answer their
        // texts.
        fun shown(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        /** The main screen, opened on a tap of its bottom bar's third tab (the chats): waits for [text] there. */
        fun chatsTabShows(text: String): Boolean {
            // A fresh main screen on each call, so it loads the answers stored just before.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            val bar = main.findViewById<View>(R.id.bottomNavigationView)!!
            // x at 2.5 quarters of the bar's width is the middle of the third of four equal tabs:
            // on a 400 px bar, 250 lies inside the third tab's 200 to 300.
            fun tap(action: Int) = android.view.MotionEvent.obtain(0, 0, action, bar.width * 2.5f / 4, bar.height / 2f, 0)
            bar.dispatchTouchEvent(tap(android.view.MotionEvent.ACTION_DOWN)); bar.dispatchTouchEvent(tap(android.view.MotionEvent.ACTION_UP))
            // Each round also advances the looper's clock by 20 ms, so timed work on the screen
            // can run.
            return waitFor { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); text in shown(main.window.decorView) }
        }
        // The shop's missions kept, no chat yet: the page says so (issue 44: the missions answered it).
        store(KoinAppHolder.koinApp.koin.get<ShopConstants>().getStoreUrl(), """{"newbie":{"title":"Starter tasks","missions":[]}}""")
        assertTrue(chatsTabShows(app.getString(R.string.mp_chat_list_empty)))
        // A chat list holding one chat with Acme, answered at the megaphone base URL.
        store(mp.getBaseUrl(), """{"data":[{"chat_id":"c1","last_message":null,"last_seen_at":null,"receiver":{"user_id":"co1",
            "name":"Acme"},"sender_id":"me","unread_count":2,"status":"open"}],"next":""}""")
        assertTrue(chatsTabShows("Acme"))
    }
}
