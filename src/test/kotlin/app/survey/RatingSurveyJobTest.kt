package app.survey

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.SurveyViewModel
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.rate.survey.SurveyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn

/**
 * Issue 19 job 3 (rate a company): the info page's rules. Sending the answers is not reached: the
 * question set does not load (Retrofit's Moshi has no adapter for the sealed Question), see report-thire2.md.
 */
@RunWith(RobolectricTestRunner::class)
class RatingSurveyJobTest {
    @Before
    fun signIn() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
        val auth: AuthRepositoryApi = GlobalContext.get().get()
        var done = false
        CoroutineScope(Dispatchers.IO).launch {
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "female", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
            done = true
        }
        repeat(1500) { if (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    private fun View.at(id: Int): View = checkNotNull(findViewById(id)) { "no view $id" }

    /** Clicks [id] inside the list's item at [position], laying the list out first. */
    private fun View.clickItem(position: Int, id: Int) {
        val list = this as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.at(id).performClick()
        settle()
    }

    @Test
    fun infoPageStartsTheQuestionsOnlyOnceFacilityDepartmentAgeAndJobTitleAreSet() {
        val app = RuntimeEnvironment.getApplication()
        // Opened as the company grid's survey prompt opens it.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, Intent(app, SurveyActivity::class.java)).setup().get()
        settle()
        val vm = survey.getViewModel<SurveyViewModel>()
        val info = survey.supportFragmentManager.fragments.filterIsInstance<SurveyInfoFragment>().single().requireView()
        val start = info.at(R.id.tvBtnStartReview)
        // The facility and department pickers (other screens) hand back their choice.
        vm.facility.value = "Mercy"; vm.department.value = "ICU"; settle()
        info.at(R.id.rvAge).clickItem(1, R.id.tvOptionTitle)
        assertEquals(vm.ageOptions[1].id, vm.profileInfo["age"])
        assertFalse(start.isEnabled) // no job title yet
        info.at(R.id.rvJobTitle).clickItem(0, R.id.tvOptionTitle)
        assertTrue(start.isEnabled) // the job type is not required
        vm.department.value = ""; settle()
        assertFalse(start.isEnabled)
        start.performClick(); settle()
        assertEquals(SurveyViewModel.SurveyState.Info, vm.viewState.value)

        vm.department.value = "ICU"
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the button's click throttle
        start.performClick(); settle()
        assertEquals(SurveyViewModel.SurveyState.Detail, vm.viewState.value)
        assertTrue(survey.supportFragmentManager.fragments.single { it is SurveyDetailFragment }.isVisible)
    }
}
