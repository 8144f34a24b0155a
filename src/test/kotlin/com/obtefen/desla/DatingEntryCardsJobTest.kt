package com.obtefen.desla

import com.obtefen.gale.signUpForDatingThroughTheApp
import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import dating.DatingUsersFragment2
import standin.backend.ReceivedCall
import app.dating.viewmodel.DatingAccountViewModel
import app.model.Gender
import com.alsaria.auth.model.data.desla.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.view.main.DatingDrawerMenuItemView
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.gale.mvvm.view.landing.LandingActivity
import dating.DatingUsersFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import repository.Result
import standin.backend.BackendStandIn
import java.util.concurrent.TimeUnit

/** Issue 13: the drawer's dating entry (job 1) and the swipe cards of the people screen (job 4). */
@RunWith(RobolectricTestRunner::class)
class DatingEntryCardsJobTest {
    @Before
    fun boot() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the main drawer's dating entry; answers its view model and the screens started. */
    private fun clickDrawerEntry(): Pair<DatingAccountViewModel, List<String>> {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val entry = DatingDrawerMenuItemView(host, null)
        (host.window.decorView as ViewGroup).addView(entry)
        ShadowLooper.idleMainLooper()
        val vm = DatingDrawerMenuItemView::class.java.getDeclaredField("datingAccountViewModel")
            .apply { isAccessible = true }.get(entry) as DatingAccountViewModel
        while (shadowOf(app).nextStartedActivity != null) { /* the landing screen's own routing */ }

        entry.binding.llMediTalk.performClick()
        waitFor { vm.profileLive.value.let { it != null && it !is Result.Loading } }
        return vm to generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className.orEmpty() }.toList()
    }

    @Test
    fun signedInUserWithoutADatingProfileIsSentToSignUp() {
        signUpThroughTheApp()
        val (vm, started) = clickDrawerEntry()
        assertEquals(404, (vm.profileLive.value as Result.Failure<*>).code)
        assertTrue(started.toString(), DatingRegistrationActivity::class.java.name in started)
    }

    @Test
    fun drawerEntrySendsDatingLoginAndShowsItsFailure() {
        val (vm, started) = clickDrawerEntry()
        // The login reached the dating service with the app's dating app id and signed message ...
        val login = BackendStandIn.store.received.single { it.method == "POST" }
        assertTrue(login.body, login.body.contains("\"app_id\"") && login.body.contains("\"signed_message\""))
        // ... the stand-in's answer holds no dating profile: no dating screen opens (the landing
        // screen may still route on to login meanwhile), the failure is shown.
        assertTrue(started.toString(), started.none { it.startsWith("com.obtefen.desla") })
        assertEquals((vm.profileLive.value as Result.Failure<*>).message, ShadowToast.getTextOfLatestToast())
    }

    /** Drags the top card of the card dialog, as drawn in its window, to the right as a finger would, and lets it fly out. */
    private fun swipeRight(cards: app.dating2.DatingCardFragment) {
        val stack = cards.binding.cardStackView
        val card = stack.getChildAt(stack.childCount - 1)
        assertTrue("${stack.width}x${stack.height}", stack.isShown && card.width > 0 && card.height > 0)
        fun touch(action: Int, x: Float) = stack.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stack.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * stack.width / 10f) }
        touch(MotionEvent.ACTION_UP, 10f + stack.width)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun swipingRightPostsTheRightFeelForThatUser() {
        // The liked-me tab's card dialog, on a narrow and a wider phone.
        for ((qualifiers, id) in listOf("w320dp-h470dp" to "u42", "w360dp-h800dp" to "u43")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val list = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment>().first()
            val like = DatingActionData.Action("like_$id", "right", "", 1, "#ffffff")
            val pass = DatingActionData.Action("pass_$id", "left", "", 0, "#000000")
            val user = DatingUser(id, "Ann", Gender.Female, 0L, null, null, null, null, null,
                DatingActionData(pass, like, null, null), null, null, null, null, null, 0L,
                null, null, null, null, null, null, null, null, null, null, null, false, true, false)
            val cards = list.datingUserCardDialog
            cards.setUsers(listOf(user), true)
            ShadowLooper.idleMainLooper()

            swipeRight(cards)
            fun feel() = BackendStandIn.store.received.firstOrNull { it.method == "POST" && "like_$id" in it.body }
            waitFor { feel() != null }
            // The right side's feel, for the swiped user, reached the backend; the left side's did not.
            assertTrue(BackendStandIn.store.received.toString(), feel()?.path?.contains(id) == true)
            assertTrue(BackendStandIn.store.received.none { "pass_$id" in it.body })
        }
    }

    @Test
    fun mainScreensDrawerShowsTheDatingEntryWhichOpensTheSignUp() {
        signUpThroughTheApp()
        // As the launcher starts the app: its landing screen (which reads Remote Config), then the main screen.
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        val entry = main.findViewById<View>(R.id.llMediTalk)!!
        val comingSoon = main.findViewById<View>(R.id.llMediTalkComingSoon)!!
        // The Remote Config defaults turn the dating entry on: it shows, with its size, in place of "coming soon".
        assertEquals(View.VISIBLE to View.GONE, entry.visibility to comingSoon.visibility)
        assertTrue("${entry.width}x${entry.height}", entry.width > 0 && entry.height > 0)
        while (shadowOf(main).nextStartedActivity != null) { /* what the main screen opened itself */ }
        entry.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // No dating profile yet: the entry opens the dating sign-up wizard.
        assertEquals(DatingRegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun recommendedTabListsTheRecommendedUsersAndSwipesThem() {
        signUpThroughTheApp(); signUpForDatingThroughTheApp()
        fun user(id: String, name: String, recommend: Boolean) = """{"user_id":"$id","name":"$name","gender":"Male","birthday":631152000,
            "action":{"right":{"feeling_key":"like_$id","direction":"right","feeling_msg_tw":"","feel_type":1,"color":"#ffffff"}},
            "logined_at":1,"liked_me":true,"recommend":$recommend,"is_blur":false}"""
        BackendStandIn.store.answer(ReceivedCall("POST", "/ds1019", emptyMap(), emptyMap(), user("u7", "Leo", true)))
        BackendStandIn.store.answer(ReceivedCall("POST", "/ds1019", emptyMap(), emptyMap(), user("u8", "Max", false)))
        val screen = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        waitFor { screen.supportFragmentManager.fragments.any { it is DatingUsersFragment2 && it.isResumed } }
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().single()
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvDatingUsers)!!
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)!!.text.toString() }
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); names().isNotEmpty() }
        // Only the user the service recommends is listed.
        assertEquals(listOf("Leo"), names())

        val photo = list.getChildAt(0).findViewById<View>(R.id.ivPhoto)!!
        assertTrue(photo.height > 0)
        photo.performClick()
        waitFor { tab.childFragmentManager.fragments.any { it is app.dating2.DatingCardFragment && it.isResumed } }
        // The tapped user's card shows in the tab's own card dialog; a right swipe of the drawn card sends its feel.
        val cards = tab.childFragmentManager.fragments.filterIsInstance<app.dating2.DatingCardFragment>().single()
        swipeRight(cards)
        fun feel() = BackendStandIn.store.received.firstOrNull { it.method == "POST" && it.path.endsWith("/u7") }
        waitFor { feel() != null }
        assertTrue(BackendStandIn.store.received.toString(), feel()?.body?.contains("like_u7") == true)
    }
}
