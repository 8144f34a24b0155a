package com.alsaria.social.mvvm.view.profile

import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.SocialSettingsDialog
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.view.post.CreatePostActivity
import app.category.PostCategory
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.landing.LandingActivity
import com.obtefen.gale.mvvm.view.main.MainActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.*
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

/** Issue 11 jobs 1 (my profile and its posts), 2 (avatar upload) and 5 (logout from the settings dialog). */
@RunWith(RobolectricTestRunner::class)
class MyProfileJobTest {
    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089)); signUpThroughTheApp() // HS_BASE's port, where the web pages are
    }
    @After fun tearDown() = BackendStandIn.stop()

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(20, MILLISECONDS); Thread.sleep(40) }
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The running main screen, with the screens its own start opened drained. */
    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        settle(); while (shadowOf(it).nextStartedActivity != null) { /* the start's own prompts */ }
    }
    private val auth get() = GlobalContext.get().get<AuthRepositoryApi>()
    /** The drawer's settings dialog on the running main screen. */
    private fun openSettings() = openMain().let { main ->
        main.findViewById<View>(R.id.ivSettings)!!.performClick(); settle()
        main to main.supportFragmentManager.fragments.filterIsInstance<SocialSettingsDialog>().single()
    }

    /** Taps [v] once it shows with its size. */
    private fun press(v: View) { assertTrue("${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0); v.performClick(); settle() }
    private fun postTexts(json: String) = org.json.JSONArray(json).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("text") } }

    /** Issue 66: at 320 and 360 dp my profile lists only the post I just published (the one deleted before gone), not Bo's two from his phone, nor his profile mine. */
    @Test fun myProfileShowsMyNameAndMyPosts() {
        val bo = signUpOnAnotherPhone("Bo").second
        for (n in 1..2) sendFromAnotherPhone(bo, "POST", "/s1035", """{"text":"Bo's round $n","category":"Clinic","is_anonymous":false,"medias":[],"tags":[]}""")
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val composer = Robolectric.buildActivity(CreatePostActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CreatePostActivity::class.java)
                .putExtra("intent_category", PostCategory.getClinicPostCategory())).setup().get()
            composer.findViewById<EditText>(R.id.etPostContent)!!.setText("Post $n")
            press(composer.findViewById(R.id.tvPublish)!!)
            val main = openMain()
            press(main.supportFragmentManager.fragments.filterIsInstance<com.obtefen.gale.mvvm.view.main.MainFragment>().single().requireView()
                .findViewById(R.id.ivUserAvatar)!!) // the main screen's avatar opens the drawer
            // The drawer slides in as it is drawn, frame by frame; then its avatar shows.
            val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888))
            repeat(40) { ShadowLooper.idleMainLooper(20, MILLISECONDS); main.window.decorView.draw(frame) }
            press(main.findViewById<View>(R.id.navLayout)!!.findViewById(R.id.ivUserAvatar)!!)
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(MySocialProfileActivity::class.java.name, opened?.component?.className)
            val profile = Robolectric.buildActivity(MySocialProfileActivity::class.java, opened).setup().get().also { settle() }
            assertEquals("Ann", profile.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
            val list = profile.findViewById<RecyclerView>(R.id.rvPosts)!!
            assertEquals(qualifiers, listOf("Post $n") to 1,
                views(list).filter { it.id == R.id.tvPostContent && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() } to list.adapter!!.itemCount)
            // Bo's own posts, read on his phone, are his two.
            assertEquals(listOf("Bo's round 2", "Bo's round 1"), postTexts(sendFromAnotherPhone(bo, "GET", "/s1036")))
            // My post deleted from its options, once confirmed: the server is told and my posts are read again.
            fun shown() = profile.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing } }
            fun reads() = BackendStandIn.store.received.count { it.method == "GET" && it.path == "/s1036" }
            val before = reads()
            press(list.getChildAt(0).findViewById(R.id.ivEditPost)!!)
            press(shown().firstNotNullOf { it.findViewById<View>(R.id.llDeletePost) })
            press(shown().firstNotNullOf { it.findViewById<View>(R.id.tvPositive) })
            assertEquals(n + 1, BackendStandIn.store.received.count { it.method == "PATCH" && it.path.startsWith("/s1038/") })
            assertTrue(reads() > before)
        }
        // Bo's two are in the new feed (mine were deleted).
        assertEquals(listOf("Bo's round 2", "Bo's round 1"), postTexts(sendFromAnotherPhone(bo, "GET", "/s1027/new")))
    }

    @Test fun aPickedAvatarIsUploadedAndBecomesMyPicture() {
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(EditMySocialProfileActivity::class.java, Intent(app, EditMySocialProfileActivity::class.java)).setup().get().also { settle() }
        // Picked twice, as a user who changes their mind: each pick is uploaded and becomes the picture.
        for (n in 1..2) {
            val image = File(app.cacheDir, "me$n.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, n.toByte())) }
            edit.findViewById<View>(R.id.flUserAvatar)!!.performClick(); settle()
            val picker = shadowOf(edit).nextStartedActivityForResult!!
            shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image))); settle()
            // The image's bytes went up as a multipart file; the profile update names that file as my picture.
            val uploads = BackendStandIn.store.received.filter { it.header("Content-Type")?.startsWith("multipart/") == true }
            assertEquals(n, uploads.size)
            val name = Regex("filename=\"([^\"]+)\"").find(uploads.last().body)!!.groupValues[1]
            assertTrue(String(uploads.last().bytes, Charsets.ISO_8859_1).contains(String(image.readBytes(), Charsets.ISO_8859_1)))
            val updates = BackendStandIn.store.received.filter { it.method == "PATCH" && it.path.endsWith("/d1007") && "\"picture\"" in it.body }
            assertEquals(n, updates.size)
            assertTrue(updates.last().body, "\"picture\":\"$name\"" in updates.last().body)
        }
    }

    @Test fun loggingOutFromTheSettingsClearsTheSessionAndOpensTheLanding() {
        val (main, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.llLogout)!!.performClick(); settle()
        assertNotNull(auth.userDetailInfo) // not before the confirmation
        settings.confirmLogoutDialog.dialog!!.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        assertNull(auth.userDetailInfo)
        val next = generateSequence { shadowOf(main).nextStartedActivity }
            .single { main.packageManager.resolveActivity(it, 0)?.activityInfo?.name == LandingActivity::class.java.name }
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test fun cancellingLogoutKeepsTheSessionWhileShareAndContactStartTheirIntents() {
        val (main, settings) = openSettings()
        fun tap(id: Int): Intent? { settings.requireView().findViewById<View>(id)!!.performClick(); settle(); return shadowOf(main).nextStartedActivity }
        assertNull(tap(R.id.llLogout))
        settings.confirmLogoutDialog.dialog!!.findViewById<View>(R.id.tvNegative)!!.performClick(); settle()
        assertNotNull(auth.userDetailInfo)
        assertNull(shadowOf(main).nextStartedActivity)
        // Share offers the app's share text to the chooser; contact opens the app's contact link.
        val constants = GlobalContext.get().get<SocialConstants>()
        val share = tap(R.id.llShareTheApp)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(constants.shareAppText(), share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        val contact = tap(R.id.llContactUs)!!
        assertEquals(Intent.ACTION_VIEW to constants.externalLinkUrl(), contact.action to contact.dataString)
    }

    /** Issue 51: the settings' Terms row (in a Custom Tab) and Contact row open addresses on the backend, which answers each with a page. */
    @Test fun theSettingsTermsAndContactRowsOpenPagesTheBackendAnswers() {
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val (main, settings) = openSettings()
            fun tap(id: Int): Intent = settings.requireView().findViewById<View>(id)!!.run {
                assertTrue("$qualifiers ${width}x$height", isShown && width > 0 && height > 0); performClick(); settle(); shadowOf(main).nextStartedActivity!!
            }
            for (page in listOf(tap(R.id.llTermsOfUse).getStringExtra("intent_url")!!, tap(R.id.llContactUs).dataString!!))
                assertTrue(page, page.startsWith("${BackendStandIn.url}/") && "<title>" in java.net.URL(page).readText())
        }
    }
}
