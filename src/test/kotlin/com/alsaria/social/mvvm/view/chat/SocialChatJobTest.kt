package com.alsaria.social.mvvm.view.chat

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GarbageContent
import com.obtefen.gale.R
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
    @After
    fun stop() = BackendStandIn.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun chatList_showsTheServersChatsWithUnreadCount() {
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // The server holds one chat with 3 unread messages from Mira.
        val path = URI(GlobalContext.get().get<SocialConstants>().url1001()).path
        val user = """{"user_id":"u2","username":"Mira","login_at":0,"is_official":false,"level":0,
            "post_count":0,"favorites_count":0,"followers_count":0,"comment_count":0,"likes":0,
            "superlikes":0,"is_followed":false,"review_status":"passed","notif_badge":0,"msg_badge":0,
            "healing_score":0,"created_at":0}"""
        val chat = """{"chat_id":"c1","user":$user,"updated_at":1700000000,"badge":3}"""
        BackendStandIn.store.answer(ReceivedCall("POST", path, emptyMap(), emptyMap(), chat))

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            SocialChatListActivity::class.java, Intent(app, SocialChatListActivity::class.java)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvMessage)!!
        idleUntil { list.childCount > 0 }

        val row = list.getChildAt(0)
        assertEquals("Mira", row.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals("3", row.findViewById<TextView>(R.id.tvBadge)!!.text.toString())
        assertTrue(BackendStandIn.store.received.any { it.method == "GET" && it.path == path })
    }

    @Test
    fun reportUser_sendsUserAndReasonToServer() {
        BackendStandIn.useAsDomain(BackendStandIn.start())
        val vm = GlobalContext.get().get<SocialCommonViewModel>()

        vm.reportUser("u9", GarbageContent)
        idleUntil { vm.reportUserResult.value.let { it != null && it !is Result.Loading } }

        assertTrue(vm.reportUserResult.value is Result.Success)
        val body = BackendStandIn.store.received.single { it.method == "POST" }.body
        assertTrue(body, body.contains("\"param_id\":\"u9\"") && body.contains("\"reason\":\"garbage_content\"")
            && body.contains("\"obj\":\"user\""))
    }
}
