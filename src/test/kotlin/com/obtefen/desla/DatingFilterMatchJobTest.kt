/*
 * Robolectric tests that drive the dating home and people screens through their views and check
 * what the app sends to BackendStandIn. @Before starts that server and points the app at it.
 * open() records each activity controller so @After can tear it down. Because results arrive while
 * real time passes, checks poll through waitFor. Requests are found in
 * BackendStandIn.store.received by method and a path fragment through sent(). Some tests queue
 * answers with store.answer before opening a screen.
 */
package com.obtefen.desla

import android.Manifest
import android.app.Notification
import android.location.Location
import android.location.LocationManager
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dating.viewmodel.DatingViewModel
import app.dating2.*
import app.model.Gender
import com.alsaria.auth.model.data.desla.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.gale.R
import com.yuyakaido.android.cardstackview.Direction
import dating.DatingUsersFragment
import dating.profile.DatingRepository
import org.koin.core.context.GlobalContext
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 13, job 3: the dating home's filter and reminder, and the match dialog after a mutual like. */
@RunWith(RobolectricTestRunner::class)
class DatingFilterMatchJobTest {
    /**
     * Controllers of every activity opened in a test, destroyed in stop().
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before fun boot() {
        // assumeTrue skips rather than fails the test on any architecture but x86-64.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // Runs before any screen opens, so the activities' first requests already go to this
        // server.
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    /** Screens are closed, so their listeners on the app-wide dating event bus end with the test. */
    @After fun stop() { opened.forEach { it.pause().stop().destroy() }; BackendStandIn.stop() }

    /**
     * The controller is recorded before setup(), so it is still torn down if setup throws; the
     * looper is then idled to run tasks posted during startup.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).also { opened += it }.setup().get().also { ShadowLooper.idleMainLooper() }

    private fun waitFor(done: () -> Boolean): Boolean {
        // Polls for at most 10 s, sleeping 50 ms and idling the main looper between checks, which
        // is about 200 rounds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        // Returns the final check so callers can assert it; callers that ignore it rely on the
        // assertions that follow.
        return done()
    }

    /**
     * The first recorded call whose method matches and whose path contains the fragment, or null
     * if there is none.
     */
    private fun sent(method: String, path: String) = BackendStandIn.store.received.firstOrNull { it.method == method && path in it.path }

    @Test
    fun filterDistanceReachesTheUsersRequestAndTheProfile() {
        val home = open(TalteVanActivity::class.java)
        val filterIcon = home.findViewById<View>(R.id.ivFilter)!!
        assertTrue("${filterIcon.width}x${filterIcon.height}", filterIcon.isShown && filterIcon.width > 0 && filterIcon.height > 0)
        filterIcon.performClick().also { ShadowLooper.idleMainLooper() }
        val filter = home.supportFragmentManager.fragments.filterIsInstance<DatingFilterDialog>().single { it.dialog?.isShowing == true }
        // The user drags the distance bar to its middle and lets go.
        val bar = filter.requireView().findViewById<SeekBar>(R.id.sbDistance)!!
        // A fixed 1000 px width lets the touch x positions below land at known points along the
        // bar.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); bar.layout(0, 0, 1000, 60)
        val t = SystemClock.uptimeMillis()
        // All three events share one timestamp; the last one lifts the finger at x=500, half the
        // width.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_UP to 500f)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 30f, 0)) }
        val meters = bar.progress
        // Only requires a value strictly between 0 and max, so padding-dependent rounding of the
        // exact progress doesn't matter.
        assertTrue(meters in 1 until bar.max)
        // The result is ignored; if a request never came, the null lookups below fail the
        // assertions instead.
        waitFor { sent("GET", "ds1016") != null && sent("PATCH", "d2002") != null }
        // The label, the users' lookup and the saved profile all take the dragged distance.
        assertEquals(home.getString(R.string.dating_filter_distance, meters / 1000f),
            filter.requireView().findViewById<TextView>(R.id.tvDistance)!!.text.toString())
        // The query carries the raw progress value as a string, with no unit conversion.
        assertEquals(meters.toString(), sent("GET", "ds1016")?.query?.get("distance_limit"))
        // The number is matched unquoted inside the JSON body, and the whole body serves as the
        // failure message.
        assertTrue(sent("PATCH", "d2002")?.body.orEmpty(), "\"match_distance\":$meters" in sent("PATCH", "d2002")?.body.orEmpty())
        // Any job lays out the job tags; a job tag tapped then joins the saved profile's jobs.
        val anyJob = filter.requireView().findViewById<TextView>(R.id.tvAnyJob)!!
        assertTrue("${anyJob.width}x${anyJob.height}", anyJob.isShown && anyJob.width > 0 && anyJob.height > 0)
        anyJob.performClick().also { ShadowLooper.idleMainLooper() }
        // The first child of flJobs is taken, and the next line confirms that it is the nurse tag.
        val nurseTag = filter.requireView().findViewById<android.view.ViewGroup>(R.id.flJobs)!!.getChildAt(0)
        assertEquals(home.getString(R.string.job_title_nurse), nurseTag.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertTrue("${nurseTag.width}x${nurseTag.height}", nurseTag.isShown && nurseTag.width > 0 && nurseTag.height > 0)
        nurseTag.performClick().also { ShadowLooper.idleMainLooper() }
        // Re-reads the received list on each call, so PATCHes that arrive later are seen.
        fun patches() = BackendStandIn.store.received.filter { it.method == "PATCH" && "d2002" in it.path }
        // Passes if any PATCH so far holds the quoted job key, not only the latest one.
        assertTrue(patches().toString(), waitFor { patches().any { "\"nurse\"" in it.body } })
    }

    @Test
    fun arrivingMatchesScheduleTheReminderNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Epoch seconds, so expired_at equals the present moment and the expiry has already been
        // reached.
        val now = System.currentTimeMillis() / 1000
        BackendStandIn.store.answer(ReceivedCall("PUT", "/ds1018", emptyMap(), emptyMap(), """{"info":{"expired_at":$now},"data":[]}"""))
        val home = open(TalteVanActivity::class.java)
        // As the home's refreshMatches asks (its only caller, the location dialog's Cancel, is never shown).
        ViewModelProvider(home)[DatingViewModel::class.java].matchingUsersCollector(longitude = 121.56, latitude = 25.03)
        // The wait's result is ignored; single() below fails if zero or several notifications were
        // posted.
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java)).also { m -> waitFor { m.allNotifications.isNotEmpty() } }
        // The matches were asked for this place, and their expiry (now) fired the one reminder.
        assertEquals(mapOf("longitude" to "121.56", "latitude" to "25.03"), sent("GET", "ds1018")?.query)
        val reminder = manager.allNotifications.single()
        assertEquals(app.getString(R.string.dating_refresh_notification_title), reminder.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun homeSavesTheDevicesLocationOnceAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the activity opens, so its start finds them already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val place = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.03; longitude = 121.56; time = System.currentTimeMillis() }
        // Hands the shadow LocationManager a fix stamped with the current time.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(place)
        open(TalteVanActivity::class.java)
        // The start asks for the location permission and keeps where the device is for the matches' lookup.
        val saved = GlobalContext.get().get<DatingRepository>()
        // Zero counts as unset, so the poll ends once any latitude has been stored.
        assertTrue(waitFor { saved.latitude != 0f })
        // The double literals become floats on assignment, which is why they are compared as
        // 25.03f and 121.56f.
        assertEquals(25.03f to 121.56f, saved.latitude to saved.longitude)
    }

    @Test
    fun homeOpensOnADeviceWithoutALocationFix() {
        val app = RuntimeEnvironment.getApplication()
        // No location is simulated here, so the device has permission but no fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Allowed, but the device knows no place yet.
        val home = open(TalteVanActivity::class.java)
        // About 600 ms of idling and sleeping gives the start time to fail or finish, since no
        // condition marks when it is done.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        assertFalse(home.isFinishing)
        assertTrue(home.findViewById<View>(R.id.fragmentContainerView)!!.isShown)
        // No place to keep: the stored one stays unset.
        val saved = GlobalContext.get().get<DatingRepository>()
        assertEquals(0f to 0f, saved.latitude to saved.longitude)
    }

    /**
     * Only likedMe and feelType vary between calls; feelType 3 gives the action key "feel3".
     */
    private fun datingUser(likedMe: Boolean, feelType: Int) = DatingUser("u42", "Leo", Gender.Male, 0L, null, null, null, null, null,
        DatingActionData(null, DatingActionData.Action("feel$feelType", "right", "", feelType, "#ffffff"), null, null),
        null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, likedMe, false, false)

    /** Swipes [user] right on the people screen's cards; answers the match dialog if one shows. */
    private fun swipeRight(screen: MyDatingUsersActivity, user: DatingUser): MatchSuccessDialog? {
        val cards = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment>().first().datingUserCardDialog
        // Loads this single user as the card stack's contents and idles so the card is bound
        // before the swipe.
        cards.setUsers(listOf(user), true).also { ShadowLooper.idleMainLooper() }
        // Calls the swipe callback directly instead of dragging the card.
        cards.onCardSwiped(Direction.Right)
        fun match() = screen.supportFragmentManager.fragments.filterIsInstance<MatchSuccessDialog>().firstOrNull { it.dialog?.isShowing == true }
        // When no dialog opens, this wait runs for the full 10 s.
        waitFor { match() != null && sent("POST", "u42") != null }
        // Null when no match dialog is showing.
        return match()
    }

    @Test
    fun superLikeOfWhoLikedMeShowsTheMatchAndSendsTheChosenQuestion() {
        // Four question answers are queued, and 160 expects three of them to be offered.
        for (n in 1..4) BackendStandIn.store.answer(ReceivedCall("POST", "/ds1010", emptyMap(), emptyMap(),
            """{"id":"q$n","title":"Question $n","question":"Q$n?","choices":{"1":"a","2":"b"}}"""))
        val screen = open(MyDatingUsersActivity::class.java)
        val root = swipeRight(screen, datingUser(likedMe = true, feelType = 3))!!.requireView()
        assertEquals(screen.getString(R.string.dating_match_success_content, "Leo"), root.findViewById<TextView>(R.id.ivContent)!!.text.toString())
        // Three of the four ice-breakers are offered; the tapped one goes to Leo as a question message.
        val list = root.findViewById<RecyclerView>(R.id.rvChatQuestions)!!
        // Measures and lays out inside the poll so the RecyclerView creates its children after the
        // data arrives.
        assertTrue(waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 3 })
        // The title text is "Question n", so it gives the id, e.g. "Question 2" becomes q2.
        val title = list.getChildAt(0).findViewById<TextView>(R.id.tvQuestionTitle)!!.text.toString()
        list.getChildAt(0).performClick()
        // The result is ignored; the assertion below reports all received calls if the question
        // message is missing.
        waitFor { sent("POST", "ds1006") != null }
        assertTrue(BackendStandIn.store.received.toString(), sent("POST", "ds1006/u42")?.body.orEmpty()
            .contains("\"question_id\":\"q${title.removePrefix("Question ")}\""))
    }

    @Test
    fun noMatchForAPlainLikeOrForSomeoneWhoDidNotLikeMe() {
        val screen = open(MyDatingUsersActivity::class.java)
        // The feel still reaches the server each time, but no match dialog opens.
        assertEquals(null, swipeRight(screen, datingUser(likedMe = true, feelType = 2)))
        assertTrue(sent("POST", "u42")?.body.orEmpty().contains("feel2"))
        // Clearing the received calls makes the next sent() see only the second swipe's request.
        BackendStandIn.store.received.clear()
        // feelType 3 again, but likedMe is false, so the feel is sent with no match.
        assertEquals(null, swipeRight(screen, datingUser(likedMe = false, feelType = 3)))
        assertTrue(sent("POST", "u42")?.body.orEmpty().contains("feel3"))
    }
}
