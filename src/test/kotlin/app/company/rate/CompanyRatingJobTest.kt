package app.company.rate

import android.content.Intent
import androidx.core.content.edit
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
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
import userinfo.UserPreferences

/** Issue 19: the company list's grid opens the chosen company's info, which asks the backend for it. */
@RunWith(RobolectricTestRunner::class)
class CompanyRatingJobTest {
    @Before
    fun start() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun idle() {
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun choosingACompanyInTheGridOpensItsInfo() {
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(CompanyListActivity::class.java, Intent(app, CompanyListActivity::class.java)).setup().get()
        idle()
        // The user has answered the rating survey (what RateRepository stores after the status call).
        GlobalContext.get().get<UserPreferences>().sharedPreferences.edit(commit = true) {
            putBoolean(UserPreferences.hasReviewedCompanyKey, true)
        }
        val grid = CompanyListFragment2.new("North")
        list.supportFragmentManager.beginTransaction().add(grid, "grid").commitNow()
        idle()

        grid.onCompanySelected(Company("c-42", "k", "", "Mercy", "", "", "", null, 4.0, 1, null, 0, 4.0, 1, "North"))

        val next = shadowOf(list).nextStartedActivity
        assertEquals(CompanyInfoActivity::class.java.name, next.component?.className)
        assertEquals("c-42", next.getStringExtra("intent_id"))
        Robolectric.buildActivity(CompanyInfoActivity::class.java, next).setup()
        idle()
        assertTrue(BackendStandIn.store.received.toString(), BackendStandIn.store.received.any { it.method == "GET" && it.path.endsWith("c-42") })
    }
}
