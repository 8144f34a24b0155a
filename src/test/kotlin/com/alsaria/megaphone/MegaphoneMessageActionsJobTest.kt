package com.alsaria.megaphone

import android.app.Activity
import android.content.*
import android.net.Uri
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.fragment.app.*
import androidx.viewpager2.widget.ViewPager2
import app.dialog3.*
import com.alsaria.auth.constants.AuthConstants
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.megaphone.constants.MpConstants
import com.alsaria.megaphone.deeplink.MpDeepLink
import com.obtefen.gale.R
import com.obtefen.gale.signUpThroughTheApp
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

/** Issue 17, job 1: the chatroom's image sending and its message actions (reply, copy, delete, unsend, viewer, company info). */
@RunWith(RobolectricTestRunner::class)
class MegaphoneMessageActionsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val mp get() = GlobalContext.get().get<MpConstants>()
    private fun calls(method: String, url: String) = BackendStandIn.store.received.filter { it.method == method && it.path == URI(url).path }
    private fun upload() = calls("POST", mp.getTermsUrl())
    private fun sent() = calls("POST", mp.getChatMembersUrl("c1"))

    @Before // the megaphone calls read their token from the signed-in user in Realm (x86-64 only)
    fun boot() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")).also { BackendStandIn.useAsDomain(BackendStandIn.start()) }
    @After fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        return done()
    }

    private fun store(url: String, json: String) = BackendStandIn.store.answer(ReceivedCall("PUT", URI(url).path, emptyMap(), emptyMap(), json))

    private fun message(id: String, from: String, type: Int, body: String? = null, urls: List<String> = emptyList()) =
        """{"message_id":"$id","chat_id":"c1","sender":{"user_id":"$from","name":"Acme"},"type":$type,"status":"sent","is_broadcast":false,
        "created_at":"2026-12-16T10:00:00Z","body":${body?.let { "\"$it\"" }},"medias":[${urls.joinToString { """{"url":"$it","type":1}""" }}]}"""

    /** Chat c1 with the company Acme (user co1) holding [messages], opened as the app's deep link opens it. */
    private fun openChat(vararg messages: String): FragmentActivity {
        store(mp.getChatDetailUrl("c1"), """{"chat_id":"c1","receiver":{"user_id":"co1","name":"Acme"},"sender_id":"me","unread_count":0,"status":"open"}""")
        if (messages.isNotEmpty()) store(mp.getChatMembersUrl("c1"), """{"data":[${messages.joinToString()}],"next":""}""")
        val intent = MpDeepLink.goMpChatsWithChatId(app, bundleOf("chat_id" to "c1"))
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().visible().get()
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == "Acme" })
        return screen
    }

    private inline fun <reified D : Fragment> shown(screen: FragmentActivity): D {
        assertTrue(waitFor { screen.supportFragmentManager.fragments.filterIsInstance<D>().lastOrNull()?.view != null })
        return screen.supportFragmentManager.fragments.filterIsInstance<D>().last()
    }

    /** Long-presses the shown message's text and taps [row] of the actions sheet. */
    private fun action(screen: FragmentActivity, row: Int): MessageActionsDialog {
        assertTrue(waitFor { screen.findViewById<View>(R.id.cvTextArea)?.isShown == true })
        screen.findViewById<View>(R.id.cvTextArea)!!.performLongClick()
        return shown<MessageActionsDialog>(screen).also { it.requireView().findViewById<View>(row)!!.performClick() }
    }

    private fun confirm(screen: FragmentActivity) = shown<CommonDialog>(screen).requireView().findViewById<View>(R.id.tvPositive)!!.performClick()

    /** Taps the image button and answers the photo picker with [file]. */
    private fun pick(screen: Activity, file: File) {
        Thread.sleep(600) // past the button's 500 ms throttle (it counts the wall clock)
        screen.findViewById<View>(R.id.ivUploadImage)!!.performClick()
        val picker = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_PICK_IMAGES }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The texts shown under [v]. */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(name: String, size: Int) = File(app.cacheDir, name).apply { writeBytes("\u0089PNG".toByteArray(Charsets.ISO_8859_1) + ByteArray(size)) }

    @Test
    fun pickedImageIsUploadedAndSentAsAnImageMessage() {
        signUpThroughTheApp() // the signed-in megaphone user sends it
        val screen = openChat()
        // A comment typed before the image is picked stays in the box, to be sent on its own.
        val box = screen.findViewById<EditText>(R.id.etComment)!!.apply { setText("See this") }
        assertTrue("${box.width}x${box.height}", box.isShown && box.width > 0 && box.height > 0)
        val file = png("cat.png", 1000).also { pick(screen, it) }
        assertTrue(waitFor { sent().isNotEmpty() })
        assertEquals("See this", box.text.toString())
        // The picked file goes up as the part "file"; the message carries the media id the server gave it.
        val part = String(upload().single().bytes, Charsets.ISO_8859_1)
        assertTrue(part, "name=\"file\"" in part && "image/png" in part && String(file.readBytes(), Charsets.ISO_8859_1) in part)
        val id = Regex("""\{"type":2,"media_ids":\["(\d+)"]}""").matchEntire(sent().single().body)!!.groupValues[1]
        assertTrue(BackendStandIn.store.answer(ReceivedCall("GET", "/files/$id", emptyMap(), emptyMap(), "")).bytes.contentEquals(file.readBytes()))
        // Sent, it shows in the chat (issue 44).
        assertTrue(waitFor { screen.findViewById<View>(R.id.cvImageArea)?.isShown == true })
    }

    @Test
    fun replySendsTheRepliedMessageId() {
        signUpThroughTheApp() // the signed-in megaphone user sends it
        val screen = openChat(message("m1", "co1", 1, "Hello there"))
        action(screen, R.id.llReplyMessage)
        val bar = screen.findViewById<ViewGroup>(R.id.llReplyMessage)!! // the composer's preview, not the list's
        assertEquals("Hello there", bar.findViewById<TextView>(R.id.tvReplyMessageContent)!!.text.toString())
        screen.findViewById<EditText>(R.id.etComment)!!.setText("Hi")
        screen.findViewById<View>(R.id.ivSend)!!.performClick()
        assertTrue(waitFor { sent().isNotEmpty() })
        assertEquals("""{"type":1,"text":"Hi","reply_to_message_id":"m1"}""", sent().single().body)
        assertTrue(waitFor { screen.findViewById<View>(R.id.llReplyMessage)!!.visibility == View.GONE }) // sent: reply target cleared
        // The reply shows in the chat, quoting the message it replies to (issue 44).
        assertTrue(waitFor { texts(screen.findViewById<View>(R.id.rvChatMessages)!!).let { "Hi" in it && it.count { t -> t == "Hello there" } == 2 } })
    }

    @Test
    fun ownTextMessageShowsOnlyItsBubbleWithItsTime() {
        signUpThroughTheApp()
        val screen = openChat(message("m2", GlobalContext.get().get<AuthRepositoryApi>().getLocalMegaphoneUserInfo()!!.userId, 1, "Oops"))
        assertTrue(waitFor { screen.findViewById<View>(R.id.cvTextArea)?.isShown == true })
        val shown = texts(screen.findViewById<View>(R.id.rvChatMessages)!!)
        assertTrue(shown.toString(), "Oops" in shown)
        // Not the parts of another state: the unsent note, a reply, an image's count, the read mark before it is read.
        val others = listOf(R.string.chatroom_reply_unknown, R.string.mp_message_read).map { app.getString(it) } + listOf("Unsend message", "replied", "images", "null")
        assertTrue(shown.toString(), shown.none { text -> others.any { it in text } })
        val bubble = screen.findViewById<View>(R.id.cvTextArea)!!
        assertTrue("${bubble.width}x${bubble.height}", bubble.width > 0 && bubble.height > 0)
    }

    @Test
    fun copyPutsTheMessageTextOnTheClipboard() {
        action(openChat(message("m1", "co1", 1, "Call 555-0100")), R.id.llCopyMessage)
        assertEquals("Call 555-0100", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteAndUnsendOfOwnMessageReachTheBackend() {
        signUpThroughTheApp() // own messages (sender = the signed-in megaphone user) may be deleted
        val screen = openChat(message("m2", GlobalContext.get().get<AuthRepositoryApi>().getLocalMegaphoneUserInfo()!!.userId, 1, "Oops"))
        val sheet = action(screen, R.id.llDeleteMessage)
        confirm(screen)
        assertTrue(waitFor { calls("PATCH", mp.getMessageDetailUrl("m2")).isNotEmpty() })
        // The sheet never shows its unsend row; the screen's unsend handler is run as that row would run it.
        sheet.onUnsend!!(sheet.message!!)
        confirm(screen)
        assertTrue(waitFor { calls("PATCH", mp.getMessageShareUrl("m2")).isNotEmpty() })
    }

    /** Issue 62: of Ann's two texts sent at 320 dp, the one she deletes is gone from the chat read again at 360 dp. */
    @Test
    fun deletedOwnMessageIsGoneWhenTheChatIsReadAgain() {
        signUpThroughTheApp()
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val first = openChat()
        for ((n, text) in listOf("Oops", "Hi").withIndex()) {
            first.findViewById<EditText>(R.id.etComment)!!.setText(text)
            Thread.sleep(600); first.findViewById<View>(R.id.ivSend)!!.performClick() // past the button's throttle
            assertTrue(waitFor { sent().size == n + 1 })
        }
        fun rowOf(screen: FragmentActivity, text: String) = screen.findViewById<ViewGroup>(R.id.rvChatMessages)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvMessageContent)?.let { t -> t.isShown && t.text.toString() == text } == true } }
        assertTrue(waitFor { rowOf(first, "Oops") != null })
        rowOf(first, "Oops")!!.findViewById<View>(R.id.cvTextArea)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performLongClick()
        shown<MessageActionsDialog>(first).requireView().findViewById<View>(R.id.llDeleteMessage)!!.performClick()
        confirm(first)
        assertTrue(waitFor { BackendStandIn.store.received.any { it.method == "PATCH" && it.path.startsWith(URI(mp.getMessageDetailUrl("")).path) } })
        first.finish()
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val again = openChat()
        assertTrue(waitFor { rowOf(again, "Hi")?.let { it.width > 0 && it.height > 0 } == true })
        assertEquals(null, rowOf(again, "Oops"))
    }

    @Test
    fun imageMessageOpensTheViewerOnItsImages() {
        val screen = openChat(message("m3", "co1", 2, urls = listOf("http://x/a.png", "http://x/b.png")))
        assertTrue(waitFor { screen.findViewById<View>(R.id.cvImageArea)?.isShown == true })
        screen.findViewById<View>(R.id.cvImageArea)!!.performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        fun pager(v: View): ViewPager2? = v as? ViewPager2 ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        assertEquals(2, pager(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.adapter!!.itemCount)
    }

    @Test
    fun companyInfoDialogShowsTheSendersCompany() {
        store(GlobalContext.get().get<AuthConstants>().mpUserUrl("co1"), """{"user_id":"co1","name":"Acme",
            "company_info":{"company_id":"k1","name":"Acme Ltd","address":"1 Main St","profile":"We make anvils"}}""")
        val screen = openChat()
        screen.findViewById<View>(R.id.llUserInfo)!!.performClick()
        val dialog = shown<CompanyInfoDialog>(screen).requireView()
        assertEquals("Acme Ltd", dialog.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("1 Main St", dialog.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
    }

    @Test
    fun uploadShrinksImagesOverTenMebibytesAndRefusesOtherTypes() {
        signUpThroughTheApp() // the signed-in megaphone user sends it
        val screen = openChat()
        pick(screen, png("big.png", 11 * 1024 * 1024))
        assertTrue(waitFor { sent().isNotEmpty() })
        assertTrue(upload().single().bytes.size < 10 * 1024 * 1024)
        // A GIF is refused with a message: nothing more goes up or out.
        pick(screen, png("cat.gif", 1000))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.contains("gif") == true })
        assertEquals(1, upload().size)
        assertEquals(1, sent().size)
    }
}
