package com.obtefen.gale.mvvm.view.main

import ad.viewmodel.AdViewModel
import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog2.CharacterUpdateSuccessDialog
import app.dialog2.PagedWebViewDialog
import app.dialog2.SocialCommonDialog
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import com.obtefen.gale.R
import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.changeMyServerRecord
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import userinfo.UserPreferences
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 8: the queue of prompts on opening the main screen, and its notification-permission request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts wrap as on a phone (run in a JVM of their own: pom.xml)
class MainPromptsJobTest {
    @Before
    fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089)) // HS_BASE's port, where the web pages are
        signUpThroughTheApp()
    }

    @After
    fun tearDown() = BackendStandIn.stop()
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
    private fun store(method: String, path: String, body: String) =
        BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))

    /** The backend holds one announcement at the app's announcement address (found by a first call). */
    private fun storeAnnouncement(type: Int, repeatSec: Int = 3600): String {
        GlobalContext.get().get<AdViewModel>().getAnnouncements(); settle()
        val path = BackendStandIn.store.received.last().path
        return path.also { store("POST", it, """{"id":7,"title":"Maintenance","message":"Tonight 2-4","media":"","url":"https://example.com/m","type":$type,"repeat_sec":$repeatSec,"weight":1}""") }
    }

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    private inline fun <reified T : DialogFragment> shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<T>().filter { it.dialog?.isShowing == true }
    private fun announcementShown(main: MainActivity) =
        shown<SocialCommonDialog>(main).any { it.dialog!!.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "Maintenance" }

    /** A finger's tap on [view] (a touch down and up at its middle): a view that takes no taps lets it pass. */
    private fun tap(view: View) {
        assertTrue("${view.width}x${view.height}", view.width > 0 && view.height > 0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0))
        }
        settle()
    }

    @Test
    fun newTermsAreAgreedOnlyOnceReadAndTickedThenTheAnnouncementFollows() {
        store("PUT", "/d1001", """{"version_agreed":"3","version_latest":"4"}""")
        storeAnnouncement(type = 1)
        // The terms' window wraps its content: the tick row and Next show in it, on a narrow and a wider phone.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        shown<PagedWebViewDialog>(openMain()).single().binding.run { listOf(clCheckbox, tvNextButton).forEach { tap(it) } }
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val main = openMain()
        val terms = shown<PagedWebViewDialog>(main).single()
        assertFalse(announcementShown(main))
        // The terms page is an address on the backend, which answers it with a page.
        val page = shadowOf(terms.binding.wvContent).lastLoadedUrl
        assertTrue(page, page.startsWith("${BackendStandIn.url}/") && "<title>" in java.net.URL(page).readText())
        val box = terms.dialog!!.findViewById<View>(R.id.clCheckbox)!!
        val next = terms.dialog!!.findViewById<View>(R.id.tvNextButton)!!
        tap(next) // neither read nor ticked: nothing is agreed and the terms stay
        tap(box) // not read to the bottom yet: the box stays unticked
        assertFalse(terms.binding.ivCheckbox.isChecked)
        tap(next)
        assertEquals(emptyList<ReceivedCall>(), BackendStandIn.store.received.filter { it.method == "PATCH" && it.path == "/d1001" })
        assertTrue(shown<PagedWebViewDialog>(main).isNotEmpty())
        PagedWebViewDialog.ScrollBridge(terms).onScrollToBottom(); settle() // what the page's script calls
        tap(box)
        tap(next)
        val agreed = BackendStandIn.store.received.single { it.method == "PATCH" && it.path == "/d1001" }
        assertTrue(agreed.body, "\"version_agreed\":\"4\"" in agreed.body)
        assertTrue(shown<PagedWebViewDialog>(main).isEmpty())
        assertTrue(announcementShown(main))
    }

    private fun openPastTheAnnouncement() = openMain().also { main ->
        shown<SocialCommonDialog>(main).singleOrNull()?.dialog!!.findViewById<View>(R.id.tvNegative)!!.performClick(); settle()
    }

    @Test
    fun aSuspensionIsToldOncePerExpiry() {
        changeMyServerRecord(""""bucket":{"expired_at":${System.currentTimeMillis() / 1000 + 3600},"bucket_reason":"Spam"}""")
        storeAnnouncement(type = 0)
        val main = openPastTheAnnouncement()
        // After the announcement, the queue tells the suspension.
        val told = shown<SocialCommonDialog>(main).single().dialog!!
        assertEquals(main.getString(R.string.bucket_detail_title), told.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        told.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        assertTrue(shown<SocialCommonDialog>(openMain()).isEmpty())
    }

    @Test
    fun aStudentMadeProfessionalIsCongratulatedOnce() {
        // The app last saw Ann as a student; her record now says professional.
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<UserPreferences>().characterType = app.getString(ProfileCharacter.StudentCharacter.keyRes)
        storeAnnouncement(type = 0)
        assertEquals(1, shown<CharacterUpdateSuccessDialog>(openPastTheAnnouncement()).size)
        assertTrue(shown<CharacterUpdateSuccessDialog>(openMain()).isEmpty())
    }

    @Test
    fun notificationsAreAskedForOnOpening() {
        val main = openMain()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun openingRules() {
        // Notifications already allowed: nothing is asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val path = storeAnnouncement(type = 0)
        val first = openMain()
        assertNull(shadowOf(first).lastRequestedPermission)
        // The terms could not be fetched (the backend holds none): the announcement still follows.
        assertTrue(announcementShown(first))
        shown<SocialCommonDialog>(first).single().dialog!!.findViewById<View>(R.id.tvNegative)!!.performClick(); settle()
        assertFalse(announcementShown(first))
        // The queue goes on to its last prompt: Ann's profile lacks school, facility and department.
        assertEquals(EditMySocialProfileActivity::class.java.name, shadowOf(first).nextStartedActivity?.component?.className)
        // Shown once within its repeat time: opening the main screen again does not show it again.
        val fetched = BackendStandIn.store.received.count { it.path == path }
        assertFalse(announcementShown(openMain()))
        assertEquals(fetched + 1, BackendStandIn.store.received.count { it.path == path })
    }

    @Test
    fun anAnnouncementShowsAgainOnceItsRepeatTimeHasPassed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        storeAnnouncement(type = 0, repeatSec = 1)
        val first = openMain()
        assertTrue(announcementShown(first))
        shown<SocialCommonDialog>(first).single().dialog!!.findViewById<View>(R.id.tvNegative)!!.performClick(); settle()
        Thread.sleep(2100)
        assertTrue(announcementShown(openMain()))
    }
}
