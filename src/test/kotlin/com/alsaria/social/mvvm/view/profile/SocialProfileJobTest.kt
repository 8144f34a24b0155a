package com.alsaria.social.mvvm.view.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialog2.SocialCommonDialog
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.social.mvvm.view.chat.SocialBlockedUsersActivity
import com.obtefen.gale.R
import com.obtefen.gale.changeMyServerRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import repository.Result
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 11 jobs 1, 2 and 5: another user's profile, editing my profile, blocked users and unblock. */
@RunWith(RobolectricTestRunner::class)
class SocialProfileJobTest {
    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }
    @After fun tearDown() = BackendStandIn.stop()

    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    private fun background(work: suspend () -> Unit) {
        var done = false
        CoroutineScope(Dispatchers.IO).launch { work(); done = true }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** Signs [name] up and in through the app's own repository; answers the server's id for them. */
    private fun signIn(name: String): String {
        val auth: AuthRepositoryApi = GlobalContext.get().get()
        var id = ""
        background {
            val made = auth.signUp(SignUpReqBody("fb-$name", "A123456789", "female", 1, name)).first { it !is Result.Loading }
            id = (made as Result.Success).data.data.userId
            auth.login(LoginReqBody("fb-$name", 1)).first { it !is Result.Loading }
        }
        return id
    }

    /** Another user, already on the server (signed up from another phone); answers their id. */
    private fun otherUser(name: String): String {
        val made = BackendStandIn.store.answer(ReceivedCall("POST", "/d1005", emptyMap(), emptyMap(),
            """{"token":"fb-$name","real_id":"B1","gender":"male","platform":1,"name":"$name"}""")).body
        return Regex("\"user_id\":\"([^\"]+)\"").find(made)!!.groupValues[1]
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle() }

    private fun sent(method: String) = BackendStandIn.store.received.filter { it.method == method }

    @Test
    fun anotherUsersProfileShowsTheirNameButNotMyOwn() {
        val bo = otherUser("Bo"); val me = signIn("Ann")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the app's own start
        Navigator.openUserProfile(host, me) // my own id: no profile screen
        assertNull(shadowOf(host).nextStartedActivity)
        Navigator.openUserProfile(host, bo)
        val profile = open(SocialUserProfileActivity::class.java, shadowOf(host).nextStartedActivity)
        assertEquals("Bo", profile.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertTrue(profile.findViewById<View>(R.id.llMessage)!!.let { it.isShown && it.width > 0 && it.height > 0 })
        assertEquals(View.GONE, profile.findViewById<View>(R.id.llEditInfo)!!.visibility)
    }

    @Test
    fun editProfileSendsTheTrimmedNameAndBioAndRefusesABlankName() {
        signIn("Ann")
        // Ann's record holds a birthday, read at her next login: the form sends it back as a date.
        changeMyServerRecord(""""birthday":946684800""")
        background { GlobalContext.get().get<AuthRepositoryApi>().login(LoginReqBody("fb-Ann", 1)).first { it !is Result.Loading } }
        val edit = open(EditMySocialProfileActivity::class.java, Intent())
        fun publish(name: String, bio: String) {
            edit.findViewById<EditText>(R.id.etUserName)!!.setText(name)
            edit.findViewById<EditText>(R.id.etUserBio)!!.setText(bio)
            edit.findViewById<View>(R.id.tvPublish)!!.performClick(); settle()
        }
        // The login's own PATCHes (push tokens) go out meanwhile: only the form's are looked at.
        fun saved() = sent("PATCH").filter { "ICU nurse" in it.body }
        publish("   ", "ICU nurse")
        assertEquals(emptyList<ReceivedCall>(), saved())
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS) // past the double-tap guard
        publish(" Ann Lee ", " ICU nurse ")
        val body = saved().single().body
        assertTrue(body, "\"Ann Lee\"" in body && "\"ICU nurse\"" in body && Regex("\"birthday\":\\d+").containsMatchIn(body))
    }

    @Test
    fun blockedUsersListsTheServersUsersAndUnblocksTheChosenOne() {
        val boId = otherUser("Bo"); signIn("Ann")
        // The server's blocked list for Ann holds Bo, as the server itself describes him.
        val bo = BackendStandIn.store.answer(ReceivedCall("GET", "/d1006/$boId", emptyMap(), emptyMap(), "")).body
        BackendStandIn.store.answer(ReceivedCall("POST", "/s1016", emptyMap(), emptyMap(), bo))
        val screen = open(SocialBlockedUsersActivity::class.java, Intent())
        val row = screen.findViewById<ViewGroup>(R.id.rvBlockedUsers)!!.getChildAt(0)
        assertEquals("Bo", row.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        row.findViewById<View>(R.id.llUnblockUser)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single().dialog!!
        confirm.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        val unblock = sent("POST").last()
        assertTrue(unblock.path, unblock.path.endsWith("/s1018/$boId"))
        assertTrue(unblock.body, "\"block\":false" in unblock.body)
    }
}
