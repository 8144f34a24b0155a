package com.alsaria.social

import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.changeMyServerRecord
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import app.review2.SpecialtyUploadDocFragment
import apen.AlmaMaterEntries
import apen.FacilityEntries
import apen.PositionEntries
import android.widget.TextView
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import department.DepartmentEntries
import com.alsaria.auth.model.data.login.*
import app.dialog2.RoutineUpdateSuccessDialog
import com.alsaria.social.compose.ui.classic.career.SocialCalraBexActivity
import com.alsaria.social.mvvm.view.profile.RoutineUpdateInfoActivity
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewActivity
import com.obtefen.gale.R
import cp.SocialCalraBexViewModel.Section
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.auth.model.repo.AuthRepositoryApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import repository.Result
import java.io.File
import java.util.concurrent.TimeUnit

/** Issue 11 jobs 3 (career editor) and 4 (specialty review: the user's specialties, a certificate sent). */
@RunWith(RobolectricTestRunner::class)
class CareerSpecialtyJobTest {
    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }
    @After fun tearDown() = BackendStandIn.stop()

    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }


    private fun <T : Activity> open(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle() }

    /** Taps the Compose row showing [label], as a finger would (its click action). */
    private fun tap(screen: Activity, label: String) {
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children.orEmpty().flatMap(::all))
        val root = all(screen.window.decorView).filterIsInstance<ViewRootForTest>().first()
        val row = root.semanticsOwner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        row.config[SemanticsActions.OnClick].action!!.invoke(); settle()
    }

    @Test
    fun pickingAPositionInTheCareerEditorSavesItAndClosesTheEditor() {
        signUpThroughTheApp()
        val editor = open(SocialCalraBexActivity::class.java, Intent().putExtra("intent_initial_section", Section.PositionSection as Parcelable))
        tap(editor, editor.getString(PositionEntries.Resident.valueResId))
        val body = BackendStandIn.store.received.single { it.path.endsWith("/d1007") && "\"position\"" in it.body }.body
        assertTrue(body, "\"position\":\"Resident\"" in body && "department" !in body)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theProfileEditorsFacilityAndAlmaMaterArePickedFromTheirListsSavedAndShown() {
        signUpThroughTheApp()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(EditMySocialProfileActivity::class.java, Intent(app, EditMySocialProfileActivity::class.java)).setup()
        val edit = controller.get(); settle()
        for ((row, entry, shown) in listOf(Triple(R.id.llFacility, FacilityEntries.UniversityHospital, R.id.tvFacility),
                Triple(R.id.llAlmaMater, AlmaMaterEntries.SouthMedicalSchool, R.id.tvAlmaMater))) {
            edit.findViewById<View>(row)!!.performClick(); settle()
            val next = shadowOf(edit).nextStartedActivity
            val picker = Robolectric.buildActivity(SocialCalraBexActivity::class.java, next).setup().get().also { settle() }
            tap(picker, picker.getString(entry.valueResId)) // the list offers the entry
            assertTrue(picker.isFinishing)
            assertTrue(BackendStandIn.store.received.any { it.path.endsWith("/d1007") && ":\"${entry.value}\"" in it.body })
            controller.pause().resume(); settle() // back on the editor
            assertEquals(picker.getString(entry.valueResId), edit.findViewById<TextView>(shown)!!.text.toString())
        }
    }

    @Test
    fun aPickedCertificatePhotoIsUploadedAndSentForReview() {
        signUpThroughTheApp()
        // Ann's record holds two specialties, read at her next login: the page lists both, whole, above the photos, on a narrow and a wider phone.
        changeMyServerRecord(""""specialties":[{"specialty":"ICU","badge":null},{"specialty":"ER","badge":null}]""")
        var loggedIn = false
        CoroutineScope(Dispatchers.IO).launch { GlobalContext.get().get<AuthRepositoryApi>().login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }; loggedIn = true }
        while (!loggedIn) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        lateinit var screen: SpecialtyReviewActivity
        lateinit var page: View
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            screen = open(SpecialtyReviewActivity::class.java, Intent())
            page = screen.supportFragmentManager.fragments.filterIsInstance<SpecialtyUploadDocFragment>().single().requireView()
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llSpecialty)!!.visibility)
            val list = page.findViewById<RecyclerView>(R.id.rv_specialty)!!
            val whole = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.width > 0 && it.height > 0 && it.left >= 0 && it.right <= list.width }
            assertEquals(qualifiers, 2, whole.map { it.findViewById<TextView>(R.id.tvSpeciality)!!.text.toString() }.distinct().size)
        }
        // A tap on the first photo slot.
        val slot = page.findViewById<RecyclerView>(R.id.rvPhotos)!!.getChildAt(0)!!
        assertTrue(slot.width > 0 && slot.height > 0)
        slot.performClick(); settle()
        val photo = File(screen.cacheDir, "license.png").apply { writeBytes("PNG-bytes".toByteArray()) }
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))); settle()
        val upload = BackendStandIn.store.received.single { it.path.endsWith("/uploadPath") }
        assertTrue(upload.body, "PNG-bytes" in upload.body)
        val name = Regex("filename=\"([^\"]+\\.png)\"").find(upload.body)!!.groupValues[1]
        page.findViewById<View>(R.id.tvBtnSubmit)!!.performClick(); settle()
        val sent = BackendStandIn.store.received.single { it.method == "POST" && it.path.endsWith("/s1022") }
        assertTrue(sent.body, "\"certificate\":\"$name\"" in sent.body)
    }

    /** Job 3's periodic update (RoutineUpdateInfoActivity, opened by its Intent: nothing starts it yet). */
    @Test
    fun periodicUpdateGoesFromDepartmentToSpecialtyAndCannotBeLeftUntilStamped() {
        signUpThroughTheApp()
        val routine = open(RoutineUpdateInfoActivity::class.java, Intent().putExtra("intent_section", Section.DepartmentSection as Parcelable))
        tap(routine, routine.getString(DepartmentEntries.GeneralMedicine.valueResId))
        val saved = BackendStandIn.store.received.filter { it.path.endsWith("/d1007") && "\"department\"" in it.body }
        assertTrue(saved.toString(), saved.single().body.contains("\"department\":\"GeneralMedicine\""))
        routine.onBackPressedDispatcher.onBackPressed(); settle()
        assertFalse(routine.isFinishing) // not before the update is stamped
        tap(routine, "暫不認證") // skip the specialty certificates: the update is done
        assertEquals(1, BackendStandIn.store.received.count { it.method == "PATCH" && it.path.endsWith("/d1010") })
        val done = routine.supportFragmentManager.fragments.filterIsInstance<RoutineUpdateSuccessDialog>().single().dialog!!
        done.findViewById<View>(R.id.tvBtnOk)!!.performClick(); settle()
        assertTrue(routine.isFinishing)
    }
}
