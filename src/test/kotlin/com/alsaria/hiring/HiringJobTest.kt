/*
 * Drives the hiring screens under Robolectric against BackendStandIn, which signIn starts before
 * each test and makes the app's domain before signing a user up and in. Suspending repository
 * calls go through offMain, which runs them on an IO coroutine while this thread keeps pumping the
 * main looper. settle then gives queued UI work a fixed time to finish. Each test checks the view
 * models, and also checks what the server received or now stores, read back through
 * storedUserData.
 */
package com.alsaria.hiring

import androidx.fragment.app.*
import app.content.lists.District
import app.hiring.job.JobOpeningFragment
import app.labels.*
import app.model.Gender
import app.navigation3.NavigationHub
import app.navigation5.Navigator
import app.resume.ui.ResumeSubmitAction
import com.alsaria.auth.model.data.hiring.*
import com.alsaria.auth.model.data.login.*
import com.alsaria.auth.model.repo.AuthRepositoryApi
import android.view.ViewGroup
import com.alsaria.hiring.mvvm.view.editresume.EditResumeEntryView
import com.alsaria.hiring.mvvm.view.editresume.ResumeActivity
import com.alsaria.hiring.mvvm.view.survey.HiringSurveyActivity
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.*
import com.ramcosta.composedestinations.spec.Direction
import hiring.viewmodel.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn
import java.time.*

/** Issue 18: the résumé survey, the résumé editor and the news screen's job tab, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class HiringJobTest {
    private val app = RuntimeEnvironment.getApplication()
    // A getter, so the repository is looked up in Koin's global context at each use rather than
    // once when the test object is built.
    private val auth: AuthRepositoryApi get() = GlobalContext.get().get()

    @Before
    fun signIn() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // The server must be the app's domain before any repository call, because signIn's calls
        // and every later screen load go to it.
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
        // Login also signs the user in to the hiring library (its token, the /d1903 user data).
        offMain {
            // Each call answers a flow whose first value other than Loading is its outcome, and
            // first waits for it, so sign-up ends before login starts.
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "female", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
        }
    }

    // Runs after every test, so the next test starts its own server and store.
    @After
    fun stop() = BackendStandIn.stop()

    /** Runs [block] off the main thread while the main looper keeps running its queued work. */
    private fun <T> offMain(block: suspend () -> T): T {
        // Stays null until the block ends; runCatching carries a thrown exception back to this
        // thread, where getOrThrow rethrows it.
        var result: kotlin.Result<T>? = null
        // The block runs on IO and this thread only polls, so this thread stays free to run
        // main-looper work the block may wait on.
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
        // At most 1500 rounds of 20 ms, about 30 s; once result is set, the remaining rounds do
        // nothing.
        repeat(1500) { if (result == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        return checkNotNull(result) { "timed out" }.getOrThrow()
    }

    // A fixed 30 rounds of 40 ms, about 1.2 s, whether or not the queued work has finished.
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    // The cast throws if the read ends in anything but Success, which fails the calling test.
    private fun storedUserData() = (offMain { auth.getHiringUserData().first { it !is Result.Loading } } as Result.Success).data

    @Test
    fun surveyAnswersArePatchedIntoTheHiringUserData() {
        NavigationHub.navigator.openSurvey(app)
        // Under Robolectric, openSurvey only records the started intent, so the test builds the
        // activity from that intent to run it.
        val survey = Robolectric.buildActivity(HiringSurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val vm = survey.getViewModel<ContactViewModel>()
        // The six steps' answers: name, birthday, residence city and district, contact, experience.
        vm.updateName("Lin"); vm.updateYear("1990"); vm.updateMonth("5"); vm.updateDay("17")
        // City index 2 is what the assertion expects as District.entries[2].
        vm.onValueChange(2); vm.onDistrictSelected("Daan")
        vm.email.value = "lin@example.org"; vm.phone.value = "0912345678"
        vm.onYearOfExperienceSelected(1)
        var done = false; vm.uploadUserData { done = true }; settle()
        assertTrue(done)
        // The expected birthday is midnight of the typed day in the system zone, in epoch seconds,
        // so the view model must convert with the same zone.
        val birthday = LocalDate.of(1990, 5, 17).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        assertEquals(listOf("Lin", birthday, District.entries[2], "Daan", "lin@example.org", "0912345678", vm.yearOfExperienceOptions.value[1]),
            with(storedUserData()) { listOf(name, this.birthday, residenceCity, residenceDistrict, email, phone, desiredWorkConditions?.yearOfExperience) })
    }

    @Test
    fun resumeEditorLoadsTheResumeAndSubmitsTheEdits() {
        val conditions = DesiredWorkConditions(WorkType.entries[0], ShiftPolicy.entries[0], listOf(WorkShift.NIGHT),
            OnboardTime.entries[0], ExperienceYears.entries[1], salaryRange = "30000-40000", cities = listOf("Taipei"), districts = listOf("Daan"))
        val resume = HiringUserData(birthday = 631152000, name = "Lin", email = "lin@example.org", phone = "0912345678",
            bio = "ICU nurse", residenceCity = District.entries[0], residenceDistrict = "Daan", gender = Gender.entries[0],
            employmentStatus = EmploymentStatus.entries[0], license = listOf(License(id = "l1", name = "RN")),
            education = listOf(Education(id = "e1", school = "NTU")), workExperience = listOf(WorkExperience(id = "w1", companyName = "Mercy")),
            desiredWorkConditions = conditions)
        // Stored on the server before the editor opens, so the editor's first load finds this
        // résumé.
        offMain { auth.patchHiringUserData(resume).first { it !is Result.Loading } }
        NavigationHub.navigator.openResume(app)
        val next = shadowOf(app).nextStartedActivity // ResumeActivity (internal to the app)
        @Suppress("UNCHECKED_CAST")
        val editor = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
        settle()
        val vm = editor.getViewModel<EditResumeViewModel>()
        assertEquals("Lin" to "0912345678", vm.name.value to vm.phone.value)
        assertEquals(listOf("Mercy"), vm.workExperiences.map { it.companyName })

        vm.setBio("ICU and ER nurse")
        var left = false
        // navigate is ignored; handleDeepLink records that the submit action left the editor.
        ResumeSubmitAction(vm, object : Navigator {
            override fun navigate(direction: Direction, requireResumed: Boolean, builder: androidx.navigation.NavOptionsBuilder.() -> Unit) = Unit
            override fun handleDeepLink() = true.also { left = true }
            override fun canGoBack() = true
        })()
        settle()
        assertTrue(left)
        val stored = storedUserData()
        assertEquals("ICU and ER nurse", stored.bio)
        assertEquals(conditions, stored.desiredWorkConditions) // rebuilt by the editor from what it loaded
    }

    @Test
    fun aResumeThatFailsToLoadShowsTheErrorAndEndsTheLoading() {
        NavigationHub.navigator.openResume(app)
        val next = shadowOf(app).nextStartedActivity
        // Stopped after the intent is recorded but before the activity is built, so only the
        // editor's load meets the missing server.
        BackendStandIn.stop() // the server is gone: the editor's load fails
        @Suppress("UNCHECKED_CAST")
        val editor = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
        settle()
        val state = editor.getViewModel<EditResumeViewModel>().networkUiState.value
        assertEquals(false to true, state.isLoading to state.errorSnackbarState.isShown)
    }

    @Test
    fun jobTabOffersTheStartFilingDialogWhileTheResumeLacksContactData() {
        // The main screen opened on the news screen's job tab (the app's "hire" tab link).
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, Jobs)).setup().get()
        settle()
        // Walks child fragment managers recursively, because the job tab is nested inside other
        // fragments.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val tab = main.supportFragmentManager.fragments.flatMap { it.all() }
            .filterIsInstance<JobOpeningFragment>().single()
        val vm = tab.getViewModel<JobOpeningViewModel>()

        // It loaded the hiring user data, which holds only the sign-up's name (no birthday, email or
        // phone): the start-filing dialog is offered (shown while isValidUserData).
        assertTrue(BackendStandIn.store.received.any { it.method == "GET" && it.path.endsWith("d1903") })
        // Loading has ended, so the data check has already run against the loaded data.
        assertFalse(vm.uiState.value.isLoading)
        assertTrue(vm.isValidUserData.value)
    }

    @Test
    fun theMainScreensResumeEntryOpensTheResumeEditor() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, Jobs)).setup().get()
        settle()
        // The résumé entry stands in the main screen's bar (its flResume), with its icon and name.
        val entry = main.findViewById<ViewGroup>(R.id.flResume)!!.getChildAt(0) as EditResumeEntryView
        // The message prints the size on failure; a zero width or height means the entry never got
        // laid out in the bar.
        assertTrue("${entry.width}x${entry.height}", entry.width > 0 && entry.height > 0)
        entry.performClick()
        settle()
        // The click's started intent, read from the main activity, names the editor's activity
        // class.
        assertEquals(ResumeActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
