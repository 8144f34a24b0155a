package com.alsaria.social.mvvm.view.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.fragment.app.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.user.UserInfoViewModel
import app.viewmodel2.NavigationViewModel.Section
import chat.sticker.SocialChatListFragment
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.alsaria.social.constants.SocialConstants
import com.obtefen.gale.*
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import standin.backend.*
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/** Issue 12 jobs 1-3: the main screen's chat list (refresh, open, delete); the chatroom's image, sticker, reply, unsend and block. */
@RunWith(RobolectricTestRunner::class)
class SocialChatActionsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val social get() = GlobalContext.get().get<SocialConstants>()
    private fun calls(method: String, url: String) = BackendStandIn.store.received.filter { it.method == method && it.path == URI(url).path }
    private fun sent() = calls("POST", social.url1009("c1"))
    private fun sentBody() = assertTrue(waitFor { sent().isNotEmpty() }).let { sent().single().body }
    private fun uploads() = BackendStandIn.store.received.filter { it.header("Content-Type")?.startsWith("multipart/") == true }

    @Before fun boot() = BackendStandIn.useAsDomain(BackendStandIn.start())
    /** The chatroom and sign-up read and write the signed-in user in Realm (x86-64 only). */
    private fun realmOnly() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
    @After fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean) = (System.currentTimeMillis() + 8_000).let { end ->
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }; done() }
    private fun keep(method: String, url: String, json: String) = BackendStandIn.store.answer(ReceivedCall(method, URI(url).path, emptyMap(), emptyMap(), json))
    private fun user(id: String, name: String) = """{"user_id":"$id","username":"$name","login_at":0,"is_official":false,"level":0,"post_count":0,"favorites_count":0,
        "followers_count":0,"comment_count":0,"likes":0,"superlikes":0,"is_followed":false,"review_status":"passed","notif_badge":0,"msg_badge":0,"healing_score":0,"created_at":0}"""
    private fun chat(id: String, name: String, readAt: Long = 0) = """{"chat_id":"$id","user":${user("u2", name)},"updated_at":1700000000,"badge":0,"read_at":$readAt}"""
    private fun <T : Activity> start(intent: Intent, type: Class<T>) = Robolectric.buildActivity(type, intent).setup().visible().get()

    /** The main screen's chats (its chat navigation, e.g. a chat link) while the server holds chat c1 with Mira. */
    private fun openList(): Pair<MainActivity, RecyclerView> {
        realmOnly().also { signUpThroughTheApp() }
        keep("POST", social.url1001(), chat("c1", "Mira"))
        val main = start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        main.mainFragment.mainViewModel.value.selectSection(Section.ChatSection.NormalTab)
        fun page() = main.mainFragment.childFragmentManager.fragments.filterIsInstance<SocialChatListFragment>().singleOrNull()
        assertTrue(waitFor { page()?.view != null })
        val page = page()!!
        return main to page.requireView().findViewById<RecyclerView>(R.id.rvMessage)!!.also { list -> assertTrue(waitFor { list.childCount == 1 }) }
    }

    /** Opens chat c1 with Mira (u2) as Navigator.openChatroom does; it holds one message "Hi there" from [senderId]. */
    private fun openChat(senderId: String = "u2", readAt: Long = 0): FragmentActivity {
        realmOnly()
        keep("PUT", social.url1003("c1"), chat("c1", "Mira", readAt))
        keep("POST", social.url1005("c1"), """{"message_id":"m1","sender":${user(senderId, "X")},"message":"Hi there","type":1,
            "created_at":1700000000,"unsent":false,"reply_deleted":false,"reply_unsent":false}""")
        Navigator.openChatroom(app, "c1")
        return start(shadowOf(app).nextStartedActivity, SocialChatroomActivity::class.java)
            .also { screen -> assertTrue(waitFor { screen.findViewById<View>(R.id.cvTextArea)?.isShown == true }) }
    }

    private fun tapInDialog(screen: FragmentActivity, vararg ids: Int) = ids.forEach { id -> { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .firstNotNullOfOrNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<View>(id)?.takeIf(View::isShown) } }
        .let { find -> assertTrue("dialog row $id", waitFor { find()?.let { it.width > 0 && it.height > 0 } == true }); find()!!.performClick() } }
    /** Long-presses the message and taps [row] of its actions. */
    private fun action(screen: FragmentActivity, row: Int) = screen.findViewById<View>(R.id.cvTextArea)!!
        .also { assertTrue(it.width > 0 && it.height > 0) }.performLongClick().also { tapInDialog(screen, row) }
    /** Taps [id] past the buttons' 500 ms throttles (some count the wall clock, some Robolectric's SystemClock). */
    private fun tap(screen: Activity, id: Int) = Thread.sleep(600).also { ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        screen.findViewById<View>(id)!!.also { assertTrue("$id has a size", it.width > 0 && it.height > 0) }.performClick() }
    /** Taps the image button and answers the photo picker with a small file [name]. */
    private fun pick(screen: Activity, name: String) = File(app.cacheDir, name).apply { writeBytes("\u0089PNG".toByteArray(Charsets.ISO_8859_1) + ByteArray(999)) }.also {
        tap(screen, R.id.ivUploadImage)
        val picker = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_PICK_IMAGES }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(it)))
    }
    @Test fun theMainScreensChatsRefreshAndOpenAChat() {
        val (main, list) = openList()
        keep("POST", social.url1001(), chat("c2", "Noor"))
        val swipe = (list.parent as View).let { generateSequence(it) { v -> v.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first() }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { list.childCount == 2 })
        assertEquals(setOf("Mira", "Noor"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)!!.text.toString() }.toSet())
        list.getChildAt(0).performClick() // the row is the binding's llRoot
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SocialChatroomActivity::class.java.name }
        assertTrue(next.getStringExtra("intent_chat_id") in setOf("c1", "c2"))
    }
    @Test fun deletingAChatAsksFirstThenSendsTheDelete() {
        val list = openList().second
        list.getChildAt(0).performLongClick().also { ShadowLooper.idleMainLooper() }
        assertTrue(calls("PATCH", social.url1003("c1")).isEmpty()) // not before it is confirmed
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tvPositive)!!.performClick()
        assertTrue(waitFor { calls("PATCH", social.url1003("c1")).isNotEmpty() })
    }
    @Test fun pickedImageIsUploadedAndSentAsAnImageMessage() {
        val screen = openChat()
        val file = pick(screen, "cat.png") // picked, then sent with the send button
        tap(screen, R.id.ivSend)
        val body = sentBody()
        assertTrue(String(uploads().single().bytes, Charsets.ISO_8859_1).contains(String(file.readBytes(), Charsets.ISO_8859_1)))
        assertTrue(body, "\"type\":2" in body && Regex("\"medias\":\\[\"[^\"]+\\.png\"]").containsMatchIn(body))
        // A second picture is uploaded too and sent as its own message, under its own name.
        pick(screen, "dog.png").also { tap(screen, R.id.ivSend) }
        assertTrue(waitFor { sent().size == 2 })
        val medias = sent().map { Regex("\"medias\":\\[\"([^\"]+)\"]").find(it.body)!!.groupValues[1] }
        assertTrue("$medias", uploads().size == 2 && medias.distinct().size == 2)
    }
    @Test fun chosenStickerIsSentAsAnImageOfItsFolder() {
        keep("PUT", social.url1015(3), """{"id":"3","name":"Cats","folder":"cats/","folder_url":"http://x/cats/","number":40,"line_url":"http://x/line"}""")
        val screen = openChat()
        val messages = screen.findViewById<View>(R.id.rvChatMessages)!!
        val fullHeight = messages.height.also { assertTrue(it > 0) }
        tap(screen, R.id.ivSticker1)
        val stickers = screen.findViewById<RecyclerView>(R.id.rvStickers)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
        stickers.getChildAt(0).also { assertTrue(it.width > 0 && it.height > 0) }.performClick() // the row is the binding's clRoot
        val body = sentBody() // the file's name is not checked: see the report (padStart)
        assertTrue(body, "\"type\":2" in body && "\"medias\":[\"cats/" in body && "\"message\"" !in body)
        // A tap on the text box closes the stickers: the messages have their full height again.
        tap(screen, R.id.etComment)
        assertTrue(waitFor { messages.height == fullHeight })
    }
    @Test fun replySendsTheRepliedMessageIdAndShowsItAboveTheBox() {
        val screen = openChat().also { action(it, R.id.llReplyMessage) }
        val bar = screen.findViewById<View>(R.id.llReplyMessage)!! // the composer's preview, not a row's
        assertTrue(waitFor { bar.isShown && bar.height > 0 })
        assertEquals("Hi there", bar.findViewById<TextView>(R.id.tvReplyMessageContent)!!.text.toString())
        screen.findViewById<EditText>(R.id.etComment)!!.setText("Hello").also { tap(screen, R.id.ivSend) }
        assertTrue(sentBody().contains("\"reply_message_id\":\"m1\""))
        assertTrue(waitFor { !screen.findViewById<View>(R.id.llReplyMessage)!!.isShown }) // sent: the reply target is cleared
    }
    @Test fun ownMessageIsMarkedReadOnceReadAndItsUnsendReachesTheBackendAfterConfirming() {
        realmOnly().also { signUpThroughTheApp() }
        val screen = openChat(GlobalContext.get().get<UserInfoViewModel>().userDetailInfo!!.userId, readAt = 1700000100) // own message
        // Mira has read it since: the message is marked read.
        assertTrue(waitFor { screen.findViewById<View>(R.id.tvReadMessage)?.isShown == true })
        action(screen, R.id.llUnsendMessage).also { tapInDialog(screen, R.id.tvPositive) }
        assertTrue(waitFor { calls("PATCH", social.url1011("m1")).isNotEmpty() })
        assertTrue(calls("PATCH", social.url1013("m1")).isEmpty()) // unsent, not deleted
    }
    @Test fun blockingThePartnerSendsTheBlockAndClosesTheChat() {
        val screen = openChat().also { tap(it, R.id.ivOptions) }
        tapInDialog(screen, R.id.llBlockUser, R.id.tvPositive)
        assertTrue(waitFor { screen.isFinishing && calls("POST", social.url1018("u2")).isNotEmpty() })
        assertEquals("""{"block":true}""", calls("POST", social.url1018("u2")).single().body)
    }
    @Test fun cancelledReplyIsNotSentAndAGifIsRefused() {
        val screen = openChat().also { action(it, R.id.llReplyMessage); tap(it, R.id.ivCancelReplyMessage) }
        screen.findViewById<EditText>(R.id.etComment)!!.setText("Plain").also { tap(screen, R.id.ivSend) }
        assertTrue(sentBody().let { "\"message\":\"Plain\"" in it && "reply_message_id" !in it })
        // A GIF is refused before upload, with a message; nothing more goes out.
        pick(screen, "cat.gif").also { tap(screen, R.id.ivSend) }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.contains("gif") == true })
        assertTrue(sent().size == 1 && uploads().isEmpty())
    }
}
