/*
 * Exercises the main screen and the objects behind it: AdViewModel's announcements and banners
 * served by BackendStandIn, RemoteConfigFetcher's defaults, ReviewManager with nothing to review,
 * drawer entries and bottom-bar tabs. Each test starts the backend on its default port and sets it
 * as the domain; only the screen tests sign up. The announcement and banner tests share one
 * pattern. A first call records the request path in the backend's received log, then an answer is
 * stored for that path, and a second call reads what the view model made of it.
 */
package com.obtefen.gale.mvvm.view.main

import com.obtefen.gale.signUpThroughTheApp
import ad.viewmodel.AdViewModel
import android.app.Activity
import app.review.ReviewManager
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView
import app.dialog2.SocialSettingsDialog
import com.alsaria.social.mvvm.view.playlist.MyFavoriteActivity
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.robolectric.Shadows.shadowOf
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
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/**
 * Issue 8 jobs: the main screen's drawer and bottom bar,
 * announcements and banners from the app's backend, Remote Config defaults, in-app review.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    @Before
    fun setUp() {
        // Skips the test, rather than failing it, on CPU architectures outside this list.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // start() with no argument takes the backend's default port, unlike the fixed port used by
        // tests that need HS_BASE.
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    @After
    fun tearDown() = BackendStandIn.stop()

    /**
     * Thirty rounds of running due main-looper tasks, with 40 ms of real sleep each, so background
     * calls can finish.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    /**
     * Takes the newest received request as the announcement path, so no other call may reach the
     * backend during this settle.
     */
    private fun announcementPath(ads: AdViewModel): String {
        // settle waits for the announcement request to reach the backend.
        ads.getAnnouncements(); settle()
        return BackendStandIn.store.received.last().path
    }

    @Test
    fun announcementsComeFromTheAppsBackend() {
        val ads = GlobalContext.get().get<AdViewModel>()
        // What the backend holds for the app's announcement address (found by a first call).
        val path = announcementPath(ads)
        // The single object the backend answers; the view model is expected to expose it as a
        // one-item list.
        val item = """{"id":7,"title":"Maintenance","message":"Tonight 2-4","media":"","url":"","type":1,"repeat_sec":0,"weight":1}"""
        BackendStandIn.store.answer(ReceivedCall("POST", path, emptyMap(), emptyMap(), item))
        ads.getAnnouncements(); settle()
        // The cast throws, failing the test, if the value is not a Success.
        val shown = (ads.announcements.value as Result.Success).data
        assertEquals(listOf("Maintenance" to "Tonight 2-4"), shown.map { it.title to it.message })
    }

    @Test
    fun bannersAreAskedForTheirPlacement() {
        val ads = GlobalContext.get().get<AdViewModel>()
        // The first load finds the request path by its placement suffix.
        ads.load("home_banner"); settle()
        val path = BackendStandIn.store.received.last { it.path.endsWith("home_banner") }.path
        // None kept yet: an empty list. Then the placement's one banner.
        assertEquals(emptyList<Any>(), (ads.banners.value as Result.Success).data)
        BackendStandIn.store.answer(ReceivedCall("POST", path, emptyMap(), emptyMap(), """{"id":3,"name":"Fair","link":"https://example.com/f","picture":"https://example.com/f.png"}"""))
        ads.load("home_banner"); settle()
        assertEquals(listOf("Fair"), (ads.banners.value as Result.Success).data.map { it.name })
    }

    @Test
    fun remoteConfigFallsBackToItsDefaults() {
        // The same RemoteConfigFetcher instance the app gets from Koin.
        val fetcher = GlobalContext.get().get<RemoteConfigFetcher>()
        var done = false
        // The listener flips done, so the assert below shows that fetch completed within the
        // settle.
        fetcher.setOnFetchCompletedListener { done = true }
        fetcher.fetch(); settle()
        assertTrue(done)
        // With nothing fetched, the home entries fall back to keys hot and new, in that order.
        assertEquals(listOf("hot", "new"), fetcher.homeEntries.map { it.key })
        assertTrue(fetcher.enableNewsPage)
        assertNull(fetcher.appUpdateInfoData)
    }

    @Test
    fun reviewDoesNothingWhilePlayHasNoReviewToOffer() {
        // A bare Activity is enough as the review host.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // prepareReview asks for review info; settle gives the request time to answer.
        val review = ReviewManager(activity).apply { prepareReview() }
        settle()
        // No review info arrived, so reviewInfo stays null.
        assertNull(review.reviewInfo)
        // Passes if this returns without throwing.
        review.doReview(activity) // no ReviewInfo: returns without asking Play to launch a flow
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        // The drawer needs a signed-in user.
        signUpThroughTheApp()
        // Two main screens from two qualifier settings; both stay alive, and click targets the
        // wider one unless told otherwise.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val narrow = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Opens the drawer on screen, clicks the entry with this id, and returns the class name of
        // the activity that click started, or null.
        fun click(id: Int, screen: MainActivity = main): String? {
            // Each read pops one started intent; draining until null leaves only what this click
            // starts.
            while (shadowOf(screen).nextStartedActivity != null) { /* what the screen opened itself */ }
            // The drawer opens from the avatar in the main screen's top bar.
            val avatar = screen.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView().findViewById<View>(R.id.ivUserAvatar)!!
            // The avatar must show with a size before it is clicked.
            assertTrue("${avatar.width}x${avatar.height}", avatar.isShown && avatar.width > 0 && avatar.height > 0)
            // The cast fails the test if the content's first child is not a DrawerLayout.
            val drawer = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as androidx.drawerlayout.widget.DrawerLayout
            // Clicking the avatar should open the drawer.
            avatar.performClick()
            // The drawer slides in as it is drawn, frame by frame.
            val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(drawer.width, drawer.height, android.graphics.Bitmap.Config.ARGB_8888))
            // Forty 20 ms steps advance the looper clock by 800 ms; each draw calls computeScroll,
            // where DrawerLayout moves its slide forward.
            repeat(40) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); screen.window.decorView.draw(frame) }
            // The drawer must be open before its entries are touched.
            assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
            // The entry must show with a size before it is clicked.
            screen.findViewById<View>(id)!!.also { assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }.performClick(); settle()
            // Null when the click started no activity.
            return shadowOf(screen).nextStartedActivity?.component?.className
        }
        // The personal-info row holds its label on a narrow and a wider phone and opens the profile editor.
        assertEquals(EditMySocialProfileActivity::class.java.name, click(R.id.llPersonalInfo, narrow))
        assertEquals(EditMySocialProfileActivity::class.java.name, click(R.id.llPersonalInfo))
        assertEquals(MyFavoriteActivity::class.java.name, click(R.id.llMyFavoriteEntry))
        assertEquals(CompanyListActivity::class.java.name, click(R.id.tvSurvey))
        // Settings opens a dialog, not an activity, so the returned name is ignored.
        click(R.id.ivSettings)
        // The dialog is found among the fragments added to the main screen.
        assertTrue(main.supportFragmentManager.fragments.any { it is SocialSettingsDialog && it.isAdded })
    }

    @Test
    fun bottomBarTabsSwitchThePages() {
        // The main screen needs a signed-in user.
        signUpThroughTheApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The top bar is titled with the app's name (it read a layout's literal "Title").
        assertEquals(main.getString(R.string.app_name), main.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The !! fails the test if the bar is missing.
        val bar = main.findViewById<BottomNavigationComposableView>(R.id.bottomNavigationView)!!
        // Four menus in this order; the tap below relies on it.
        assertEquals(listOf(R.id.homeTab, R.id.newsTab, R.id.chatListTab, R.id.notificationTab), bar.menus.map { it.menuId })
        // A tap on the second of the four equal cells.
        fun tap(action: Int) = MotionEvent.obtain(0, 0, action, bar.width * 1.5f / 4, bar.height / 2f, 0)
        // x = width × 1.5 / 4 is the middle of the second quarter, e.g. 405 px on a 1080 px wide
        // bar.
        bar.dispatchTouchEvent(tap(MotionEvent.ACTION_DOWN)); bar.dispatchTouchEvent(tap(MotionEvent.ACTION_UP)); settle()
        // The tap must select the news tab.
        assertEquals(R.id.newsTab, bar.getSelectedItemId())
        // Page index 1 matches the second tab.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem)
    }
}
