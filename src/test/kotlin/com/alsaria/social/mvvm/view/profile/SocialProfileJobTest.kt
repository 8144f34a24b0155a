package com.alsaria.social.mvvm.view.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        // Issue 70: each has set an avatar of their own colour from their phone, which their row shows.
        val colours = mapOf("Bo" to 0x3366CC, "Cy" to 0xCC6633)
        val (bo, cy) = colours.map { (name, colour) -> com.obtefen.gale.signUpOnAnotherPhone(name).also { (_, session) -> com.obtefen.gale.sendFromAnotherPhone(session,
            "PATCH", "/d1007", """{"updater":{"picture":"${com.obtefen.gale.uploadFromAnotherPhone(session, "$name.png", colour, 48)}"}}""") }.first }
        signIn("Ann")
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
        assertEquals(colours, listed(screen).mapValues { (_, row) -> row.findViewById<android.widget.ImageView>(R.id.ivUserAvatar)!!.takeIf { it.isShown && it.width > 0 }?.let { com.obtefen.gale.shownColour(it) } })
        listed(screen).getValue("Bo").findViewById<View>(R.id.llUnblockUser)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single().dialog!!
        confirm.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        val unblock = sent("POST").last()
        assertTrue(unblock.path, unblock.path.endsWith("/s1018/$bo"))
        assertTrue(unblock.body, "\"block\":false" in unblock.body)
        assertEquals(setOf("Cy"), listed(open(SocialBlockedUsersActivity::class.java, Intent())).keys)
    }

    /** Ann's post as she publishes it from the composer; answers its id, read from the new feed as her phone reads it. */
    private fun publishMyPost(text: String): String {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigation.Navigator.openCreatePost(host, app.category.PostCategory.getClinicPostCategory())
        val composer = Robolectric.buildActivity(com.alsaria.social.mvvm.view.post.CreatePostActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        composer.findViewById<android.widget.EditText>(R.id.etPostContent)!!.setText(text)
        composer.findViewById<View>(R.id.tvPublish)!!.performClick(); settle()
        return Regex("\"post_id\":\"([^\"]+)\"").find(BackendStandIn.store.answer(ReceivedCall("GET", "/s1027/new", emptyMap(), emptyMap(), "")).body)!!.groupValues[1]
    }
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
    private fun press(v: View) { assertTrue("${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0); v.performClick(); settle() }
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    private inline fun <reified T : androidx.fragment.app.DialogFragment> shown(screen: MySocialProfileActivity) =
        fragments(screen.supportFragmentManager).filterIsInstance<T>().singleOrNull()?.dialog?.takeIf { it.isShowing }

    /**
     * Issues 60 and 61: Bea and Cy super-like Ann's post from their phones. On her profile (320 and 360 dp) the post's
     * super-like list shows both, and so does her score list with their scores; it closes with back and with a tap
     * outside, opens again with the same users, and an avatar opens that user's profile.
     */
    @Test fun superLikesFromOtherPhonesListTheirUsersOnMyPostAndInMyScoreList() {
        com.obtefen.gale.signUpThroughTheApp()
        val id = publishMyPost("Night shift tips")
        // Issue 65: each has uploaded an avatar of their own colour, which their rows in both lists show.
        val colours = listOf(0x3366CC, 0xCC6633)
        val users = listOf("Bea", "Cy").mapIndexed { n, name -> com.obtefen.gale.signUpOnAnotherPhone(name).also { (_, session) ->
            val picture = com.obtefen.gale.uploadFromAnotherPhone(session, "$name.png", colours[n], 40)
            com.obtefen.gale.sendFromAnotherPhone(session, "PATCH", "/d1007", """{"updater":{"picture":"$picture"}}""")
            com.obtefen.gale.sendFromAnotherPhone(session, "POST", "/s1041/$id", """{"count":10}""") }.first }
        fun avatars(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.ivUserAvatar)!!
            .takeIf { v -> v.isShown && v.width > 0 }?.let { com.obtefen.gale.shownColour(it) } }
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val profile = Robolectric.buildActivity(MySocialProfileActivity::class.java).setup().get().also { settle() }
            press(profile.findViewById<RecyclerView>(R.id.rvPosts)!!.getChildAt(0).findViewById(R.id.llPostInteractionContainer)!!)
            val postList = shown<app.dialog2.SuperLikeListDialog2>(profile)!!
            assertEquals(qualifiers, listOf("Bea", "Cy"), texts(postList.findViewById(R.id.rvSuperLikes)!!).filter { it in listOf("Ann", "Bea", "Cy") })
            assertEquals(qualifiers, colours, avatars(postList.findViewById(R.id.rvSuperLikes)!!))
            postList.dismiss(); settle()
            fun scores(): List<View> { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the score's double-tap guard
                press(profile.findViewById(R.id.llSuperLikeScore)!!)
                val rows = shown<app.dialog2.SuperLikeListDialog>(profile)!!.findViewById<RecyclerView>(R.id.rvSuperLikes)!!
                assertTrue(qualifiers, rows.isShown && rows.width > 0)
                return (0 until rows.childCount).map { rows.getChildAt(it) }
            }
            fun listed(rows: List<View>) = rows.map { row -> listOf(R.id.tvAuthorName, R.id.tvSuperLikeScore).map { row.findViewById<TextView>(it)!!.text.toString() } }
            assertEquals(qualifiers, listOf(listOf("Bea", "1"), listOf("Cy", "1")), listed(scores()))
            assertEquals(qualifiers, colours, avatars(shown<app.dialog2.SuperLikeListDialog>(profile)!!.findViewById(R.id.rvSuperLikes)!!))
            // Back closes it, and so does a tap outside it.
            shown<app.dialog2.SuperLikeListDialog>(profile)!!.let { list ->
                listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { list.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) } }
            settle(); assertNull(qualifiers, shown<app.dialog2.SuperLikeListDialog>(profile))
            assertEquals(qualifiers, listOf(listOf("Bea", "1"), listOf("Cy", "1")), listed(scores()))
            shown<app.dialog2.SuperLikeListDialog>(profile)!!.let { list -> listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
                .forEach { list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, -50f, -50f, 0)) } }
            settle(); assertNull(qualifiers, shown<app.dialog2.SuperLikeListDialog>(profile))
            // An avatar opens that user's profile.
            val bea = scores().first()
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            press(bea.findViewById(R.id.ivUserAvatar)!!)
            val opened = generateSequence { shadowOf(profile).nextStartedActivity }.filter { it.component?.className == SocialUserProfileActivity::class.java.name }
            assertEquals(qualifiers, listOf(users[0]), opened.map { it.getStringExtra("intent_user_id") }.toList())
        }
    }

    /**
     * Issue 78: Bea's, Cy's and Dan's super-likes on Ann's two posts count on her profile (320 dp), and as Bea's phone reads it;
     * Bea's profile shows none. Dan's further likes make a fourth (360 dp).
     */
    @Test fun myProfileCountsTheSuperLikesMyPostsReceived() {
        com.obtefen.gale.signUpThroughTheApp()
        val posts = listOf(publishMyPost("Night shift tips"), publishMyPost("Ward rounds"))
        val phones = listOf("Bea", "Cy", "Dan").associateWith { com.obtefen.gale.signUpOnAnotherPhone(it) }
        fun like(name: String, post: Int, count: Int) = com.obtefen.gale.sendFromAnotherPhone(phones.getValue(name).second, "POST", "/s1041/${posts[post]}", """{"count":$count}""")
        like("Bea", 0, 10); like("Bea", 0, 1); like("Cy", 1, 10); like("Dan", 0, 5)
        val ann = Regex("\"author_id\":\"([^\"]+)\"").find(com.obtefen.gale.sendFromAnotherPhone(phones.getValue("Bea").second, "GET", "/s1034/${posts[0]}"))!!.groupValues[1]
        fun count(screen: Activity) = screen.findViewById<TextView>(R.id.tvSuperLike)!!.also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }.text.toString()
        for ((qualifiers, expected) in listOf("w320dp-h470dp" to "3", "w360dp-h800dp" to "4")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            assertEquals(qualifiers, expected, count(open(MySocialProfileActivity::class.java, Intent())))
            assertTrue(qualifiers, "\"superlikes\":$expected," in com.obtefen.gale.sendFromAnotherPhone(phones.getValue("Bea").second, "GET", "/d1006/$ann"))
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator.openUserProfile(host, phones.getValue("Bea").first)
            assertEquals(qualifiers, "0", count(open(SocialUserProfileActivity::class.java, shadowOf(host).nextStartedActivity)))
            like("Dan", 0, 5)
        }
    }

    /** Issue 61: Ann's new avatar and cover, picked on her edit screen, show there and on her profile (320 and 360 dp); her avatar shows on her post as Bea reads it. */
    @Test fun myNewAvatarAndCoverShowOnMyProfileAndEditScreenAndOnMyPostAsBeaReadsIt() {
        com.obtefen.gale.signUpThroughTheApp()
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(EditMySocialProfileActivity::class.java, Intent(app, EditMySocialProfileActivity::class.java)).setup().get().also { settle() }
        val colours = listOf(0x3366CC, 0xCC6633)
        val names = listOf(R.id.flUserAvatar, R.id.flUserCover).mapIndexed { n, picker ->
            val image = java.io.File(app.cacheDir, "pic$n.png").apply { writeBytes(com.obtefen.gale.squarePng(colours[n], 40)) }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the double-tap guard
            press(edit.findViewById(picker)!!)
            shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult!!.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(image))); settle()
            Regex("filename=\"([^\"]+)\"").find(BackendStandIn.store.received.last { it.header("Content-Type")?.startsWith("multipart/") == true }.body)!!.groupValues[1]
        }
        val post = com.obtefen.gale.sendFromAnotherPhone(com.obtefen.gale.signUpOnAnotherPhone("Bea").second, "GET", "/s1034/${publishMyPost("Night shift tips")}")
        assertTrue(post, Regex("\"picture\":\"http://[^\"]+/files/\\d+/${names[0]}\"").containsMatchIn(post))
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            for (type in listOf(MySocialProfileActivity::class.java, EditMySocialProfileActivity::class.java)) {
                val screen = Robolectric.buildActivity(type, Intent(app, type)).setup().get().also { settle() }
                // Each shows its picture, loaded from the address the backend answers (the avatar in its colour; the cover,
                // cropped to the view, keeps no pixels under Robolectric's legacy graphics).
                for ((id, colour) in listOf(R.id.ivUserAvatar to colours[0], R.id.ivUserCover to null)) {
                    val view = screen.findViewById<android.widget.ImageView>(id)!!
                    val shown = com.obtefen.gale.shownColour(view)
                    assertTrue("$qualifiers ${type.simpleName} ${view.drawable}", view.isShown && view.width > 0 && shown != null)
                    colour?.let { assertEquals(qualifiers, it, shown) }
                }
            }
        }
    }
}
