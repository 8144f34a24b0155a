/*
 * Runs the notification-settings and report-a-user flows against the in-process BackendStandIn and
 * checks the requests it received and what the screens show. The notification test opens its
 * activity directly. The reporting tests first create a second user by storing a sign-up call,
 * then sign up the app's own user, and follow the intent Navigator.openUserProfile records into
 * SocialUserProfileActivity. The extension helpers tap and options act on that profile's
 * ProfileFragment: options opens its menu, and tap clicks one row of a dialog, asserting the row
 * has a size first.
 */
package com.alsaria.social

import com.obtefen.gale.signUpThroughTheApp
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog2.SocialCommonDialog
import app.dialog2.ReportContentDialog
import app.dialog2.ReportUserDialog
import app.profile.ui.ProfileFragment
import com.alsaria.auth.model.data.login.*
import com.alsaria.social.mvvm.view.profile.SocialUserProfileActivity
import com.alsaria.social.mvvm.view.settings.SocialNotificationSettingActivity
import com.obtefen.gale.R
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.util.concurrent.TimeUnit

/** Issue 11 jobs 5 (notification settings) and 6 (report a user). */
@RunWith(RobolectricTestRunner::class)
class SocialSettingsReportJobTest {
    @Before fun setUp() {
        // Skips, not fails, on hosts whose os.arch is neither amd64 nor x86_64.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }
    @After fun tearDown() = BackendStandIn.stop()

    /**
     * 25 rounds of idling plus a 40 ms sleep, about 1 s of wall time, for background replies to
     * land.
     */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }


    /**
     * setClass overrides the component, so an empty Intent or one recorded from another activity
     * both open the given type.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle() }

    @Test
    fun choosingPartNotificationsSendsItAndMarksThatRow() {
        signUpThroughTheApp()
        val screen = open(SocialNotificationSettingActivity::class.java, Intent())
        // The size check makes a click on an unlaid-out or zero-size row fail instead of passing
        // silently.
        screen.findViewById<View>(R.id.llPartNotifications)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        val patch = BackendStandIn.store.received.filter { it.method == "PATCH" && "notif_" in it.body }
        // single() requires exactly one such PATCH; the filtered list is the failure message.
        assertTrue(patch.toString(), patch.single().body.contains("\"notif_without_all_post\""))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivCheckPart)!!.visibility)
        // The all-notifications tick must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.ivCheckAll)!!.visibility)
    }

    /** Ann, signed in, on Bo's profile: Bo's id and the profile's fragment. */
    private fun onBosProfile(): Pair<String, ProfileFragment> {
        // Stored directly, so this user exists before the app signs in; the answer's body carries
        // the new user_id.
        val made = BackendStandIn.store.answer(ReceivedCall("POST", "/d1005", emptyMap(), emptyMap(),
            """{"token":"fb-Bo","real_id":"B1","gender":"male","platform":1,"name":"Bo"}""")).body
        // Takes the first user_id value, e.g. "user_id":"u9" gives u9; !! fails if the body has
        // none.
        val bo = Regex("\"user_id\":\"([^\"]+)\"").find(made)!!.groupValues[1]
        signUpThroughTheApp()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the app's own start
        Navigator.openUserProfile(host, bo)
        // The intent recorded from the host is replayed into a real profile activity.
        val profile = open(SocialUserProfileActivity::class.java, shadowOf(host).nextStartedActivity)
        return bo to profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    private fun <T : DialogFragment> ProfileFragment.tap(type: Class<T>, id: Int) {
        // Fails unless exactly one dialog fragment of that type is among the profile's child
        // fragments.
        val row = childFragmentManager.fragments.filterIsInstance(type).single().dialog!!.findViewById<View>(id)!!
        assertTrue("${resources.getResourceEntryName(id)} has a size", row.width > 0 && row.height > 0)
        row.performClick(); settle()
    }

    private fun ProfileFragment.options() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // past the double-tap guard
        requireView().findViewById<View>(R.id.ivOptions)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
    }

    /**
     * Matched by path suffix alone; the method is checked separately.
     */
    private fun reports() = BackendStandIn.store.received.filter { it.path.endsWith("/reportPath") }

    @Test
    fun reportingAnotherUserSendsTheirIdAndTheChosenReason() {
        val (bo, profile) = onBosProfile()
        profile.options()
        profile.tap(ReportUserDialog::class.java, R.id.llReportUser)
        // The reason is picked in a second dialog that opens from the report row.
        profile.tap(ReportContentDialog::class.java, R.id.llGarbageContent)
        val report = reports().single()
        assertEquals("POST", report.method)
        // The body must carry both the reported user's id as param_id and the reason
        // garbage_content.
        assertTrue(report.body, "\"param_id\":\"$bo\"" in report.body && "\"reason\":\"garbage_content\"" in report.body)
    }

    @Test
    fun cancellingTheReasonReportsNothingAndBlockingAsksBeforeBlocking() {
        val (bo, profile) = onBosProfile()
        profile.options()
        profile.tap(ReportUserDialog::class.java, R.id.llReportUser)
        profile.tap(ReportContentDialog::class.java, R.id.llCancel)
        // Cancelling at the reason step must leave no report call at all.
        assertEquals(emptyList<ReceivedCall>(), reports())
        // The menu is reopened; options() again lets 600 ms pass first.
        profile.options()
        profile.tap(ReportUserDialog::class.java, R.id.llBlockUser)
        fun blocks() = BackendStandIn.store.received.filter { it.path.endsWith("/s1018/$bo") }
        assertEquals(emptyList<ReceivedCall>(), blocks()) // not before the confirmation
        profile.tap(SocialCommonDialog::class.java, R.id.tvPositive)
        // Exactly one block request is made after confirming, and it carries "block":true.
        assertTrue(blocks().toString(), "\"block\":true" in blocks().single().body)
    }
}
