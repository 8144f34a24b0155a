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
    private fun otherUser(name: String) = com.obtefen.gale.signUpOnAnotherPhone(name).first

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

    /** The row that [id] names in the shown dialog of [type] on [profile]'s page, shown with its size, tapped. */
    private fun <T : androidx.fragment.app.DialogFragment> tapIn(profile: SocialUserProfileActivity, type: Class<T>, id: Int) {
        val page = profile.supportFragmentManager.fragments.filterIsInstance<app.profile.ui.ProfileFragment>().single()
        val row = page.childFragmentManager.fragments.filterIsInstance(type).single().dialog!!.findViewById<View>(id)!!
        assertTrue("${row.width}x${row.height}", row.isShown && row.width > 0 && row.height > 0)
        row.performClick(); settle()
    }

    /** Issue 55: Bo and Cy blocked from their profiles (320, then 360 dp) are listed; Bo unblocked leaves the list read again. */
    @Test
    fun blockedUsersListsThoseBlockedFromTheirProfilesAndUnblocksTheChosenOne() {
        val bo = otherUser("Bo"); val cy = otherUser("Cy"); signIn("Ann")
        for ((id, qualifiers) in listOf(bo to "w320dp-h470dp", cy to "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator.openUserProfile(host, id)
            val profile = open(SocialUserProfileActivity::class.java, shadowOf(host).nextStartedActivity)
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS) // past the double-tap guard
            profile.findViewById<View>(R.id.ivOptions)!!.also { assertTrue(qualifiers, it.isShown && it.width > 0 && it.height > 0) }.performClick(); settle()
            tapIn(profile, app.dialog2.ReportUserDialog::class.java, R.id.llBlockUser)
            tapIn(profile, SocialCommonDialog::class.java, R.id.tvPositive)
        }
        fun listed(screen: SocialBlockedUsersActivity) = screen.findViewById<ViewGroup>(R.id.rvBlockedUsers)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.tvUserName)!!.text.toString() } }
        val screen = open(SocialBlockedUsersActivity::class.java, Intent())
        assertEquals(setOf("Bo", "Cy"), listed(screen).keys)
        listed(screen).getValue("Bo").findViewById<View>(R.id.llUnblockUser)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single().dialog!!
        confirm.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        val unblock = sent("POST").last()
        assertTrue(unblock.path, unblock.path.endsWith("/s1018/$bo"))
        assertTrue(unblock.body, "\"block\":false" in unblock.body)
        assertEquals(setOf("Cy"), listed(open(SocialBlockedUsersActivity::class.java, Intent())).keys)
    }
}
