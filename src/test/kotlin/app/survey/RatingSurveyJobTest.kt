/*
 * Robolectric tests of the company rating survey, each run against the backend with a user signed
 * up first. SurveyActivity hosts SurveyInfoFragment, where facility, department, age and job title
 * are set, and SurveyDetailFragment, which shows one question at a time and sends the answers
 * after a confirm dialog. SurveyViewModel's viewState decides which fragment is shown, and the
 * view model holds the questions and the profile choices. Replies for the question set and the
 * company list are registered on the backend before the screens load, and the tests read the
 * backend's recorded calls to check what was sent. Lists get a fixed 1080×1920 layout before their
 * items are looked up, and settle waits out background work after every interaction.
 */
package app.survey

import com.obtefen.gale.signUpThroughTheApp
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog2.SocialCommonDialog
import androidx.recyclerview.widget.RecyclerView
import android.os.Parcelable
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import apen.FacilityEntries
import app.company.rate.CompanyListFragment2
import com.alsaria.social.compose.ui.classic.career.SocialCalraBexActivity
import com.google.android.material.tabs.TabLayout
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
import department.DepartmentEntries
import org.robolectric.Shadows.shadowOf
import app.viewmodel2.SurveyViewModel
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import com.obtefen.gale.mvvm.model.data.rate.CommentQuestion
import com.obtefen.gale.mvvm.view.rate.survey.SurveyActivity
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
import standin.backend.ReceivedCall

/**
 * Issue 19 job 3 (rate a company): the server's question set is answered page by page and sent;
 * the info page's rules.
 */
@RunWith(RobolectricTestRunner::class)
class RatingSurveyJobTest {
    /**
     * Each test needs a signed-up user and the backend on port 8089; the Assume check skips the
     * whole test on other architectures instead of failing it.
     */
    @Before
    fun signIn() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089)) // the rate API's base (HS_BASE)
        signUpThroughTheApp()
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Thirty rounds of draining the main looper and sleeping 40 ms, about 1.2 s in all, so async
     * work and its UI updates finish after each tap.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    /**
     * A missing id fails here with the id in the message, instead of as a later null pointer.
     */
    private fun View.at(id: Int): View = checkNotNull(findViewById(id)) { "no view $id" }

    /** The list's item at [position], laying the list out first. */
    private fun View.item(position: Int): View {
        val list = this as RecyclerView
        // Measuring and laying out at exactly 1080×1920 makes the list bind its visible items;
        // findViewHolderForAdapterPosition returns null for a position without a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails the test when position was not bound within the laid-out area.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks [id] inside the list's item at [position]. */
    private fun View.clickItem(position: Int, id: Int) {
        // The item is looked up afresh on each call, so a rebind after an earlier click leaves no
        // stale view.
        item(position).at(id).performClick()
        settle()
    }

    @Test
    fun theQuestionSetIsAnsweredAndSentWithEachAnswersType() {
        // The server's question set 10 (the one the survey asks for): a choice and a comment question.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/a1503/10", emptyMap(), emptyMap(), """{"id":10,"questions":[
            {"id":1,"payload":"Fair pay?","category":"pay","question_type":"choice","choice":[{"id":"y","name":"Yes"},{"id":"n","name":"No"}]},
            {"id":2,"payload":"Anything else?","category":"free","question_type":"comment"}]}"""))
        val app = RuntimeEnvironment.getApplication()
        // Opened with a bare intent, so no company has been picked.
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, Intent(app, SurveyActivity::class.java)).setup().get()
        settle()
        val vm = survey.getViewModel<SurveyViewModel>()
        // Setting viewState straight to Detail skips the info page's required fields, which the
        // last test covers.
        vm.viewState.value = SurveyViewModel.SurveyState.Detail; settle() // the info page's start (tested below)
        // question_type has been mapped, choice to ChoiceQuestion and comment to CommentQuestion,
        // in the server's order.
        assertEquals(listOf(ChoiceQuestion::class, CommentQuestion::class), vm.questions.map { it::class })
        val detail = survey.supportFragmentManager.fragments.filterIsInstance<SurveyDetailFragment>().single().requireView()
        val questions = detail.at(R.id.rvQuestions)
        // page always reads position 0, so after each advance it returns whatever question is
        // bound there at that moment.
        fun page() = questions.item(0) // one question is shown at a time
        assertEquals("Fair pay?", (page().at(R.id.tvQuestion) as TextView).text.toString())
        assertFalse(page().at(R.id.etComment).isShown) // only the question's own area shows
        // Option index 1 is n, the second choice in the reply.
        page().at(R.id.rvOptions).clickItem(1, R.id.tvOptionTitle) // "No": stored, and on to the next page
        assertEquals("Anything else?", (page().at(R.id.etComment) as EditText).hint.toString())
        assertTrue(page().at(R.id.etComment).isShown && !page().at(R.id.rvOptions).isShown)
        (page().at(R.id.etComment) as EditText).setText("Good team")
        page().at(R.id.tvBtnNextQuestion).performClick(); settle()
        // Submit does not send by itself; it opens a confirm dialog in the detail fragment's child
        // fragment manager.
        page().at(R.id.tvBtnSubmit).performClick(); settle()
        // Only the dialog that is showing is taken, so an earlier dismissed dialog does not count.
        val confirm = survey.supportFragmentManager.fragments.single { it is SurveyDetailFragment }
            .childFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single { it.dialog?.isShowing == true }
        confirm.dialog!!.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        // Exactly one POST to a path ending in a1504 must exist; a second send would make single
        // fail.
        val sent = BackendStandIn.store.received.single { it.method == "POST" && it.path.endsWith("a1504") }.body
        // The answers must appear in question order: the choice one as a list of option ids and
        // the comment one as its text.
        assertTrue(sent, sent.contains(""""answers":[{"question_type":"choice","question_id":1,"option":["n"]},""" +
            """{"question_type":"comment","question_id":2,"comment":"Good team"}]"""))
    }

    /** Taps the picker's drawn row showing [label] (its click action), as a finger would. */
    private fun tapRow(screen: android.app.Activity, label: String) {
        // all walks the view tree lazily, each parent before its children.
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children.orEmpty().flatMap(::all))
        // The first Compose root found in the picker's window supplies the semantics tree.
        val root = all(screen.window.decorView).filterIsInstance<ViewRootForTest>().first()
        // getAllSemanticsNodes(true) reads the merged tree, so a row is matched even when its
        // label sits in a child; its OnClick action is invoked directly, with no hit test.
        root.semanticsOwner.getAllSemanticsNodes(true).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke(); settle()
    }

    /** The survey form's [row] opens the career picker, where [label] is picked; the picker saves it and closes. */
    private fun pick(survey: SurveyActivity, row: View, label: String) {
        // Clicking the row must start the career picker as the next activity.
        row.performClick(); settle()
        val next = shadowOf(survey).nextStartedActivity
        assertEquals(SocialCalraBexActivity::class.java.name, next.component?.className)
        // The picker is built from the recorded intent, so it receives the survey's extras.
        val picker = Robolectric.buildActivity(SocialCalraBexActivity::class.java, next).setup().get(); settle()
        tapRow(picker, label)
        // A finishing picker shows that the tap reached the row's action.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aNewUserPicksAFacilityFromTheCompanyListAnswersAndTheRatingIsSent() {
        // The company list (each company under its facility's key) and the question set 10.
        BackendStandIn.store.answer(ReceivedCall("POST", "/a1501", emptyMap(), emptyMap(), """{"company_id":"c-42","company_key":"city_hospital",
            "location":"North","name":"City Hospital","address":"1 Main St","website":"","tel":"","picture":null,"google_rate":4.0,
            "google_rate_count":1,"tags":null,"updated_at":0,"rate":4.0,"rate_count":1,"district":"North"}"""))
        // This set has a single choice question, so its first page is also the last one and shows
        // Submit.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/a1503/10", emptyMap(), emptyMap(), """{"id":10,"questions":[
            {"id":1,"payload":"Fair pay?","category":"pay","question_type":"choice","choice":[{"id":"y","name":"Yes"},{"id":"n","name":"No"}]}]}"""))
        val app = RuntimeEnvironment.getApplication()
        // The drawer's company ratings: the district's tab, its company, the survey prompt.
        val list = Robolectric.buildActivity(CompanyListActivity::class.java, Intent(app, CompanyListActivity::class.java)).setup().get()
        settle()
        val tabs = list.findViewById<TabLayout>(R.id.tabLayout)!!
        // Selects the tab at index 1; the grid fragment is then looked up among the children of
        // the activity's fragments.
        tabs.getTabAt(1)!!.select(); settle()
        val grid = list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CompanyListFragment2>().single()
        // Tapping the first company opens a dialog, and its positive button must start the survey.
        grid.requireView().at(R.id.rvHospital).item(0).performClick(); settle()
        grid.childFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single { it.dialog?.isShowing == true }
            .dialog!!.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, opened.component?.className)
        // The controller is kept so the survey can later be paused and resumed.
        val controller = Robolectric.buildActivity(SurveyActivity::class.java, opened).setup()
        val survey = controller.get(); settle()
        val info = survey.supportFragmentManager.fragments.filterIsInstance<SurveyInfoFragment>().single().requireView()
        val facilityRow = info.at(R.id.llFacility)
        // The info view is laid out at 1080×1920 so the facility row gets a size; a zero-size row
        // fails the check below.
        info.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        info.layout(0, 0, 1080, 1920)
        assertTrue("facility row ${facilityRow.width}x${facilityRow.height}", facilityRow.width > 0 && facilityRow.height > 0)

        // The label is read from the FacilityEntries string resource, so the test taps the same
        // text the picker draws.
        pick(survey, facilityRow, app.getString(FacilityEntries.CityHospital.valueResId))
        // Picking the facility is saved at once, through a call to d1007 that carries the company
        // key.
        assertTrue(BackendStandIn.store.received.any { it.path.endsWith("/d1007") && "\"facility\":\"city_hospital\"" in it.body })
        pick(survey, info.at(R.id.llDepartment), app.getString(DepartmentEntries.InternalMedicine.valueResId))
        // Pausing and resuming takes the survey through the lifecycle it passes when a picker
        // closes over it; the rows must then show the picked values.
        controller.pause().resume(); settle() // back on the form
        // The facility row shows the company's name, not its key.
        assertEquals("City Hospital", (info.at(R.id.tvFacility) as TextView).text.toString())
        assertEquals(app.getString(DepartmentEntries.InternalMedicine.valueResId), (info.at(R.id.tvDepartment) as TextView).text.toString())
        // Age option 1 and job title option 0 complete the four fields the start button needs.
        info.at(R.id.rvAge).clickItem(1, R.id.tvOptionTitle)
        info.at(R.id.rvJobTitle).clickItem(0, R.id.tvOptionTitle)
        info.at(R.id.tvBtnStartReview).performClick(); settle()

        val detail = survey.supportFragmentManager.fragments.filterIsInstance<SurveyDetailFragment>().single().requireView()
        val page = detail.at(R.id.rvQuestions).item(0)
        page.at(R.id.rvOptions).clickItem(0, R.id.tvOptionTitle) // "Yes", the last question
        // With the last question answered, Submit must be visible.
        assertEquals(View.VISIBLE, detail.at(R.id.rvQuestions).item(0).at(R.id.tvBtnSubmit).visibility)
        detail.at(R.id.rvQuestions).item(0).at(R.id.tvBtnSubmit).performClick(); settle()
        survey.supportFragmentManager.fragments.single { it is SurveyDetailFragment }
            .childFragmentManager.fragments.filterIsInstance<SocialCommonDialog>().single { it.dialog?.isShowing == true }
            .dialog!!.findViewById<View>(R.id.tvPositive)!!.performClick(); settle()
        val sent = BackendStandIn.store.received.single { it.method == "POST" && it.path.endsWith("a1504") }.body
        // All three parts must be in the single sent body: the company id from the list, the
        // department's entry name and the chosen option id.
        assertTrue(sent, listOf("\"company_id\":\"c-42\"", "\"department\":\"InternalMedicine\"", "\"option\":[\"y\"]").all { it in sent })
        // Rated (the stand-in's status says so): the list read again shows the company's rating, and choosing it opens its info.
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            // Runs the list at a small and a normal screen size, and passes the qualifiers as the
            // assertion messages.
            RuntimeEnvironment.setQualifiers(qualifiers)
            // visible() attaches the window, so the card's text view gets a real size.
            val again = Robolectric.buildActivity(CompanyListActivity::class.java, Intent(app, CompanyListActivity::class.java)).setup().visible().get()
            settle(); again.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select(); settle()
            val rows = again.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CompanyListFragment2>()
                .single().requireView().at(R.id.rvHospital) as RecyclerView
            val card = rows.findViewHolderForAdapterPosition(0)!!.itemView
            val rate = card.at(R.id.tvRate) as TextView
            // The rate text must equal the format string filled with 4.0 and be drawn at a nonzero
            // size, both checked as one pair.
            assertEquals(qualifiers, app.getString(R.string.hospital_review_rate_format, 4.0) to true, rate.text.toString() to (rate.width > 0 && rate.height > 0))
            Thread.sleep(600); ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the card's click throttle
            card.performClick(); settle()
            // A click on the rated card must start CompanyInfoActivity.
            assertEquals(qualifiers, com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
        }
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
        // Age option 1 stores that option's id under age in the view model's profile info.
        assertEquals(vm.ageOptions[1].id, vm.profileInfo["age"])
        assertFalse(start.isEnabled) // no job title yet
        info.at(R.id.rvJobTitle).clickItem(0, R.id.tvOptionTitle)
        assertTrue(start.isEnabled) // the job type is not required
        // Clearing the department disables the button again, and a click on it leaves the state at
        // Info.
        vm.department.value = ""; settle()
        assertFalse(start.isEnabled)
        start.performClick(); settle()
        assertEquals(SurveyViewModel.SurveyState.Info, vm.viewState.value)

        vm.department.value = "ICU"
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the button's click throttle
        // With the department set again, the same button moves viewState to Detail and shows the
        // detail fragment.
        start.performClick(); settle()
        assertEquals(SurveyViewModel.SurveyState.Detail, vm.viewState.value)
        assertTrue(survey.supportFragmentManager.fragments.single { it is SurveyDetailFragment }.isVisible)
    }
}
