/*
 * Checks the profile editor, the career picker and the specialty review screens under Robolectric,
 * with BackendStandIn started before every test by setUp. Screens are built from intents, then
 * tapped either through views or through a Compose node's click action. When a tap starts another
 * screen, Robolectric only records the intent, and the test builds the next activity from that
 * record. Results are judged by the calls the backend received (/d1007 saves, /uploadPath uploads,
 * /s1022 applications, /d1010 PATCH stamps) and by what the screens then show.
 */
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
import nstation.NstationAlmaMater
import nstation.NstationDepartment
import nstation.NstationFacility
import android.widget.TextView
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import com.alsaria.auth.model.data.login.*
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
    /**
     * Because this runs before every test, all tests in the class are skipped on hosts other than
     * amd64 or x86_64.
     */
    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }
    @After fun tearDown() = BackendStandIn.stop()

    /**
     * 25 rounds, each running what falls due in 20 ms of main-looper time and then sleeping 20 ms
     * of real time: about half a second of each.
     */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }


    /**
     * setClass points the intent at the type, so callers can pass a bare Intent() carrying only
     * extras; the activity goes through its full setup before the settle.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { settle() }

    /** Taps the Compose row showing [label], as a finger would (its click action). */
    private fun tap(screen: Activity, label: String) {
        // A lazy pre-order walk: the view itself, then each descendant of a ViewGroup; any other
        // view yields only itself.
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children.orEmpty().flatMap(::all))
        // The first Compose root found in pre-order is used.
        val root = all(screen.window.decorView).filterIsInstance<ViewRootForTest>().first()
        // Searches the merged tree and needs an exact text match; first throws when no node shows
        // the label.
        val row = root.semanticsOwner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        // Indexing the config throws if the matched node has no click action.
        row.config[SemanticsActions.OnClick].action!!.invoke(); settle()
    }

    @Test
    fun pickingADepartmentInTheCareerEditorSavesItAndClosesTheEditor() {
        signUpThroughTheApp()
        // The nurse's position row in the profile editor is her department.
        val edit = open(EditMySocialProfileActivity::class.java, Intent())
        // The row must be visible and laid out before the click, which should start the career
        // editor.
        edit.findViewById<View>(R.id.llPosition)!!.also { assertTrue(it.isShown && it.height > 0) }.performClick(); settle()
        // The editor is built from the intent the click recorded, so it gets the extras the
        // profile editor put in it.
        val editor = Robolectric.buildActivity(SocialCalraBexActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get().also { settle() }
        tap(editor, editor.getString(NstationDepartment.Surgery.valueResId))
        // Exactly one /d1007 call may carry a department, and it must hold the enum name
        // "Surgery", not the shown label.
        val body = BackendStandIn.store.received.single { it.path.endsWith("/d1007") && "\"department\"" in it.body }.body
        assertTrue(body, "\"department\":\"Surgery\"" in body)
        // A pick closes the editor on its own.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theProfileEditorsFacilityAndAlmaMaterArePickedFromTheirListsSavedAndShown() {
        signUpThroughTheApp()
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so the editor can be paused and resumed after each pick.
        val controller = Robolectric.buildActivity(EditMySocialProfileActivity::class.java, Intent(app, EditMySocialProfileActivity::class.java)).setup()
        val edit = controller.get(); settle()
        for ((row, entry, shown) in listOf(Triple(R.id.llFacility, NstationFacility.UNIVERSITY_HOSPITAL, R.id.tvFacility),
                Triple(R.id.llAlmaMater, NstationAlmaMater.SouthMedicalSchool, R.id.tvAlmaMater))) {
            edit.findViewById<View>(row)!!.performClick(); settle()
            val next = shadowOf(edit).nextStartedActivity
            val picker = Robolectric.buildActivity(SocialCalraBexActivity::class.java, next).setup().get().also { settle() }
            tap(picker, picker.getString(entry.valueResId)) // the list offers the entry
            assertTrue(picker.isFinishing)
            // The body must hold the entry's value as a quoted JSON string value, under whatever
            // key.
            assertTrue(BackendStandIn.store.received.any { it.path.endsWith("/d1007") && ":\"${entry.value}\"" in it.body })
            // The row's text is checked only after this pause and resume, as on a return to the
            // editor.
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
        // Logs in on an IO coroutine; first waits for the first result that is not Loading,
        // whether success or failure, and only then is the flag set.
        CoroutineScope(Dispatchers.IO).launch { GlobalContext.get().get<AuthRepositoryApi>().login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }; loggedIn = true }
        // The main looper keeps running during the wait, so work the login posts there is not
        // stalled.
        while (!loggedIn) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // Both hold the last round's screen, the 360 dp one, for the photo steps that follow.
        lateinit var screen: SpecialtyReviewActivity
        lateinit var page: View
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            // Set before open, so the activity is built in that screen configuration: 320x470 dp,
            // then 360x800 dp.
            RuntimeEnvironment.setQualifiers(qualifiers)
            screen = open(SpecialtyReviewActivity::class.java, Intent())
            page = screen.supportFragmentManager.fragments.filterIsInstance<SpecialtyUploadDocFragment>().single().requireView()
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llSpecialty)!!.visibility)
            val list = page.findViewById<RecyclerView>(R.id.rv_specialty)!!
            // Only rows of nonzero size lying wholly inside the list's width count.
            val whole = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.width > 0 && it.height > 0 && it.left >= 0 && it.right <= list.width }
            // Both specialties, ICU and ER, must appear whole, as two distinct names.
            assertEquals(qualifiers, 2, whole.map { it.findViewById<TextView>(R.id.tvSpeciality)!!.text.toString() }.distinct().size)
        }
        // A tap on the first photo slot, then on the second: each picked photo is uploaded.
        val names = (0..1).map { n ->
            val slot = page.findViewById<RecyclerView>(R.id.rvPhotos)!!.getChildAt(n)!!
            assertTrue(slot.width > 0 && slot.height > 0)
            // The slot's click starts a picker for a result, which the next lines answer.
            slot.performClick(); settle()
            // Marker bytes in a cache file let the upload body be matched to this photo.
            val photo = File(screen.cacheDir, "license$n.png").apply { writeBytes("PNG-bytes-$n".toByteArray()) }
            val pick = shadowOf(screen).nextStartedActivityForResult
            // Feeds the picker's result back with the file's Uri as data, as a gallery would.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))); settle()
            // The upload count must grow by one per photo (1, then 2), and the newest upload is
            // the one checked.
            val upload = BackendStandIn.store.received.filter { it.path.endsWith("/uploadPath") }.also { assertEquals(n + 1, it.size) }.last()
            assertTrue(upload.body, "PNG-bytes-$n" in upload.body)
            // The Content-Disposition filename is this step's result: filename="x.png" yields
            // x.png.
            Regex("filename=\"([^\"]+\\.png)\"").find(upload.body)!!.groupValues[1]
        }
        // The submit button must be laid out before it is clicked.
        page.findViewById<View>(R.id.tvBtnSubmit)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        // One application a photo, each naming its own upload.
        val sent = BackendStandIn.store.received.filter { it.method == "POST" && it.path.endsWith("/s1022") }.map { it.body }
        // Compared in order, so the first application must name the first upload; a body without a
        // certificate gives null and fails.
        assertEquals(names.map { "\"certificate\":\"$it\"" }, sent.map { Regex("\"certificate\":\"[^\"]*\"").find(it)?.value })
        // The screen reads the applications again and shows them in review; so does the screen opened again, on a narrow phone.
        for (shown in listOf(screen, RuntimeEnvironment.setQualifiers("w320dp-h470dp").let { open(SpecialtyReviewActivity::class.java, Intent()) })) {
            // Each screen must hold exactly one status fragment.
            val status = shown.supportFragmentManager.fragments.filterIsInstance<app.review2.SpecialtyReviewStatusFragment>().single().requireView()
            val title = status.findViewById<TextView>(R.id.tvTitle)!!
            assertTrue("${title.width}x${title.height}", status.isShown && title.width > 0 && title.height > 0)
            assertEquals(shown.getString(R.string.speciality_review_in_review_title), title.text.toString())
        }
    }

    /** Job 3's periodic update (RoutineUpdateInfoActivity, opened by its Intent: nothing starts it yet). */
    @Test
    fun periodicUpdateSavesTheDepartmentAndCannotBeLeftUnstamped() {
        signUpThroughTheApp()
        // The cast picks the Parcelable overload of putExtra for the section.
        val routine = open(RoutineUpdateInfoActivity::class.java, Intent().putExtra("intent_section", Section.DepartmentSection as Parcelable))
        tap(routine, routine.getString(NstationDepartment.GeneralMedicine.valueResId))
        val saved = BackendStandIn.store.received.filter { it.path.endsWith("/d1007") && "\"department\"" in it.body }
        // Exactly one department save, holding the enum name.
        assertTrue(saved.toString(), saved.single().body.contains("\"department\":\"GeneralMedicine\""))
        // The nurse app saves the one section and stamps no update, so the screen is not left.
        routine.onBackPressedDispatcher.onBackPressed(); settle()
        // The back press must not close the screen while no update is stamped.
        assertFalse(routine.isFinishing)
        // No PATCH may have reached /d1010 at this point.
        assertEquals(0, BackendStandIn.store.received.count { it.method == "PATCH" && it.path.endsWith("/d1010") })
    }
}
