/*
 * Checks the missions screen under Robolectric against BackendStandIn: each test starts the
 * backend, queues a JSON answer for path /d1604, builds MissionListActivity and pumps the main
 * looper before reading what Compose drew. Shown text is gathered by finding every ViewRootForTest
 * in the window's view tree and walking its unmerged semantics nodes. The later tests first force
 * a measure and layout pass on the single Compose root, then read node sizes or invoke a node's
 * OnClick action. Finally they check which activity Robolectric recorded as started and which
 * calls the backend received.
 */
package com.alsaria.shop.mvvm.view.mission

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity
import com.obtefen.gale.signUpThroughTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 16: the missions list, loaded from the backend stand-in and drawn with Compose; go and redeem. */
@RunWith(RobolectricTestRunner::class)
class MissionsJobTest {
    /**
     * Runs after every test, failed ones included, so the backend started inside a test does not
     * stay running into the next one.
     */
    @After fun stop() = BackendStandIn.stop()

    /**
     * Gives background work about 1.5 seconds: 15 rounds of a real 100 ms sleep, each followed by
     * running whatever the paused main looper has queued, so results posted back to the main
     * thread get delivered before the asserts.
     */
    private fun settle() = repeat(15) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    /**
     * Depth-first search for Compose hosts: a ViewRootForTest is returned without looking inside
     * it, and a leaf view adds nothing, so a window holding one Compose view yields a one-item
     * list.
     */
    private fun roots(v: View): List<ViewRootForTest> = when {
        v is ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node's Text values and then those of its descendants, parent first; orEmpty makes a
     * node with no Text add nothing. The unmerged tree keeps each text on its own node instead of
     * folding it into a clickable parent.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    @Test
    fun missionListShowsTheServersMissions() {
        // On other CPU architectures Assume reports the test as skipped instead of failed.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // Starts the backend and hands what start returns to useAsDomain before any activity is
        // built.
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // What the shop server holds for this user: one newbie section with one mission.
        val missions = """{"newbie":{"title":"Starter tasks","missions":[{"mission_id":"m1",""" +
            """"title":"Fill in your CV","action":"complete_cv","awards":10,"progress":{"status":"progress","index":0,"progress":0}}]}}"""
        // The answer must be queued before buildActivity, because the list is requested while the
        // activity starts.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/d1604", emptyMap(), emptyMap(), missions))
        val activity = Robolectric.buildActivity(MissionListActivity::class.java).setup().get()
        settle()
        // Texts from every Compose root in the window are pooled, so the check does not depend on
        // which root draws the list.
        val shown = roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue(shown.toString(), "Starter tasks" in shown && "Fill in your CV" in shown)
    }

    @Test
    fun missionsOfEachTypeLoadWithTheirTypesLabel() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Each section's mission carries its type, as the server sends it ("newbie", ...).
        fun mission(id: String, type: String) = """{"mission_id":"$id","title":"Task $type","type":"$type","action":"complete_cv",""" +
            """"awards":10,"progress":{"status":"progress","index":0,"progress":0}}"""
        // The mission id is the type's first two letters: "newbie" gives "ne" and "combo" gives
        // "co", so the four ids differ.
        fun section(type: String) = """{"title":"Section $type","missions":[${mission(type.take(2), type)}]}"""
        // Two sections a screen (the list draws what fits): newbie and special, then cycle and combo.
        for (shownTypes in listOf(listOf("newbie", "special"), listOf("cycle", "combo"))) {
            val (first, second) = shownTypes
            // The combo section is sent wrapped in a JSON array while the other types are single
            // objects: for the pair cycle and combo, secondJson is "[{...}]".
            val secondJson = if (second == "combo") "[${section(second)}]" else section(second)
            // Each type not shown becomes an explicit null, and every entry ends in a comma so the
            // first shown key can follow directly.
            val others = listOf("newbie", "special", "cycle", "combo").filter { it !in shownTypes }.joinToString("") { "\"$it\":null," }
            // First round: {"cycle":null,"combo":null,"newbie":{...},"special":{...}}; second
            // round: {"newbie":null,"special":null,"cycle":{...},"combo":[{...}]}.
            BackendStandIn.store.answer(ReceivedCall("PUT", "/d1604", emptyMap(), emptyMap(), """{$others"$first":${section(first)},"$second":$secondJson}"""))
            val activity = Robolectric.buildActivity(MissionListActivity::class.java).setup().get()
            settle()
            // single() fails unless the window holds exactly one Compose root, which the forced
            // layout below works on.
            val root = roots(activity.window.decorView).single()
            (root as View).run { requestLayout(); measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
            // Read after the forced pass, once the list has placed the items that fit.
            val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            assertTrue(shown.toString(), "Task $first" in shown && "Task $second" in shown)
            // Only the first round has a newbie section, whose type label, from the string
            // resource, must appear on screen.
            if (first == "newbie") assertTrue(shown.toString(), activity.getString(com.obtefen.gale.R.string.mission_type_newbie) in shown)
            // The newbie and special cards' type badge is as tall as its label and padding (its placeholder picture had
            // stretched it to 48 dp, over the section's subtitle), laid out 320 and 360 dp wide.
            if (first == "newbie") for (dp in listOf(320, 360)) {
                (root as View).run { measure(View.MeasureSpec.makeMeasureSpec((dp * resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, left + measuredWidth, bottom) }
                // The badge check runs for each of the two labels at each forced width.
                for (type in listOf(com.obtefen.gale.R.string.mission_type_newbie, com.obtefen.gale.R.string.mission_type_special)) {
                    // single fails if the label text is missing or shows on two nodes; all nodes
                    // are searched in the unmerged tree.
                    val label = root.semanticsOwner.getAllSemanticsNodes(false).single { activity.getString(type) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                    val badge = label.layoutInfo.parentInfo!!.parentInfo!! // the label's row, in the badge
                    // The badge may exceed its label by 10 dp of padding plus 1 px of rounding: at
                    // density 2.0, a 32 px label allows a badge up to 32 + 20 + 1 = 53 px.
                    assertTrue("$dp dp: badge ${badge.height} px, label ${label.size.height} px", label.size.height > 0 && badge.height <= label.size.height + 10 * activity.resources.displayMetrics.density + 1)
                }
            }
        }
    }

    @Test
    fun goOpensWhatTheMissionAsksAndRedeemClaimsTheReward() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp()
        // One mission to do (fill in my data) and one done whose reward waits.
        val missions = """{"newbie":{"title":"Starter tasks","missions":[""" +
            """{"mission_id":"m1","title":"Fill in your data","action":"complete_data","awards":10,"progress":{"status":"progress","index":0,"progress":0}},""" +
            """{"mission_id":"m2","title":"Share a post","action":"post_share","awards":5,"progress":{"status":"completed","index":0,"progress":1}}]}}"""
        // m1 is still in progress, so its card offers go; m2 is completed, so its card offers
        // redeem.
        BackendStandIn.store.answer(ReceivedCall("PUT", "/d1604", emptyMap(), emptyMap(), missions))
        val activity = Robolectric.buildActivity(MissionListActivity::class.java).setup().get()
        settle()
        // Relays out the root, then searches the merged tree, where a button's text sits on the
        // clickable node itself. It invokes the first match's OnClick and lets the result settle.
        fun tap(label: String) {
            val root = roots(activity.window.decorView).single()
            (root as View).run { requestLayout(); measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
            root.semanticsOwner.getAllSemanticsNodes(true).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        tap("Mission button go mission")
        // Robolectric records started activities instead of running them; the complete_data
        // mission must open the profile editor.
        assertEquals(EditMySocialProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        tap("Mission button redeem")
        // The claim for m2 must reach a path ending in /d1605/m2; the message lists every received
        // call when it does not.
        assertTrue(BackendStandIn.store.received.toString(), BackendStandIn.store.received.any { it.path.endsWith("/d1605/m2") })
    }
}
