/*
 * Checks the chat list and the user report against BackendStandIn, which each test starts and
 * stop() ends. The first test signs the app's user up and has a second account open a chat and
 * post three messages. It then builds SocialChatListActivity and reads the first row. The second
 * test calls SocialCommonViewModel.reportUser directly and inspects the single POST the backend
 * recorded. Both tests wait with idleUntil, which pumps the main looper between short sleeps.
 */
package com.alsaria.social.mvvm.view.chat

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GarbageContent
import app.user.UserInfoViewModel
import com.obtefen.gale.R
import com.obtefen.gale.openChatFromAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.signUpThroughTheApp
import org.junit.Assume
import com.alsaria.social.constants.SocialConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.Result
import social.viewmodel.common.SocialCommonViewModel
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.net.URI

/** Issue 12 job 1 (chat list) and the chatroom's / profile's "report a user" (issue 11 job 6). */
@RunWith(RobolectricTestRunner::class)
class SocialChatJobTest {
    /**
     * JUnit runs this after every test, whether it passed or failed, so the backend a test started
     * does not outlive it.
     */
    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Makes up to 200 rounds of idling then checking, with a 20 ms sleep after each failed check,
     * so about 4 s of sleep (200 × 20 ms) before it throws IllegalStateException("timed out").
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            // Idling first runs work posted to the main thread, so done sees its effects in the
            // same round.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun chatList_showsTheServersChatsWithUnreadCount() {
        // A false assumption marks the test skipped, not failed, on other architectures.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")) // the signed-in user lives in Realm
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Mira, on another phone, opens a chat with Ann and writes her three messages.
        signUpThroughTheApp()
        val social = GlobalContext.get().get<SocialConstants>()
        // Only the path is kept, because recorded calls are matched by their path field without
        // scheme or host.
        val path = URI(social.url1001()).path
        // !! fails the test at once if sign-up left no user info.
        val ann = GlobalContext.get().get<UserInfoViewModel>().userDetailInfo!!.userId
        val mira = signUpOnAnotherPhone("Mira").second
        val chat = openChatFromAnotherPhone(mira, ann)
        // $it runs 0, 1, 2, giving "Hi 0" to "Hi 2" as type 1 messages; the badge must count these
        // three.
        repeat(3) { sendFromAnotherPhone(mira, "POST", URI(social.url1009(chat)).path, """{"type":1,"message":"Hi $it"}""") }

        val app = RuntimeEnvironment.getApplication()
        // setup() drives create, start and resume, so the list starts loading here.
        val activity = Robolectric.buildActivity(
            SocialChatListActivity::class.java, Intent(app, SocialChatListActivity::class.java)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessage)!!
        // Rows appear only after the adapter binds the server's answer.
        idleUntil { list.childCount > 0 }

        // Position 0 is read as the one chat that exists, the one the second account opened.
        val row = list.getChildAt(0)
        assertEquals("Mira", row.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals("3", row.findViewById<TextView>(R.id.tvBadge)!!.text.toString())
        // Confirms the list was read with a GET on url1001's path.
        assertTrue(BackendStandIn.store.received.any { it.method == "GET" && it.path == path })
    }

    @Test
    fun reportUser_sendsUserAndReasonToServer() {
        BackendStandIn.useAsDomain(BackendStandIn.start())
        val vm = GlobalContext.get().get<SocialCommonViewModel>()

        vm.reportUser("u9", GarbageContent)
        // Stops only on a value that is neither unset nor Result.Loading, so the next line sees
        // the final answer.
        idleUntil { vm.reportUserResult.value.let { it != null && it !is Result.Loading } }

        assertTrue(vm.reportUserResult.value is Result.Success)
        // single fails if the report made no POST or more than one.
        val body = BackendStandIn.store.received.single { it.method == "POST" }.body
        // Keys are matched as raw text, so each needs exactly "key":"value" with no spaces;
        // passing body as the message prints it on failure.
        assertTrue(body, body.contains("\"param_id\":\"u9\"") && body.contains("\"reason\":\"garbage_content\"")
            && body.contains("\"obj\":\"user\""))
    }
}
