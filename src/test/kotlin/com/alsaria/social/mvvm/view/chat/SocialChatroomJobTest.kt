/*
 * Tests the chatroom screen against BackendStandIn. boot skips hosts that are not x86-64 and
 * starts the backend before each test, and stop ends it afterwards. openChat prepares a chat
 * between the signed-in user and a second account and launches the screen the way
 * Navigator.openChatroom does; it can also type the first message from the screen. Tests poll with
 * waitFor, read the newest row through row, and reach long-press menus and confirm buttons through
 * dialogView. Assertions check both the views and the calls the backend recorded, matched by
 * method and by url1009 or url1013 path prefix.
 */
package com.alsaria.social.mvvm.view.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserInfoViewModel
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.social.constants.SocialConstants
import com.obtefen.gale.R
import com.obtefen.gale.openChatFromAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.signUpThroughTheApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.Navigator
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import repository.Result
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.net.URI

/** Issue 12: the social chatroom (job 2) and its message actions (job 3). */
@RunWith(RobolectricTestRunner::class)
class SocialChatroomJobTest {
    /**
     * A getter, not a stored value, so each use reads Koin's current instance after the app has
     * started.
     */
    private val social get() = GlobalContext.get().get<SocialConstants>()
    /**
     * Re-read on each use, so polls see calls recorded after the test began.
     */
    private val received get() = BackendStandIn.store.received

    /**
     * A failed assumption throws before .also runs, so the backend starts only on supported hosts.
     */
    @Before // the app's start reads the signed-in user from Realm (x86-64 only)
    fun boot() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        .also { BackendStandIn.useAsDomain(BackendStandIn.start()) }

    @After fun stop() = BackendStandIn.stop()

    /**
     * Returns whether done became true within ms, 10 s by default, instead of throwing, so callers
     * can assert either outcome; the final done() also counts a success at the deadline.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        return done()
    }

    /**
     * Strips scheme, host and port so SocialConstants URLs compare with recorded paths.
     */
    private fun path(url: String) = URI(url).path

    /**
     * Opens the chat with Mira as a profile does: Ann signs up through the app, Mira opens the chat on another
     * phone and writes [text] there, or with [mine] Ann writes it from the screen; [chatId] other than the
     * chat's opens a chat the server does not know.
     */
    private fun openChat(text: String, mine: Boolean = false, chatId: String? = null): FragmentActivity {
        signUpThroughTheApp()
        val ann = GlobalContext.get().get<UserInfoViewModel>().userDetailInfo!!.userId
        val mira = signUpOnAnotherPhone("Mira").second
        val chat = openChatFromAnotherPhone(mira, ann)
        // With mine, the second account sends nothing, so the screen's own message is the room's
        // only one.
        if (!mine) sendFromAnotherPhone(mira, "POST", path(social.url1009(chat)), """{"type":1,"message":"$text"}""")
        val app = RuntimeEnvironment.getApplication()
        // Navigator only starts an activity; the test reads that intent back and builds whichever
        // class it names.
        Navigator.openChatroom(app, chatId ?: chat)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get().also { screen ->
            if (mine) {
                // Fails openChat if the comment box is not shown within 10 s.
                assertTrue(waitFor { screen.findViewById<View>(R.id.etComment)?.isShown == true })
                screen.findViewById<EditText>(R.id.etComment)!!.setText(text)
                screen.findViewById<View>(R.id.ivSend)!!.performClick()
            }
        }
    }

    /** A view a user taps: shown, with a size. */
    private fun View.sized() = also { assertTrue("${resources.getResourceEntryName(id)} has a size", isShown && width > 0 && height > 0) }

    /**
     * Looks only at child 0 of the list and returns null when the list is empty or that row's text
     * differs, which waitFor treats as not yet.
     */
    private fun row(screen: FragmentActivity, text: String): View? = screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!
        .getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tvMessageContent)?.text?.toString() == text }

    /**
     * Searches the showing dialogs of all DialogFragments for the first view with id, and fails
     * the test if none appears within 10 s.
     */
    private fun dialogView(screen: FragmentActivity, id: Int): View {
        fun find() = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<View>(id) }
        // find runs again after the wait, because waitFor returns only a Boolean.
        assertTrue(waitFor { find() != null })
        return find()!!
    }

    @Test
    fun chatroomShowsThePartnersMessagesAndSendsTypedText() {
        val screen = openChat("Hi there")
        assertTrue(waitFor { row(screen, "Hi there") != null })
        assertEquals("Mira", screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        // The spaces around the text are typed on purpose: the body check below expects them
        // trimmed.
        screen.findViewById<EditText>(R.id.etComment)!!.setText("  hello Mira ")
        screen.findViewById<View>(R.id.ivSend)!!.sized().performClick()
        // url1009("") gives a prefix that matches a POST to any chat's url1009 path.
        assertTrue(waitFor { received.any { it.method == "POST" && it.path.startsWith(path(social.url1009(""))) && "hello Mira" in it.body } })
        // last takes the newest such POST, which is the one this send made.
        val body = received.last { it.method == "POST" && it.path.startsWith(path(social.url1009(""))) }.body
        assertTrue(body, "\"message\":\"hello Mira\"" in body && "\"type\":1" in body)
        // Sent, it shows in the room read again.
        assertTrue(waitFor { row(screen, "hello Mira") != null })
    }

    @Test
    fun ownMessageIsDeletedThroughItsActionsAfterConfirming() {
        val screen = openChat("typo", mine = true)
        assertTrue(waitFor { row(screen, "typo") != null })
        // A long press on the message's text area opens its actions dialog.
        row(screen, "typo")!!.findViewById<View>(R.id.cvTextArea)!!.sized().performLongClick()
        dialogView(screen, R.id.llDeleteMessage).sized().performClick()
        // The delete action opens a second dialog, whose tvPositive confirms the deletion.
        dialogView(screen, R.id.tvPositive).performClick()
        // received.toString() lists every recorded call if no PATCH arrives.
        assertTrue(received.toString(), waitFor { received.any { it.method == "PATCH" && it.path.startsWith(path(social.url1013(""))) } })
        // The room read again no longer shows it.
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!.childCount == 0 })
    }

    @Test
    fun blankTextPartnersMessageAndUnknownChat() {
        val screen = openChat("Hi there")
        assertTrue(waitFor { row(screen, "Hi there") != null })
        // Blank text is not sent and stays in the box.
        fun sends() = received.count { it.method == "POST" && it.path.startsWith(path(social.url1009(""))) }
        // The baseline excludes POSTs already recorded, such as the partner's message on a url1009
        // path.
        val before = sends()
        val box = screen.findViewById<EditText>(R.id.etComment)!!.apply { setText("   ") }
        screen.findViewById<View>(R.id.ivSend)!!.performClick()
        // The check waits for 1.5 s; a false result means no new send happened in that window.
        assertFalse(waitFor(1_500) { sends() > before })
        assertEquals("   ", box.text.toString())
        // The partner's message may be replied to, but neither deleted nor unsent.
        row(screen, "Hi there")!!.findViewById<View>(R.id.cvTextArea)!!.sized().performLongClick()
        assertTrue(dialogView(screen, R.id.llReplyMessage).isShown)
        // dialogView fails the test if an id is in no showing dialog, so both actions must exist
        // but be hidden.
        assertFalse(dialogView(screen, R.id.llDeleteMessage).isShown || dialogView(screen, R.id.llUnsendMessage).isShown)
        // A chat the server does not know: the screen says so and closes.
        val toasts = ShadowToast.shownToastCount()
        val app = RuntimeEnvironment.getApplication()
        // "gone" is a chat id the backend never created.
        Navigator.openChatroom(app, "gone")
        val lost = Robolectric.buildActivity(SocialChatroomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // isFinishing turns true once the screen calls finish().
        assertTrue(waitFor { lost.isFinishing })
        assertTrue(ShadowToast.shownToastCount() > toasts)
    }
}
