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
import com.alsaria.social.mvvm.view.profile.SocialUserProfileActivity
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

/**
 * Issue 12 jobs 1-3 and issue 55: the main screen's chat list (refresh, open, leave), a chat opened from a profile's
 * Message; the chatroom's messages (text, image, sticker, reply, delete, unsend) and block, the backend stand-in
 * keeping the chats from what the phones send (the partner's from another phone).
 */
@RunWith(RobolectricTestRunner::class)
class SocialChatActionsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val social get() = GlobalContext.get().get<SocialConstants>()
    private lateinit var ann: String
    private lateinit var chatId: String
    private fun calls(method: String, url: String) = BackendStandIn.store.received.filter { it.method == method && it.path == URI(url).path }
    /** The messages Ann's app sent to the chat. */
    private fun sent() = calls("POST", social.url1009(chatId)).filter { it.header("Authorization") != mira.second }
    private fun sentBody() = assertTrue(waitFor { sent().isNotEmpty() }).let { sent().single().body }
    private fun uploads() = BackendStandIn.store.received.filter { it.header("Content-Type")?.startsWith("multipart/") == true }

    @Before fun boot() = BackendStandIn.useAsDomain(BackendStandIn.start())
    /** Ann signs up through the app, whose chats read and write the signed-in user in Realm (x86-64 only). */
    private fun signIn() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        signUpThroughTheApp()
        ann = GlobalContext.get().get<UserInfoViewModel>().userDetailInfo!!.userId
    }
    @After fun stop() = BackendStandIn.stop()

    /** Lets the main looper and the app's background work run, 8 s at most (counted in steps: the looper's idling moves the clock). */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(260) { if (done()) return true; ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        return done()
    }
    /** [name], on another phone, opens a chat with Ann and writes [text] there (none: nothing); answers the chat's id, that phone's session and [name]'s id. */
    private fun writesToAnn(name: String, text: String?): Triple<String, String, String> {
        val (id, session) = signUpOnAnotherPhone(name)
        val chat = openChatFromAnotherPhone(session, ann)
        text?.let { sendFromAnotherPhone(session, "POST", URI(social.url1009(chat)).path, """{"type":1,"message":"$it"}""") }
        return Triple(chat, session, id)
    }
    private lateinit var mira: Triple<String, String, String>
    private fun keep(method: String, url: String, json: String) = BackendStandIn.store.answer(ReceivedCall(method, URI(url).path, emptyMap(), emptyMap(), json))
    private fun <T : Activity> start(intent: Intent, type: Class<T>) = Robolectric.buildActivity(type, intent).setup().visible().get()

    /** The main screen's chats page (its chat navigation, e.g. a chat link) once it lists [rows] chats. */
    private fun chatList(rows: Int): Pair<MainActivity, RecyclerView> {
        val main = start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        main.mainFragment.mainViewModel.value.selectSection(Section.ChatSection.NormalTab)
        fun page() = main.mainFragment.childFragmentManager.fragments.filterIsInstance<SocialChatListFragment>().singleOrNull()
        assertTrue(waitFor { page()?.view != null })
        val page = page()!!
        return main to page.requireView().findViewById<RecyclerView>(R.id.rvMessage)!!.also { list -> assertTrue(waitFor { list.childCount == rows }) }
    }
    /** The list read again, as its pull to refresh does. */
    private fun refresh(list: RecyclerView) {
        val swipe = (list.parent as View).let { generateSequence(it) { v -> v.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first() }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)!!.text.toString() }.toSet()

    /** Ann's list while Mira has written to her. */
    private fun openList(): Pair<MainActivity, RecyclerView> {
        signIn()
        mira = writesToAnn("Mira", "Hi there")
        chatId = mira.first
        return chatList(1)
    }

    /** Opens the chat as Navigator.openChatroom does; Mira has written "Hi there" there ([text] null: nothing). */
    private fun openChat(text: String? = "Hi there"): FragmentActivity {
        signIn()
        mira = writesToAnn("Mira", text)
        chatId = mira.first
        return openChatroom(messages = text != null)
    }
    /** The chatroom once shown, with its messages if [messages]. */
    private fun openChatroom(messages: Boolean = true): FragmentActivity {
        Navigator.openChatroom(app, chatId)
        return start(shadowOf(app).nextStartedActivity, SocialChatroomActivity::class.java)
            .also { screen -> assertTrue(waitFor { screen.findViewById<View>(R.id.etComment)?.isShown == true &&
                (!messages || screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!.childCount > 0) }) }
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
        val noor = writesToAnn("Noor", "Hello").first
        refresh(list)
        assertTrue(waitFor { list.childCount == 2 })
        assertEquals(setOf("Mira", "Noor"), names(list))
        list.getChildAt(0).performClick() // the row is the binding's llRoot
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SocialChatroomActivity::class.java.name }
        assertTrue(next.getStringExtra("intent_chat_id") in setOf(chatId, noor))
    }
    /** Issue 55: at 320 and then 360 dp, a chat left (after confirming) is gone from the list read again. */
    @Test fun leavingAChatAsksFirstThenTakesItOffTheListReadAgain() {
        signIn()
        mira = writesToAnn("Mira", "Hi there")
        val chats = mapOf("Mira" to mira.first, "Noor" to writesToAnn("Noor", "Hello").first)
        for ((left, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val list = chatList(2 - left).second
            val name = chats.keys.elementAt(left)
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == name }
                .also { assertTrue(qualifiers, it.width > 0 && it.height > 0) }.performLongClick().also { ShadowLooper.idleMainLooper() }
            assertTrue(calls("PATCH", social.url1003(chats.getValue(name))).isEmpty()) // not before it is confirmed
            ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tvPositive)!!.performClick()
            assertTrue(waitFor { calls("PATCH", social.url1003(chats.getValue(name))).isNotEmpty() })
            refresh(list)
            assertTrue(qualifiers, waitFor { names(list) == chats.keys.drop(left + 1).toSet() })
        }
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
        val body = sentBody() // the first sticker is its folder's 01.png
        assertTrue(body, "\"type\":2" in body && "\"medias\":[\"cats/01.png\"]" in body && "\"message\"" !in body)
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
        val read = org.json.JSONArray(sendFromAnotherPhone(mira.second, "GET", URI(social.url1005(chatId)).path)) // as Mira's phone reads the chat
        val replied = (0 until read.length()).map { read.getJSONObject(it) }.single { it.getString("message") == "Hi there" }.getString("message_id")
        assertTrue(sentBody().contains("\"reply_message_id\":\"$replied\""))
        assertTrue(waitFor { !screen.findViewById<View>(R.id.llReplyMessage)!!.isShown }) // sent: the reply target is cleared
    }
    @Test fun ownMessageIsMarkedReadOnceReadAndItsUnsendReachesTheBackendAfterConfirming() {
        val first = openChat(text = null)
        first.findViewById<EditText>(R.id.etComment)!!.setText("Hi there").also { tap(first, R.id.ivSend) }
        assertTrue(waitFor { sent().isNotEmpty() })
        // Mira reads the chat on her phone: the message, shown again, is marked read.
        sendFromAnotherPhone(mira.second, "PATCH", URI(social.url1007(chatId)).path, "1")
        first.finish()
        val screen = openChatroom()
        assertTrue(waitFor { screen.findViewById<View>(R.id.tvReadMessage)?.isShown == true })
        action(screen, R.id.llUnsendMessage).also { tapInDialog(screen, R.id.tvPositive) }
        fun patched(url: String) = BackendStandIn.store.received.filter { it.method == "PATCH" && it.path.startsWith(URI(url).path) }
        assertTrue(waitFor { patched(social.url1011("")).isNotEmpty() })
        assertTrue(patched(social.url1013("")).isEmpty()) // unsent, not deleted
    }
    @Test fun blockingThePartnerSendsTheBlockAndClosesTheChat() {
        val screen = openChat().also { tap(it, R.id.ivOptions) }
        tapInDialog(screen, R.id.llBlockUser, R.id.tvPositive)
        assertTrue(waitFor { screen.isFinishing && calls("POST", social.url1018(mira.third)).isNotEmpty() })
        assertEquals("""{"block":true}""", calls("POST", social.url1018(mira.third)).single().body)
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
    /** Issue 55: at 320 and 360 dp, Message on Mira's profile opens the chat with her, the same kept chat the second time, and it is listed. */
    @Test fun messageOnAProfileOpensTheChatWithThatUserAndListsIt() {
        signIn()
        val (miraId, session) = signUpOnAnotherPhone("Mira")
        mira = Triple("", session, miraId)
        val opened = mutableSetOf<String>()
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator.openUserProfile(host, miraId)
            val profile = start(shadowOf(host).nextStartedActivity, SocialUserProfileActivity::class.java)
            assertTrue(waitFor { profile.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == "Mira" })
            tap(profile, R.id.llMessage)
            lateinit var next: Intent
            assertTrue(waitFor { generateSequence { shadowOf(profile).nextStartedActivity }
                .firstOrNull { it.component?.className == SocialChatroomActivity::class.java.name }?.also { next = it } != null })
            chatId = next.getStringExtra("intent_chat_id")!!.also { opened += it }
            val room = start(next, SocialChatroomActivity::class.java)
            assertTrue(qualifiers, waitFor { room.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == "Mira" })
            assertEquals(setOf("Mira"), names(chatList(1).second))
        }
        assertEquals(1, opened.size)
    }

    /** The room's row showing [text]. */
    private fun rowOf(screen: Activity, text: String): View? = screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvMessageContent)?.let { t -> t.isShown && t.text.toString() == text } == true } }

    /** Issue 55: two texts and a picture sent show in the room read again (320 dp); one deleted and one unsent show so when it is read again (360 dp). */
    @Test fun sentTextsAndAPictureShowInTheRoomReadAgainAndADeleteAndAnUnsendShowSo() {
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val first = openChat(text = null)
        for ((n, text) in listOf("one", "two").withIndex()) {
            first.findViewById<EditText>(R.id.etComment)!!.setText(text).also { tap(first, R.id.ivSend) }
            assertTrue(waitFor { sent().size == n + 1 })
        }
        pick(first, "cat.png").also { tap(first, R.id.ivSend) }
        assertTrue(waitFor { sent().size == 3 })
        first.finish()
        val again = openChatroom()
        assertTrue(waitFor { rowOf(again, "one") != null && rowOf(again, "two") != null })
        fun picture(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.cvImageArea)?.takeIf(View::isShown) } }
        assertTrue(picture(again).single().let { it.width > 0 && it.height > 0 })
        for ((text, row) in listOf("one" to R.id.llDeleteMessage, "two" to R.id.llUnsendMessage)) {
            rowOf(again, text)!!.findViewById<View>(R.id.cvTextArea)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performLongClick()
            tapInDialog(again, row, R.id.tvPositive)
            assertTrue(text, waitFor { rowOf(again, text) == null })
        }
        again.finish()
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val third = openChatroom()
        val list = third.findViewById<RecyclerView>(R.id.rvChatMessages)!!
        // The picture and the unsent message's notice; the deleted one is gone.
        assertTrue(waitFor { list.childCount == 2 && picture(third).size == 1 })
        assertTrue((0 until 2).any { list.getChildAt(it).findViewById<View>(R.id.llUnsendMessage)!!.let { v -> v.isShown && v.height > 0 } })
        assertEquals(null, rowOf(third, "one") ?: rowOf(third, "two"))
    }
}
