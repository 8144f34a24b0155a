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
    private val social get() = GlobalContext.get().get<SocialConstants>()
    private val received get() = BackendStandIn.store.received

    @Before // the app's start reads the signed-in user from Realm (x86-64 only)
    fun boot() = Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        .also { BackendStandIn.useAsDomain(BackendStandIn.start()) }

    @After fun stop() = BackendStandIn.stop()

    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        return done()
    }

    private fun path(url: String) = URI(url).path

    private fun user(id: String, name: String) = """{"user_id":"$id","username":"$name","login_at":0,"is_official":false,
        "level":0,"post_count":0,"favorites_count":0,"followers_count":0,"comment_count":0,"likes":0,"superlikes":0,
        "is_followed":false,"review_status":"passed","notif_badge":0,"msg_badge":0,"healing_score":0,"created_at":0}"""

    /** Opens [chatId] as a profile does; the server holds chat c1 with Mira and its one message [text] from [senderId]. */
    private fun openChat(senderId: String, text: String, chatId: String = "c1"): FragmentActivity {
        fun keep(method: String, url: String, json: String) =
            BackendStandIn.store.answer(ReceivedCall(method, path(url), emptyMap(), emptyMap(), json))
        keep("PUT", social.url1003("c1"), """{"chat_id":"c1","user":${user("u2", "Mira")},"updated_at":1700000000,"badge":1}""")
        keep("POST", social.url1005("c1"), """{"message_id":"m1","sender":${user(senderId, "X")},"message":"$text","type":1,
            "created_at":1700000000,"unsent":false,"reply_deleted":false,"reply_unsent":false}""")
        val app = RuntimeEnvironment.getApplication()
        Navigator.openChatroom(app, chatId)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A view a user taps: shown, with a size. */
    private fun View.sized() = also { assertTrue("${resources.getResourceEntryName(id)} has a size", isShown && width > 0 && height > 0) }

    private fun row(screen: FragmentActivity, text: String): View? = screen.findViewById<RecyclerView>(R.id.rvChatMessages)!!
        .getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tvMessageContent)?.text?.toString() == text }

    private fun dialogView(screen: FragmentActivity, id: Int): View {
        fun find() = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<View>(id) }
        assertTrue(waitFor { find() != null })
        return find()!!
    }

    @Test
    fun chatroomShowsThePartnersMessagesAndSendsTypedText() {
        val screen = openChat("u2", "Hi there")
        assertTrue(waitFor { row(screen, "Hi there") != null })
        assertEquals("Mira", screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        screen.findViewById<EditText>(R.id.etComment)!!.setText("  hello Mira ")
        screen.findViewById<View>(R.id.ivSend)!!.sized().performClick()
        val send = path(social.url1009("c1"))
        assertTrue(waitFor { received.any { it.method == "POST" && it.path == send } })
        val body = received.last { it.method == "POST" && it.path == send }.body
        assertTrue(body, "\"message\":\"hello Mira\"" in body && "\"type\":1" in body)
    }

    @Test
    fun ownMessageIsDeletedThroughItsActionsAfterConfirming() {
        // Signed up and logged in through the app's own repository, as AppStartTest does.
        val auth: AuthRepositoryApi = GlobalContext.get().get()
        var done = false
        CoroutineScope(Dispatchers.IO).launch {
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "female", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
            done = true
        }
        assertTrue(waitFor { done })
        val screen = openChat(GlobalContext.get().get<UserInfoViewModel>().userDetailInfo!!.userId, "typo")
        assertTrue(waitFor { row(screen, "typo") != null })
        row(screen, "typo")!!.findViewById<View>(R.id.cvTextArea)!!.sized().performLongClick()
        dialogView(screen, R.id.llDeleteMessage).sized().performClick()
        dialogView(screen, R.id.tvPositive).performClick()
        val delete = path(social.url1013("m1"))
        assertTrue(received.toString(), waitFor { received.any { it.path == delete } })
    }

    @Test
    fun blankTextPartnersMessageAndUnknownChat() {
        val screen = openChat("u2", "Hi there")
        assertTrue(waitFor { row(screen, "Hi there") != null })
        // Blank text is not sent and stays in the box.
        val box = screen.findViewById<EditText>(R.id.etComment)!!.apply { setText("   ") }
        screen.findViewById<View>(R.id.ivSend)!!.performClick()
        assertFalse(waitFor(1_500) { received.any { it.method == "POST" && it.path == path(social.url1009("c1")) } })
        assertEquals("   ", box.text.toString())
        // The partner's message may be replied to, but neither deleted nor unsent.
        row(screen, "Hi there")!!.findViewById<View>(R.id.cvTextArea)!!.sized().performLongClick()
        assertTrue(dialogView(screen, R.id.llReplyMessage).isShown)
        assertFalse(dialogView(screen, R.id.llDeleteMessage).isShown || dialogView(screen, R.id.llUnsendMessage).isShown)
        // A chat the server does not know: the screen says so and closes.
        val toasts = ShadowToast.shownToastCount()
        val lost = openChat("u2", "Hi there", chatId = "gone")
        assertTrue(waitFor { lost.isFinishing })
        assertTrue(ShadowToast.shownToastCount() > toasts)
    }
}
