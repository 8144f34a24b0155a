/*
 * Robolectric tests that sign a user up through the app, open the social notifications screen and
 * check what its list shows once the backend has been given a reply. settle drains the main looper
 * and sleeps 40 ms, 30 times (about 1.2 s), to let background calls and posted UI work finish.
 * texts and row walk the window's view tree to find the text that is shown. Each test registers
 * its reply only after the screen's first GET, reusing that request's path. The list content then
 * arrives on the reload that follows the interaction item's click.
 */
package app.notification2

import com.obtefen.gale.signUpThroughTheApp
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.viewmodel2.NavigationViewModel.Section
import com.alsaria.social.mvvm.view.notification.SocialNotificationActivity
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall

/** Issue 12 job 4: the main screen's notification item opens the notifications list. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    @Before
    fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    @After
    fun tearDown() = BackendStandIn.stop()

    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    /**
     * Collects the text of every TextView under view, depth-first in child order; views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNotificationItemOpensTheListOfStoredNotifications() {
        // Gives the app a signed-in user before the main screen is built.
        signUpThroughTheApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Selecting the Notification section must start SocialNotificationActivity, which the main
        // activity's shadow records as its next started activity.
        main.mainFragment.mainViewModel.value.selectSection(Section.Notification); settle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SocialNotificationActivity::class.java.name, opened.component?.className)
        // The screen is built from the recorded intent, so it receives the extras the main screen
        // put in.
        val screen = Robolectric.buildActivity(SocialNotificationActivity::class.java, opened).setup().get()
        settle()
        // The list's address, found by the screen's first call; the backend then holds one reply.
        val path = BackendStandIn.store.received.last { it.method == "GET" && it.query["filter"] == "all" }.path
        val user = """{"user_id":"9","username":"Bob","login_at":0,"is_official":false,"level":0,"post_count":0,"favorites_count":0,"followers_count":0,"comment_count":0,"likes":0,"superlikes":0,"is_followed":false,"review_status":"passed","notif_badge":0,"msg_badge":0,"healing_score":0,"created_at":0}"""
        val note = """{"id":5,"user":$user,"type":7,"created_at":1700000000,"param_id":"p5","is_anonymous":false,"event_at":0,"event_title":"","msg":"Bob replied to your post","is_removed":false,"is_read":false,"commentor_count":0}"""
        // The reply is registered as a POST on the path the GET used, and holds a single note
        // whose message the list must render.
        BackendStandIn.store.answer(ReceivedCall("POST", path, emptyMap(), emptyMap(), note))
        // The interaction item must have a nonzero size before it is clicked, so a hidden item
        // cannot pass.
        screen.findViewById<View>(R.id.clInteraction)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick(); settle()
        assertTrue(texts(screen.window.decorView).contains("Bob replied to your post"))
        // No text stands unformatted (the list's header showed the new-post title's raw "%s").
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).none { "%s" in it })
        // Its header counts the one unread notification.
        assertEquals("1", screen.findViewById<TextView>(R.id.tvInteractionCount)!!.text.toString())
    }

    /** The shown row whose content reads [text]. */
    private fun row(screen: SocialNotificationActivity, text: String): View {
        // all lists v and every view below it, each parent before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Only a tvContent that is shown and reads exactly text counts.
        var row = all(screen.window.decorView).first { it.id == R.id.tvContent && it.isShown && (it as TextView).text.toString() == text }
        // Climbs parents until the next one is the RecyclerView, which yields the item view
        // holding the text.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View // the binding's root, llNotificationInfoRoot
        return row
    }

    /** Issue 55: a notification tapped (320 dp) is read in the list read again (360 dp), its text no longer bold. */
    @Test
    fun aTappedNotificationShowsReadWhenTheListIsReadAgain() {
        signUpThroughTheApp()
        // open sets the screen qualifiers, builds a new notifications screen, settles, clicks the
        // interaction item, settles again and returns the screen.
        fun open(qualifiers: String) = RuntimeEnvironment.setQualifiers(qualifiers).let {
            Robolectric.buildActivity(SocialNotificationActivity::class.java).setup().get().also { settle() }
                .also { it.findViewById<View>(R.id.clInteraction)!!.performClick(); settle() } }
        // The first screen exists only to make the list's GET, whose path the reply below is
        // registered on.
        val first = open("w320dp-h470dp")
        val path = BackendStandIn.store.received.last { it.method == "GET" && it.query["filter"] == "all" }.path
        val user = """{"user_id":"9","username":"Bob","login_at":0,"is_official":false,"level":0,"post_count":0,"favorites_count":0,"followers_count":0,"comment_count":0,"likes":0,"superlikes":0,"is_followed":false,"review_status":"passed","notif_badge":0,"msg_badge":0,"healing_score":0,"created_at":0}"""
        BackendStandIn.store.answer(ReceivedCall("POST", path, emptyMap(), emptyMap(),
            """{"id":5,"user":$user,"type":3,"created_at":1700000000,"param_id":"p5","is_anonymous":false,"event_at":0,"event_title":"","msg":"Bob replied to your post","is_removed":false,"is_read":false,"commentor_count":0}"""))
        first.finish()
        // A second screen at the same size reads the list with the registered reply.
        val screen = open("w320dp-h470dp")
        val content = row(screen, "Bob replied to your post").also { assertTrue(it.width > 0 && it.height > 0) }
        // An unread note's content is drawn bold.
        assertEquals(android.graphics.Typeface.BOLD, content.findViewById<TextView>(R.id.tvContent)!!.typeface?.style)
        content.performClick(); settle()
        // Tapping the row must POST to a path ending in the note's id, 5.
        assertTrue(BackendStandIn.store.received.any { it.method == "POST" && it.path.endsWith("/5") })
        screen.finish()
        val again = open("w360dp-h800dp")
        // Reopened at a wider size, the same row must now be drawn normal; a null typeface counts
        // as normal through the 0 fallback, since NORMAL is 0.
        assertEquals(android.graphics.Typeface.NORMAL, row(again, "Bob replied to your post").findViewById<TextView>(R.id.tvContent)!!.typeface?.style ?: 0)
    }
}
