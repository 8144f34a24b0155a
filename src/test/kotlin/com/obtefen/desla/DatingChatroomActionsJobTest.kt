/*
 * Exercises DatingChatroomActivity on chat "c7" against BackendStandIn. boot registers the chat
 * with partner u9 for PUT /ds1002/c7, and helpers queue messages, open the screen and find list
 * items by their text. To give the list's RecyclerView children, helpers lay it out at a fixed
 * 1080x1920 px. Taps go through tap and tapInDialog, which first assert that the target is shown
 * and has a size, so a test fails if a view is hidden or zero-sized. Results are read back from
 * the recorded calls through sent and sentBody.
 */
package com.obtefen.desla

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dating2.DatingMessageActionsDialog
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.gale.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.*

/** Issue 14 job 1: the dating chatroom's message list, stickers, images, question answers and message/partner actions. */
@RunWith(RobolectricTestRunner::class)
class DatingChatroomActionsJobTest {
    // Partner JSON with user_id u9. It is embedded as the chat's user and as the sender of partner
    // messages, and report and block requests must carry u9.
    private val user = """{"user_id":"u9","name":"Leo","gender":"Male","birthday":631152000,"action":{},"logined_at":1700000000}"""

    @Before
    fun boot() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Registered before any screen opens, so the chatroom's first load of c7 finds this
        // answer.
        store("PUT", "/ds1002/c7", """{"chat_id":"c7","message":null,"updated_at":1700000000,"matched_at":1700000000,"read_at":null,"badge":0,"user":$user}""")
    }

    @After fun stop() = BackendStandIn.stop()

    private fun store(method: String, path: String, body: String) = BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))
    // Queues one message of chat c7 whose text is always "text <id>", the text item() looks it up
    // by. Own messages have a null sender and partner messages carry the partner JSON. type and
    // question default to a plain text message.
    private fun message(id: String, at: Long, mine: Boolean, type: Int = 1, question: String = "null") = store("POST", "/ds1003/c7",
        """{"message_id":"$id","sender":${if (mine) "null" else user},"message":"text $id","type":$type,"question":$question,"created_at":$at,
            "is_mine":$mine,"unsent":false,"reply_deleted":false,"reply_unsent":false}""")
    // Polls for up to 10 s, measured from the first call, and returns the last check.
    private fun waitFor(done: () -> Boolean) = System.currentTimeMillis().let { start ->
        while (!done() && System.currentTimeMillis() - start < 10_000) { Thread.sleep(50); ShadowLooper.idleMainLooper() }; done() }
    /** Read under the store's lock, as the server thread appends to it. */
    private fun sent(method: String, path: String) = synchronized(BackendStandIn.store) { BackendStandIn.store.received.lastOrNull { it.method == method && path in it.path } }
    // Fails with the path as its message if no such call arrives within 10 s, then returns the
    // latest match's body.
    private fun sentBody(method: String, path: String): String { assertTrue(path, waitFor { sent(method, path) != null }); return sent(method, path)!!.body }
    private fun open(): DatingChatroomActivity = Robolectric.buildActivity(DatingChatroomActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DatingChatroomActivity::class.java).putExtra("intent_dating_chat_id", "c7")).setup().get()
    // Measures and lays out at an exact size, so childCount and findViewHolderForAdapterPosition
    // reflect the adapter's current data. It is repeated inside waitFor as pages arrive.
    private fun RecyclerView.laidOut() = apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
    /** The chat's list once shown. */
    private fun list(screen: DatingChatroomActivity) = screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!.also {
        // The adapter holds one header item besides the messages, so more than one child means a
        // message is bound.
        assertTrue(waitFor { it.laidOut().childCount > 1 })
    }
    // Searches only attached children, matching either a text bubble or a question's text. first
    // throws if nothing matches.
    private fun item(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { v ->
        listOf(R.id.tvMessageContent, R.id.tvQuestionContent).any { v.findViewById<TextView>(it)?.text?.toString() == text } }
    private fun tapInDialog(screen: DatingChatroomActivity, id: Int) {
        // Searches every showing dialog of the activity's top-level dialog fragments for the view
        // id.
        fun target() = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { f -> f.dialog?.takeIf { it.isShowing }?.findViewById<View>(id) }
        assertTrue(waitFor { target().let { it != null && it.height > 0 } }) // shown, with its size
        // Idling after the click lets any dismissal, or a follow-up dialog, posted to the main
        // looper take effect.
        target()!!.performClick(); ShadowLooper.idleMainLooper()
    }
    /** Taps the screen's view [id], which shows with its size. */
    private fun DatingChatroomActivity.tap(id: Int) = findViewById<View>(id)!!
        .also { assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }.performClick()
    /** Opens the chat with one own message and one of the partner's, and picks [action] on the own one. */
    private fun actOnMine(action: Int): DatingChatroomActivity {
        // m1 is newer and is the screen's own message, the one the action targets; m0 is the
        // partner's.
        message("m1", 1700000100, mine = true); message("m0", 1700000000, mine = false)
        return open().also { screen ->
            item(list(screen), "text m1").findViewById<View>(R.id.cvTextArea)!!.apply { performClick(); performLongClick() }
            tapInDialog(screen, action)
        }
    }

    @Test
    fun theChatsPagesAreAskedForAndShownNewestFirst() {
        // 61 messages with created_at 1700000000 - i, so m0 is the newest and m60 the oldest. With
        // 60 asked for per page, m60 arrives only with the second page.
        for (i in 0..60) message("m$i", 1700000000L - i, mine = i % 2 == 0) // newest first, a page and one more
        val list = list(open())
        assertEquals("text m0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvMessageContent)!!.text.toString())
        // Scrolled up to the first page's oldest (m59), the next page is asked for messages before it.
        list.scrollToPosition(59)
        assertTrue(waitFor { list.laidOut().adapter!!.itemCount == 61 + 1 }) // and the chat's header
        // The query maps of each GET for this chat, in the order they were received.
        val asks = BackendStandIn.store.received.filter { it.method == "GET" && "/ds1003/c7" in it.path }.map { it.query }
        // (Marking the chat read refreshes the list, so the first page may be asked for twice.)
        assertEquals(listOf(Int.MAX_VALUE.toString(), "1699999941"), asks.map { it["before"] }.distinct())
        // The count parameter is the page size.
        assertEquals("60", asks[0]["count"])
    }

    @Test
    fun tappedStickerIsSentToTheChatAsAnImage() {
        // Registers sticker pack "3", whose folder is "cats/".
        store("PUT", "/ds1012/3", """{"id":"3","name":"Cats","folder":"cats/","folder_url":"http://127.0.0.1:1/cats/","number":40,"line_url":""}""")
        val screen = open().apply { tap(R.id.ivSticker1) }
        val grid = screen.findViewById<RecyclerView>(R.id.rvStickers)!!
        assertTrue(waitFor { grid.laidOut().childCount > 0 })
        assertTrue(grid.getChildAt(0).height > 0) // a sticker cell has its size before its picture loads
        grid.getChildAt(0).performClick()
        assertTrue(sentBody("POST", "/ds1005/c7").let { """"type":2""" in it && """"medias":["cats/01.png"]""" in it }) // the first sticker is its folder's 01.png
    }

    @Test
    fun pickedImageIsUploadedThenSentWithItsFileName() {
        val screen = open()
        // Two pictures, one after the other: each image message names the file its own upload carried.
        val names = (1..2).map { n ->
            val file = java.io.File.createTempFile("photo$n", ".jpg").apply { writeBytes(byteArrayOf(1, 2, n.toByte())) }
            Thread.sleep(600); ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS) // past the buttons' throttle
            screen.tap(R.id.ivUploadImage)
            // Answers the picker activity the screen started with RESULT_OK and the temp file's
            // Uri.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            screen.tap(R.id.ivSend)
            // Waits for the n-th send, so the second pass cannot read the first pass's call.
            assertTrue(waitFor { BackendStandIn.store.received.count { it.method == "POST" && "/ds1005/c7" in it.path } == n })
            // Takes the filename from the latest multipart upload's body.
            val name = Regex("filename=\"([^\"]+)\"").find(sent("POST", "/ds1022")!!.body)!!.groupValues[1]
            assertTrue(sent("POST", "/ds1005/c7")!!.body, """"medias":["$name"]""" in sent("POST", "/ds1005/c7")!!.body)
            name
        }
        // Two distinct names show that each send used its own upload's name, not the earlier one.
        assertEquals(2, names.distinct().size)
    }

    @Test
    fun choosingAnAnswerSendsItForTheQuestionMessage() {
        // Question message with choices keyed "1" and "2". item() finds it by its question text.
        message("mq", 1700000000, mine = false, type = 3, question = """{"id":"q1","title":"Q","question":"Tea or coffee?","choices":{"1":"Tea","2":"Coffee"},"state":null,"answers":null}""")
        open().let { item(list(it), "Tea or coffee?").findViewById<View>(R.id.llSecondChoice)!!.performClick() }
        // The key of the tapped choice is sent, not its label: the second choice sends "2".
        assertEquals("""{"message_id":"mq","answer":"2"}""", sentBody("POST", "/ds1011/mq"))
    }

    @Test
    fun replyShowsTheQuotedMessageAndSendsItsId() {
        // Picking reply opens the reply bar, which quotes m1.
        val screen = actOnMine(R.id.llReplyMessage)
        val quote = screen.findViewById<View>(R.id.llReplyMessage)!!.findViewById<TextView>(R.id.tvReplyMessageContent)!!
        assertTrue(waitFor { quote.text.toString() == "text m1" })
        screen.findViewById<EditText>(R.id.etComment)!!.setText("sure")
        screen.tap(R.id.ivSend)
        assertTrue(sentBody("POST", "/ds1005/c7").let { """"message":"sure"""" in it && """"reply_message_id":"m1"""" in it })
        // Sent: the reply bar closes, so the next message answers nothing.
        assertTrue(waitFor { screen.findViewById<View>(R.id.llReplyMessage)!!.visibility != View.VISIBLE })
    }

    @Test
    fun deleteAndUnsendOfOwnMessageGoOutOnlyAfterConfirming() {
        // Both actions target m1 with a PATCH, each on a newly opened screen.
        for ((action, path) in listOf(R.id.llDeleteMessage to "/ds1008/m1", R.id.llUnsendMessage to "/ds1007/m1")) {
            val screen = actOnMine(action)
            // Checked after the action is picked but before the confirm dialog's positive button
            // is tapped.
            assertEquals(null, sent("PATCH", path)) // not before the confirmation
            tapInDialog(screen, R.id.tvPositive)
            // sentBody fails the test if the PATCH never arrives.
            sentBody("PATCH", path)
            // Restarts the server and registers c7 again for the next pass.
            screen.finish(); stop(); boot()
        }
    }

    @Test
    fun partnerIsReportedWithTheChosenReasonAndBlockedAfterConfirming() {
        val screen = open()
        // Waiting for the name ensures the partner, and so u9, is loaded before the options are
        // used.
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == "Leo" }) // the partner is known
        screen.tap(R.id.ivOptions)
        tapInDialog(screen, R.id.llReportUser)
        tapInDialog(screen, R.id.llGarbageContent)
        // The report carries the chosen reason and the partner's id.
        assertTrue(waitFor { BackendStandIn.store.received.any { """"reason":"garbage_content"""" in it.body && """"param_id":"u9"""" in it.body } })
        Thread.sleep(600) // the options button's click throttle
        screen.tap(R.id.ivOptions)
        tapInDialog(screen, R.id.llBlockUser)
        tapInDialog(screen, R.id.tvPositive)
        assertEquals("{\"block\":true}", sentBody("POST", "/ds1013/u9"))
        // Confirming the block ends with the chat screen finishing.
        assertTrue(waitFor { screen.isFinishing })
    }
    /** The phone's back key, pressed and let go on the dialog of [type]; answers that dialog. */
    private fun back(screen: DatingChatroomActivity, type: Class<out DialogFragment>) = screen.supportFragmentManager.fragments.filterIsInstance(type)
        .single().dialog!!.also { d -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { d.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }; ShadowLooper.idleMainLooper() }

    /** Issue 54: an own message's actions close with back and with Cancel, at 320 and 360 dp. */
    @Test
    fun ownMessagesActionsCloseWithBackAndWithCancel() {
        // Queued once and used by both qualifier passes.
        message("m1", 1700000100, mine = true); message("m0", 1700000000, mine = false)
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            // Applies to activities built after this call.
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = open()
            fun actions() = screen.supportFragmentManager.fragments.filterIsInstance<DatingMessageActionsDialog>().singleOrNull()?.dialog?.takeIf { it.isShowing }
            // Both close paths run in turn on the same screen, and each reopens the actions with a
            // long click.
            for (close in listOf({ back(screen, DatingMessageActionsDialog::class.java) }, { tapInDialog(screen, R.id.llCancel) })) {
                item(list(screen), "text m1").findViewById<View>(R.id.cvTextArea)!!.apply { performClick(); performLongClick() }
                assertTrue(qualifiers, waitFor { actions() != null })
                close()
                assertTrue(qualifiers, waitFor { actions() == null })
            }
            // "/m1" matches both the delete and the unsend path.
            assertEquals(null, sent("PATCH", "/m1")) // neither deleted nor unsent
        }
    }

    /** A picture of a kind the upload refuses leaves the upload dialog up, uploads nothing, and back then closes the dialog. */
    @Test
    fun aRefusedPictureLeavesTheUploadDialogUpUntilBack() {
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = open()
            // The file's .gif extension is what the toast below is expected to name.
            val file = java.io.File.createTempFile("clip", ".gif").apply { writeBytes(byteArrayOf(71, 73, 70)) }
            screen.tap(R.id.ivUploadImage)
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            screen.tap(R.id.ivSend)
            // The refusal is reported in a toast that mentions "gif".
            assertTrue(qualifiers, waitFor { ShadowToast.getTextOfLatestToast()?.contains("gif") == true })
            val upload = screen.supportFragmentManager.fragments.filterIsInstance<app.dating2.UploadImagesDialog>().single().dialog!!
            assertTrue(qualifiers, upload.isShowing)
            // back returns the same dialog, which must no longer be showing.
            assertFalse(qualifiers, back(screen, app.dating2.UploadImagesDialog::class.java).isShowing)
            // Nothing reached the upload path.
            assertEquals(null, sent("POST", "/ds1022"))
            // Resetting the toasts keeps the next pass from seeing this pass's toast.
            screen.finish(); ShadowToast.reset()
        }
    }
}
