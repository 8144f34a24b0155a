/*
 * Drives real screens under Robolectric, once for each of two screen sizes, and checks that views
 * a user reads, types in or taps lie wholly inside their window, that their texts stay on one
 * line, and that the screens still react. Each test signs up against BackendStandIn, then builds
 * activities after setting the size qualifiers. Between actions it pumps the main looper with
 * settle or frames, so posted work and Compose layout catch up. Compose screens are driven through
 * semantics actions, and View screens through touches sent by tap.
 */
package com.obtefen.gale

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.edit
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.dating.viewmodel.DatingFilterViewModel
import app.dating2.DatingFilterDialog
import com.alsaria.hiring.mvvm.view.survey.HiringSurveyActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.gale.mvvm.view.main.Jobs
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import userinfo.UserPreferences
import java.util.concurrent.TimeUnit

/** Issue 50: views a user reads, types in or taps show whole on a narrow and a wider phone, where their texts wrap as on a phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths (run in a JVM of their own: pom.xml)
class ViewsShownWholeJobTest {
    /**
     * The Robolectric application, used to read strings and to pick up intents that screens start.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric qualifiers for a 320×470 dp and a 360×800 dp screen; each test runs its body
     * once per entry.
     */
    private val phones = listOf("w320dp-h470dp", "w360dp-h800dp")

    @Before fun start() {
        // Assume makes the test skip rather than fail on any CPU architecture outside this list.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64")) // the app's start opens a Realm
        // The backend must be listening and set as the app's domain before signUpThroughTheApp
        // runs.
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        signUpThroughTheApp()
    }

    /**
     * Stopping the backend after every test frees port 8089 for the next test's start(8089).
     */
    @After fun stop() = BackendStandIn.stop()

    /**
     * Lazy pre-order walk: the view itself, then each child's subtree in child order; a view that
     * is not a ViewGroup yields only itself.
     */
    private fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children.orEmpty().flatMap(::all))
    /**
     * Throws NoSuchElementException if the window holds no Compose content.
     */
    private fun composeRoot(screen: AppCompatActivity) = all(screen.window.decorView).filterIsInstance<ViewRootForTest>().first()
    /** Lets the looper's clock run and lays the drawn screen out, as its frames would. */
    private fun frames(screen: AppCompatActivity) =
        repeat(30) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); composeRoot(screen).measureAndLayoutForTest(); Thread.sleep(10) }
    /**
     * Thirty rounds that run due main-looper tasks, with 40 ms of real sleep between them (about
     * 1.2 s in all), so background work can post its results back.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
    /**
     * Merged semantics nodes, so a clickable row's node carries the texts of its children.
     */
    private fun nodes(screen: AppCompatActivity) = composeRoot(screen).semanticsOwner.getAllSemanticsNodes(true)
    /**
     * A node without a Text property gives an empty list, not null.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** [view] shows whole in its window: all of it is inside the window's visible part. */
    private fun assertShownWhole(what: String, view: View) {
        // The view's visible part, in window coordinates.
        val seen = Rect()
        // getGlobalVisibleRect returns false when the view is clipped away entirely; matching
        // sizes also rules out partial clipping, e.g. a 100 px wide view with 20 px off the window
        // gives a width of 80 and fails.
        assertTrue("$what: ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0 &&
            view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
    }

    /** A finger's tap on [view] where it shows (a touch down and up at its middle). */
    private fun tap(view: View) {
        // Checking first means a touch never reaches a view the user could not see whole.
        assertShownWhole("tapped", view)
        // Coordinates are local to the view, so the middle is half its width and height.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0)) }
        // Lets click handlers and any work they post run before the next step.
        settle()
    }

    /**
     * Walks from the job tab through the start-filing dialog into the hiring survey, then checks
     * the birthday step's layout and its Next button.
     */
    @Test fun theSurveysBirthdayFieldsShowWholeAndAFullDateEnablesNext() {
        for (phone in phones) {
            // The qualifiers must be set before the activity is built, so its resources resolve
            // for that size.
            RuntimeEnvironment.setQualifiers(phone)
            // The job tab offers the start-filing dialog to a user whose résumé lacks contact data.
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, Jobs)).setup().get()
            // settle lets the screen's data arrive, and frames then lays out the Compose content
            // that shows it.
            settle(); frames(main)
            val filing = app.getString(R.string.hiring_start_filing)
            // WindowManagerGlobal.mViews is reached by reflection because the dialog is a separate
            // window, outside the main activity's decor view.
            @Suppress("UNCHECKED_CAST") // the dialog is a window of its own
            val windows = Class.forName("android.view.WindowManagerGlobal").let { type ->
                type.getDeclaredField("mViews").apply { isAccessible = true }.get(type.getMethod("getInstance").invoke(null)) as List<View> }
            // Collects semantics nodes from every Compose root in every window, in the order the
            // windows were added.
            val dialog = windows.flatMap { all(it).filterIsInstance<ViewRootForTest>().toList() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .last { SemanticsActions.OnClick in it.config && filing in it.texts() } // the newest window: this screen's
            // Invokes the click action directly; the !! fails the test if the node has no action.
            dialog.config[SemanticsActions.OnClick].action!!.invoke(); settle()
            // Builds the survey from the intent the click started, so it gets the same extras.
            val survey = Robolectric.buildActivity(HiringSurveyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            frames(survey)
            // Re-read on each call, because the semantics tree changes after every step.
            fun fields() = nodes(survey).filter { SemanticsActions.SetText in it.config }
            // single fails if the Next button is absent or duplicated.
            fun next() = nodes(survey).single { app.getString(R.string.hiring_next_step) in it.texts() }
            // The first step has exactly one text field; the name is typed there, then Next moves
            // to the birthday step.
            fields().single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lin")); frames(survey)
            next().config[SemanticsActions.OnClick].action!!.invoke(); frames(survey)
            // The birthday step: year, month and day, each beside its label, inside the screen.
            val width = survey.window.decorView.width
            // Each label must appear in exactly one node.
            val labels = listOf(R.string.hiring_year, R.string.hiring_month, R.string.hiring_day).map { label ->
                nodes(survey).single { app.getString(label) in it.texts() } }
            // Every field and label must have a width and lie between 0 and the screen width.
            for (node in fields() + labels) {
                val bounds = node.boundsInRoot
                assertTrue("$phone ${node.texts()}: $bounds", bounds.width > 0 && bounds.left >= 0 && bounds.right <= width)
            }
            // Next stays disabled until all three date fields hold values.
            assertTrue(SemanticsProperties.Disabled in next().config)
            // Relies on the fields coming in the order year, month, day; the layout is refreshed
            // after each entry.
            listOf("1990", "05", "17").forEachIndexed { i, typed -> fields()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed)); frames(survey) }
            // With a full date, Next is no longer disabled.
            assertFalse(SemanticsProperties.Disabled in next().config)
        }
    }

    /**
     * Loads one company into the list and checks that each of the card's texts fits on one line
     * and the card stays compact, before and after the survey flag is set.
     */
    @Test fun aCompanyCardShowsEachTextOnOneLine() {
        // One stored reply for POST /a1501: a single company whose district matches the tab
        // selected below.
        BackendStandIn.store.answer(ReceivedCall("POST", "/a1501", emptyMap(), emptyMap(), """{"company_id":"c-42","company_key":"mercy",
            "location":"North","name":"Mercy","address":"1 Main St","website":"","tel":"","picture":null,"google_rate":4.0,
            "google_rate_count":12,"tags":null,"updated_at":0,"rate":4.0,"rate_count":12,"district":"North"}"""))
        // Before and after the user has answered the rating survey (the ratings show only then).
        for ((phone, reviewed) in phones.flatMap { phone -> listOf(phone to false, phone to true) }) {
            // commit = true writes synchronously, so the flag is saved before the activity reads
            // it.
            GlobalContext.get().get<UserPreferences>().sharedPreferences.edit(commit = true) { putBoolean(UserPreferences.hasReviewedCompanyKey, reviewed) }
            RuntimeEnvironment.setQualifiers(phone)
            // Built after the qualifiers are set, like every screen in this class.
            val list = Robolectric.buildActivity(CompanyListActivity::class.java, Intent(app, CompanyListActivity::class.java)).setup().get()
            settle()
            // Selecting the tab at index 1 triggers a load, and settle waits for it.
            list.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select(); settle() // the company's district
            // Each tab page may hold its own RecyclerView with this id; isShown keeps the selected
            // page's.
            val card = all(list.window.decorView).filterIsInstance<RecyclerView>().single { it.id == R.id.rvHospital && it.isShown }
                .findViewHolderForAdapterPosition(0)!!.itemView
            // The !! fails the test if any of these views is missing from the card.
            val texts = listOf(R.id.tvName, R.id.tvRate, R.id.tvRateCount, R.id.tvButton).map { card.findViewById<TextView>(it)!! }
            // && short-circuits, so layout is read only once the text has a width and has been
            // laid out.
            for (text in texts) assertTrue("$phone ${text.text}: ${text.width}x${text.height}", text.width > 0 && text.layout.lineCount == 1)
            // As tall as its picture (96 dp) and its lines: name, rating, button.
            assertTrue("$phone: ${card.height}", card.height < (96 + 3 * 60) * card.resources.displayMetrics.density)
        }
    }

    /**
     * Opens the dating filter sheet, expands it, checks that the job tags and result row show
     * whole on one line each, and picks a gender.
     */
    @Test fun theDatingFiltersJobTagsWrapAndAGenderIsTaken() {
        for (phone in phones) {
            RuntimeEnvironment.setQualifiers(phone)
            // settle lets the home screen finish loading before the filter icon is tapped.
            val home = Robolectric.buildActivity(TalteVanActivity::class.java).setup().get().also { settle() }
            // tap checks the icon shows whole before touching it.
            tap(home.findViewById(R.id.ivFilter)!!)
            // Exactly one DatingFilterDialog may be showing.
            val filter = home.supportFragmentManager.fragments.filterIsInstance<DatingFilterDialog>().single { it.dialog?.isShowing == true }
            // The sheet is its own window, so its views are looked up from the dialog's decor
            // view.
            val sheet = filter.dialog!!.window!!.decorView
            tap(sheet.findViewById(R.id.tvAnyJob)!!) // the job tags
            (filter.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED; settle() // dragged up
            // Every TextView anywhere under the tag container, including nested ones.
            val tags = all(sheet.findViewById(R.id.flJobs)!!).filterIsInstance<TextView>().toList()
            // At least two tags, so the checks below cannot pass on an empty row.
            assertTrue(tags.size > 1)
            for (tag in tags) {
                assertShownWhole("$phone ${tag.text}", tag)
                // A wrapped tag would report two or more lines.
                assertEquals("$phone ${tag.text}", 1, tag.layout.lineCount)
            }
            // The result row must also fit after the sheet is expanded.
            assertShownWhole("$phone result", sheet.findViewById(R.id.tvFilterResult)!!)
            // Each of these taps first asserts that its view shows whole.
            tap(sheet.findViewById(R.id.tvAnyone)!!)
            tap(sheet.findViewById(R.id.tvMale)!!)
            // The selection is read from the view model, not from the view.
            assertEquals(DatingFilterViewModel.Gender.Male, filter.viewModel.gender.value)
        }
    }
}
