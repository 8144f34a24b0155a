/*
 * Robolectric tests of the company screens against a local HTTP backend on port 8089. Each test
 * queues canned responses with store.answer and then checks store.received and the views on
 * screen. CompanyListActivity loads on setup, so its responses must be queued before openList.
 * idle pumps the main looper long enough for network results to be posted.
 */
package app.company.rate

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.edit
import com.google.android.material.tabs.TabLayout
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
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
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import userinfo.UserPreferences

/**
 * Issue 19 jobs 1-2: the company list's tabs, its hot comments (listed, upvoted), and the grid opening the chosen
 * company's info, which shows the backend's record.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyRatingJobTest {
    /**
     * Skips the tests on other CPU architectures. Otherwise it points the app's domain at the
     * backend and idles so startup work finishes.
     */
    @Before
    fun start() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Stops the backend started in start.
     */
    @After
    fun stop() = BackendStandIn.stop()

    /**
     * One company record, c-42 in district North. The tab test swaps its district field.
     */
    private val company = """{"company_id":"c-42","company_key":"mercy","location":"North","name":"Mercy","address":"1 Main St","website":"",
        "tel":"","picture":null,"google_rate":4.0,"google_rate_count":1,"tags":null,"updated_at":0,"rate":4.0,"rate_count":1,"district":"North"}"""

    /**
     * Twenty rounds of a 50 ms sleep followed by idling give background calls about a second to
     * post their results to the main thread.
     */
    private fun idle() {
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    /** The company list as the drawer opens it. */
    private fun openList(): CompanyListActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(CompanyListActivity::class.java, Intent(app, CompanyListActivity::class.java)).setup().get().also { idle() }
    }

    @Test
    fun choosingACompanyInTheGridOpensItsInfo() {
        val list = openList()
        // The user has answered the rating survey (what RateRepository stores after the status call).
        GlobalContext.get().get<UserPreferences>().sharedPreferences.edit(commit = true) {
            putBoolean(UserPreferences.hasReviewedCompanyKey, true)
        }
        val grid = CompanyListFragment2.new("North")
        list.supportFragmentManager.beginTransaction().add(grid, "grid").commitNow()
        idle()

        // Calls the grid's selection handler directly instead of tapping a cell.
        grid.onCompanySelected(Company("c-42", "k", "", "Mercy", "", "", "", null, 4.0, 1, null, 0, 4.0, 1, "North"))

        // Robolectric records the intent instead of starting the activity, so the test builds
        // CompanyInfoActivity from it below.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(CompanyInfoActivity::class.java.name, next.component?.className)
        assertEquals("c-42", next.getStringExtra("intent_id"))
        // Queued before the info activity is set up so its load finds the response.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/a1502/c-42", emptyMap(), emptyMap(), company)) // the backend's record
        val info = Robolectric.buildActivity(CompanyInfoActivity::class.java, next).setup().get()
        idle()
        // The received calls become the failure message.
        assertTrue(BackendStandIn.store.received.toString(), BackendStandIn.store.received.any { it.method == "GET" && it.path.endsWith("c-42") })
        assertEquals(listOf("Mercy", "1 Main St"), listOf(R.id.tvName, R.id.tvAddress).map { info.findViewById<TextView>(it)!!.text.toString() })
        // Seen now: the list's badge for the company (reviews newer than the last visit) reads this time.
        val seen = kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeout(5000) {
            // Waits, for at most five seconds, until the repository holds extra info for c-42.
            GlobalContext.get().get<com.obtefen.gale.mvvm.model.repo.rate.RateRepository>().getCompanyReviewExtraInfo("c-42").first { it != null } } }
        assertTrue(seen!!.lastSeenTimestamp > 0)
    }

    @Test
    fun hotCommentsShowTheBackendsCommentsAndAnUpvoteSendsTheLike() {
        BackendStandIn.store.answer(ReceivedCall("POST", "/a1501", emptyMap(), emptyMap(), company)) // the tabs come with the companies
        BackendStandIn.store.answer(ReceivedCall("POST", "/a1508", emptyMap(), emptyMap(), """{"rate_id":7,"company_id":"c-42",
            "company":$company,"job_title":"nurse","age":"25to35","gender":"Male","rate":4.5,"comment":"Kind seniors",
            "likes":3,"replies":0,"liked":false,"created_at":1700000000}"""))
        val list = openList()
        // The hot comments fragment sits inside one of the list's fragments, so child fragment
        // managers are searched. single fails if there is none or more than one.
        val hot = list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HotCompanyCommentsFragment>().single() // the first tab
        val comments = hot.requireView().findViewById<RecyclerView>(R.id.rvCompanyComments)!!
        fun row(): View {
            // Measures and lays out the list at 1080×1920 so it creates the holder for position 0.
            // It is called again after each change to read the rebound row.
            comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            comments.layout(0, 0, 1080, 1920)
            return comments.findViewHolderForAdapterPosition(0)!!.itemView
        }
        fun text(id: Int) = row().findViewById<TextView>(id)!!.text.toString()
        assertEquals(1, comments.adapter!!.itemCount)
        // Comment text, the nested company's name and the like count, in that order.
        assertEquals(listOf("Kind seniors", "Mercy", "3"), listOf(text(R.id.tvCommentContent), text(R.id.tvCompanyName), text(R.id.tvUpvote)))

        row().findViewById<View>(R.id.ivUpvote)!!.performClick()
        idle()
        // The like count goes from 3 to 4 after the upvote.
        assertEquals("4", text(R.id.tvUpvote))
        val like = BackendStandIn.store.received.single { it.method == "PATCH" }
        // The comment arrived with liked false, so the upvote sends action true for rate_id 7.
        assertEquals(mapOf("rate_id" to "7", "action" to "true"), like.query)
    }

    @Test
    fun theListsTabsAreTheHotCommentsThenOneSortedTabPerDistrict() {
        // Three responses with districts South, North and North.
        for (district in listOf("South", "North", "North")) BackendStandIn.store.answer(ReceivedCall("POST", "/a1501", emptyMap(), emptyMap(),
            company.replace("\"district\":\"North\"", "\"district\":\"$district\"")))
        val list = openList()
        val tabs = list.findViewById<TabLayout>(R.id.tabLayout)!!
        // The first tab has a fixed title. District tabs follow, sorted and without duplicates, so
        // South, North, North becomes North, South.
        assertEquals(listOf("推薦", "North", "South"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
