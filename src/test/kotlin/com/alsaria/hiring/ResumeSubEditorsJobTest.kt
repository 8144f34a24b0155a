package com.alsaria.hiring

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.*
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import app.content.lists.District
import app.labels.*
import app.model.Gender
import app.navigation3.NavigationHub
import app.navigation5.Navigator
import app.resume.ui.*
import com.alsaria.auth.model.data.hiring.*
import com.alsaria.auth.model.data.login.*
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.*
import com.ramcosta.composedestinations.spec.Direction
import hiring.viewmodel.EditResumeViewModel
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn

private const val SEPT_2019 = 1_567_296_000L
private const val JUNE_2023 = 1_685_577_600L

/** Issue 18, the résumé editor's sub-editors (work experience, education, languages, photo), on the editor's view model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their width as on a phone (run in a JVM of their own: pom.xml)
class ResumeSubEditorsJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val auth: AuthRepositoryApi get() = GlobalContext.get().get()
    private lateinit var vm: EditResumeViewModel
    private lateinit var editor: FragmentActivity
    private val routes = mutableListOf<String>()
    private val nav = object : Navigator { // the editor's NavHost navigator, as its screens get it
        override fun navigate(direction: Direction, requireResumed: Boolean, builder: androidx.navigation.NavOptionsBuilder.() -> Unit) { routes += direction.route }
        override fun handleDeepLink() = true // back, up
        override fun canGoBack() = true }
    private val edited = object : State<Education> { override val value get() = vm.educationState.value }

    @Before fun openEditor() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")) // the app's start opens a Realm
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
        val resume = HiringUserData(birthday = 631152000, name = "Lin", email = "lin@example.org", phone = "0912345678", bio = "ICU nurse",
            residenceCity = District.entries[0], residenceDistrict = "Daan", gender = Gender.entries[0], employmentStatus = EmploymentStatus.entries[0],
            license = listOf(License(id = "l1", name = "RN")), workExperience = listOf(WorkExperience(id = "w1", companyName = "Mercy", title = "RN", startDate = JUNE_2023)),
            education = listOf(Education(id = "e1", school = "NTU", department = "Nursing", degree = DegreeType.entries[1],
                admissionDate = SEPT_2019, graduationDate = JUNE_2023)),
            desiredWorkConditions = DesiredWorkConditions(WorkType.entries[0], ShiftPolicy.entries[0], listOf(WorkShift.NIGHT), OnboardTime.entries[0],
                ExperienceYears.entries[1], salaryRange = "30000-40000", cities = listOf("Taipei"), districts = listOf("Daan")))
        offMain {
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "female", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
            auth.patchHiringUserData(resume).first { it !is Result.Loading }
        }
        NavigationHub.navigator.openResume(app)
        val next = Shadows.shadowOf(app).nextStartedActivity // ResumeActivity (internal to the app)
        @Suppress("UNCHECKED_CAST")
        editor = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
        vm = editor.getViewModel()
        settle()
        BackendStandIn.store.received.clear()
    }

    @After fun stop() = BackendStandIn.stop()

    private fun <T> offMain(block: suspend () -> T): T { // suspend calls, while the main looper runs
        var result: kotlin.Result<T>? = null
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
        repeat(1500) { if (result == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        return checkNotNull(result) { "timed out" }.getOrThrow()
    }
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
    private fun submit() = ResumeSubmitAction(vm, nav)().also { settle() }
    private fun sent(method: String, part: String) = BackendStandIn.store.received.filter { it.method == method && part in it.body }
    private fun composeRoot(): ViewRootForTest {
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children.orEmpty().flatMap(::all))
        return all(editor.window.decorView).filterIsInstance<ViewRootForTest>().first()
    }
    /** Lets the looper's clock run and lays the drawn screen out (as its frames would), so it shows its current state. */
    private fun frames() = repeat(30) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); composeRoot().measureAndLayoutForTest(); Thread.sleep(10) }
    /** The editor's drawn nodes (its Compose semantics). */
    private fun nodes(): List<SemanticsNode> = composeRoot().semanticsOwner.getAllSemanticsNodes(true)
    /** Taps the drawn node whose text [matches], as a finger would (its click action). */
    private fun tap(matches: (String) -> Boolean) {
        val node = nodes().firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { matches(it.text) } == true }
            ?: error(nodes().joinToString("\n") { "${SemanticsActions.OnClick in it.config} ${it.config.getOrNull(SemanticsProperties.Text)}" })
        node.config[SemanticsActions.OnClick].action!!.invoke(); frames()
    }
    private fun tap(label: Int) = app.getString(label).let { text -> tap { it == text } }
    /** Types [text] into the screen's [index]th text field. */
    private fun type(index: Int, text: String) {
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); frames()
    }
    /** Opens the résumé again from the main screen's résumé entry and answers the texts it draws. */
    private fun reopened(): List<String> {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, Jobs)).setup().get().also { settle() }
        main.findViewById<ViewGroup>(R.id.flResume)!!.getChildAt(0).performClick()
        val next = Shadows.shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        editor = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
        settle(); frames()
        return nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
    /** Types [date] (US format) into the calendar a tapped date row opened, and confirms it. */
    private fun pickDate(date: String) {
        val picker = editor.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick(); frames() // typed-date mode
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!.setText(date)
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick(); frames()
    }
    /** The drawn editor's switch shows whole (a width, inside the right edge) laid out 360 and 320 dp wide; then a finger's tap on it. */
    private fun tapSwitch() {
        val view = composeRoot().view
        fun switch() = nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
        for (dp in listOf(360, 320)) {
            val width = (dp * view.resources.displayMetrics.density).toInt()
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, view.height)
            val bounds = switch().boundsInRoot
            assertTrue("$dp dp: $bounds", bounds.width > 0 && bounds.right <= width)
        }
        switch().config[SemanticsActions.OnClick].action!!.invoke(); frames()
    }
    private fun addAcme() = vm.editWorkExperienceItem(1, WorkExperience(companyName = "Acme", title = "Head nurse", startDate = SEPT_2019, endDate = JUNE_2023, description = "ER"))

    @Test fun workExperienceAddedInItsEditorIsPostedOnSubmit() {
        AddWorkExperienceAction(vm.workExperiences, nav)()
        assertTrue(routes.single(), routes.single().endsWith("/Add?index=1")) // the editor opens for a new entry after the loaded one
        addAcme() // its save hands the fields to the view model under that index
        submit()
        val post = sent("POST", "Acme").single().body
        assertTrue(post, listOf("\"company_name\":\"Acme\"", "\"title\":\"Head nurse\"", "\"start_date\":$SEPT_2019", "\"end_date\":$JUNE_2023", "\"description\":\"ER\"").all { it in post })
        assertTrue(BackendStandIn.store.received.none { "Mercy" in it.body }) // the untouched one is not sent again
        assertTrue(reopened().containsAll(listOf("Mercy", "Acme"))) // both kept in the résumé (issue 46)
    }

    @Test fun educationMarkedAtSchoolKeepsItsAdmissionAndDropsItsGraduation() {
        EditEducationAction(0, vm.educations, vm, nav)()
        ToggleEducationAction(mutableStateOf(false), edited, vm)(true) // the "at school" switch turned on
        EducationSaveLambda(vm, 0, nav, edited)()
        assertEquals(Triple(SEPT_2019, null, DataState.Patch), vm.educations[0].run { Triple(admissionDate, graduationDate, dataState) })
        submit()
        val patch = sent("PATCH", "NTU").single().body
        assertTrue(patch, "\"admission_date\":$SEPT_2019" in patch && "graduation_date\":$JUNE_2023" !in patch)
    }

    @Test fun educationIsAddedAndEditedOnTheDrawnEditorAndTheResumeSubmitted() {
        frames()
        tap(R.string.resume_revising_resume) // the résumé's preview opens the editor,
        tap(R.string.resume_education) // whose education section opens its list
        tap(R.string.resume_add_education) // the editor for a new one
        type(0, "NYCU"); type(1, "Midwifery") // school, department
        tap(R.string.resume_must_filled) // the degree row opens its single choice,
        tap(DegreeType.MASTER.stringRes) // where the degree is picked
        tap(R.string.resume_click_to_fill) // the admission row opens the calendar
        pickDate("9/1/2023")
        tapSwitch() // "at school" turned off: graduated,
        tap(R.string.resume_graduation_time) // in the month the graduation row's calendar takes
        pickDate("6/1/2025")
        tap(R.string.resume_save) // back on the list
        tap { it.startsWith("NTU") } // the loaded one, edited
        type(1, "Anaesthesia")
        tap(R.string.resume_save)
        editor.onBackPressedDispatcher.onBackPressed(); frames() // back to the résumé
        tap(R.string.resume_complete_resume)
        val post = sent("POST", "NYCU").single().body
        assertTrue(post, listOf("\"school\":\"NYCU\"", "\"department\":\"Midwifery\"", "\"degree\":\"master\"", "\"graduation_date\":").all { it in post })
        assertTrue(sent("PATCH", "Anaesthesia").single().body.contains("\"school\":\"NTU\""))
        // Reopened from the main screen's entry, the résumé lists both, the edited one as edited (issue 46).
        assertTrue(reopened().containsAll(listOf("NTU | Anaesthesia", "NYCU | Midwifery")))
    }

    @Test fun aJobIsEndedOnTheDrawnEditorAndTheResumeSubmitted() {
        frames()
        tap(R.string.resume_revising_resume)
        tap(R.string.resume_working_experience) // the work experience list
        tap { "Mercy" in it } // the loaded job, current
        tapSwitch() // "incumbent" turned off: resigned,
        tap(R.string.resume_resignation_time) // in the month the resignation row's calendar takes
        pickDate("3/1/2025")
        tap(R.string.resume_save)
        editor.onBackPressedDispatcher.onBackPressed(); frames()
        tap(R.string.resume_complete_resume)
        val patch = sent("PATCH", "Mercy").single().body
        assertTrue(patch, "\"end_date\":" in patch && "\"start_date\":$JUNE_2023" in patch)
    }

    @Test fun salaryBoundClearedOnTheDrawnEditorIsSavedAsNoBound() {
        frames()
        tap(R.string.resume_revising_resume)
        tap(R.string.resume_salary_expectation) // the salary row opens its two bounds
        type(0, "") // the lower bound cleared
        tap(R.string.resume_save)
        assertEquals(null to 40000, vm.salaryMin.value to vm.salaryMax.value)
    }

    @Test fun languageAddedInItsEditorIsPostedOnSubmit() {
        AddLanguageAction(vm, nav)()
        InitEducationFormAction(vm, null, nav, "Language")() // its language-type row opens the single choice,
        SelectItemAction(vm, 1, nav)() // where the second option is picked
        vm.saveLanguage(vm.languages.size, vm.language.value.copy(certificateName = "TOEIC", testScore = "900"))
        assertEquals(EditResumeViewModel.languageLevels[1] to DataState.Post, vm.languages.last().run { language to dataState })
        submit()
        assertTrue(sent("POST", "TOEIC").single().body.let { "\"certificate\":\"TOEIC\"" in it && "\"test_score\":\"900\"" in it })
    }

    @Test fun pickedPhotoIsUploadedAndSavedAsTheResumePicture() {
        val photo = java.io.File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        vm.pickPhotoFromGallery(android.net.Uri.fromFile(photo)).also { settle() }
        val upload = BackendStandIn.store.received.single { it.header("Content-Type")?.startsWith("multipart/") == true }
        assertTrue(upload.bytes.toList().windowed(7).contains(photo.readBytes().toList()))
        val url = vm.picture.value.toString()
        assertTrue(url, "/files/" in url) // where the server keeps it
        submit()
        assertEquals(url, (offMain { auth.getHiringUserData().first { it !is Result.Loading } } as Result.Success).data.picture)
    }

    @Test fun submitNeedsAWorkExperienceLeftAndThenDeletesTheRemovedOne() {
        vm.deleteWorkExperienceItem(0) // the editor's delete marks the only (loaded) work experience
        submit() // refused
        assertEquals(R.string.resume_invalid_work_experience, vm.networkUiState.value.errorSnackbarState.errorMessageStringResource)
        assertTrue(BackendStandIn.store.received.isEmpty())
        addAcme()
        submit() // accepted: the removed one is deleted on the server, the new one posted
        assertTrue(BackendStandIn.store.received.single { it.method == "DELETE" }.path.endsWith("/w1"))
        assertEquals(1, sent("POST", "Acme").size)
    }
}
