package com.alsaria.social.mvvm.view.post

import com.obtefen.gale.signUpThroughTheApp
import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.*
import android.widget.*
import androidx.fragment.app.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.search.filter.*
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.*
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.*
import java.util.concurrent.TimeUnit.MILLISECONDS

/** Issue 9: the home feed's pages and pull-to-refresh; favouriting and links on the post screen. */
@RunWith(RobolectricTestRunner::class)
class FeedPagingJobTest {
    private lateinit var author: String

    @Before fun setUp() {
        // Assume skips the test, rather than failing it, when the host is not an x86-64 machine.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start()); signUpThroughTheApp()
        author = store("GET", "/d1006/1", "").body
    }
    @After fun tearDown() = BackendStandIn.stop()
    /**
     * Each of the 30 rounds advances the main looper by 20 ms and then sleeps 40 ms of real time,
     * which gives work done off the main thread time to post its results back.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(20, MILLISECONDS); Thread.sleep(40) }
    private fun store(method: String, path: String, body: String) = BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))
    /**
     * Matches on method and path suffix, so the same helper works for both the /s1027/new and
     * /s1027/hot lists.
     */
    private fun sent(method: String, path: String) = BackendStandIn.store.received.filter { it.method == method && it.path.endsWith(path) }
    /**
     * Depth-first list of views, each parent before its children, with v itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Only shown TextViews count, so hidden rows and off-screen pages drop out.
     */
    private fun texts(v: View) = views(v).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }
    /**
     * Walks every nested child manager, so fragments inside the ViewPager2 pages are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The id and text are interpolated without escaping, so callers pass plain text with no quotes
     * or backslashes.
     */
    private fun post(id: String, text: String, at: Long) = """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,
        "is_author":true,"post_id":"$id","created_at":$at,"category":"Clinic","medias":[],"tags":[],"text":"$text","upvote":0,"favorite_count":0,
        "comments_count":1,"superlikes":0,"is_upvoted":0,"is_favited":false,"shares":0,"is_blocked":false,"commentor_count":1,"is_detented":false}"""
    private fun newFeed(vararg posts: String) { store("DELETE", "/s1027/new", ""); posts.forEach { store("POST", "/s1027/new", it) } }
    /**
     * The "before" query value of each new-feed request, in the order sent; it is null for a
     * request without one.
     */
    private fun feedAsks() = sent("GET", "/s1027/new").map { it.query["before"] }

    /** The home tab of the running app. */
    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        .let { main -> fragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().single() }
    /** The feed of [type] after choosing its tab: the "new" one pages, the "hot" one does not (the default home entries). */
    private fun HomeFragment.feed(type: Class<out FilterType> = NewType::class.java): View {
        // Page 1 holds the new feed and page 0 the hot one; false jumps there without animating.
        views(requireView()).filterIsInstance<ViewPager2>().first().setCurrentItem(if (type == NewType::class.java) 1 else 0, false); settle()
        // first throws if no fragment's "intent_post_type" argument is an instance of type.
        return fragments(childFragmentManager).first { type.isInstance(it.arguments?.getParcelable("intent_post_type", FilterType::class.java)) }.requireView()
    }
    private fun View.list() = findViewById<RecyclerView>(R.id.rvPosts)!!

    /** Post p1 with its comment c1 ([comment] its text) on the post screen the app's Navigator opens. */
    private fun open(text: String = "Night shift tips", comment: String = "Agreed"): CommentActivity {
        // Both the post and its comment are stored before the screen starts, so its first load
        // finds them.
        store("PUT", "/s1034/p1", post("p1", text, 1700000000))
        store("POST", "/s1056/p1", """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,"post_id":"p1",
            "created_at":1700000000,"floor":1,"comment_id":"c1","text":"$comment","upvote":0,"is_upvoted":false,"is_self":true,"medias":[]}""")
        // The Intent that Navigator starts on the plain host activity is replayed to build
        // CommentActivity, so the screen gets the app's real extras.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get().also { Navigator.openComments(it, "p1") }
        return Robolectric.buildActivity(CommentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { settle() }
    }
    /**
     * Idling after the scroll lets the list lay the row out; the !! throws if the row at position
     * was never bound.
     */
    private fun CommentActivity.row(position: Int): View = findViewById<RecyclerView>(R.id.rvPostAndComments)!!
        .run { scrollToPosition(position); repeat(3) { ShadowLooper.idleMainLooper(20, MILLISECONDS) }; layoutManager!!.findViewByPosition(position)!! }
    private fun tap(root: View, id: Int) { root.findViewById<View>(id)!!.performClick(); settle() }
    /** Taps the link in [view]'s text and answers the screen it started. */
    private fun tapLink(activity: Activity, view: TextView) = (view.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java).single().onClick(view); settle()
        // The result is "class url" of the started screen, or null if nothing was started;
        // single() needs exactly one clickable span in the text.
        shadowOf(activity).nextStartedActivity?.let { "${it.component?.className} ${it.getStringExtra("intent_url")}" } }

    @Test fun scrollingToTheFeedsEndLoadsTheNextPage() {
        // Post i is created at 1700000000 - i, so p59, the oldest of the 60, is at 1699999941.
        newFeed(*Array(60) { post("p$it", "Post $it", 1700000000L - it) })
        val feed = openHome().feed()
        // The feed is replaced only after the first page has loaded, so the second request returns
        // p60 alone.
        newFeed(post("p60", "An older post", 1600000000))
        // Reaching row 59 triggers the next page, and row 60 is where p60 then appears.
        listOf(59, 60).forEach { feed.list().scrollToPosition(it); settle() }
        // The first page is asked with no key; the next one for posts before the page's oldest (p59).
        assertEquals(listOf(Int.MAX_VALUE.toString(), "1699999941"), feedAsks())
        assertTrue(texts(feed).toString(), "An older post" in texts(feed))
    }

    @Test fun pullingTheFeedDownAsksAgainAndShowsTheServersNewFirstPost() {
        newFeed(post("p1", "Night shift tips", 1700000000))
        val feed = openHome().feed()
        // The refreshed answer puts the newer p2 ahead of p1.
        newFeed(post("p2", "Fresh from the ward", 1700000100), post("p1", "Night shift tips", 1700000000))
        val pull = feed.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0)) } // a pull down
        assertTrue(pull.isRefreshing)
        // Robolectric draws nothing, so the spinner's settle animation never ends: call the listener it would call then.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        // A refresh asks again without a key, exactly like the first page, instead of paging
        // onward.
        assertEquals(listOf(Int.MAX_VALUE.toString(), Int.MAX_VALUE.toString()), feedAsks())
        // The new post lands above the row the list keeps in view; scroll up to it.
        feed.list().scrollToPosition(0); settle()
        assertTrue("Fresh from the ward" in texts(feed.list().layoutManager!!.findViewByPosition(0)!!))
        // The spinner stops once the refreshed page has arrived.
        assertFalse(pull.isRefreshing)
    }

    @Test fun aShortPageEndsTheFeedAndTheHotTabNeverAsksASecondPage() {
        // Five posts make a short page, so scrolling to row 4 must not ask for more.
        newFeed(*Array(5) { post("p$it", "Post $it", 1700000000L - it) })
        // Sixty hot posts fill a whole page, yet the hot list is still asked only once.
        Array(60) { post("h$it", "Hot $it", 1700000000L - it) }.forEach { store("POST", "/s1027/hot", it) }
        val home = openHome()
        home.feed(HotType::class.java).list().scrollToPosition(59); settle()
        home.feed().list().scrollToPosition(4); settle()
        assertEquals(listOf(Int.MAX_VALUE.toString()), feedAsks())
        assertEquals(1, sent("GET", "/s1027/hot").size)
    }

    @Test fun favouritingThePostPutsItIntoTheTickedPlaylist() {
        store("PUT", "/s1050", """{"info":{"count":1},"data":[{"playlist_id":"l1","name":"Night reads","is_private":false,"count":0}]}""")
        val activity = open()
        tap(activity.row(0), R.id.llSave)
        // Exactly one favourite call for p1, so the tap does not send the favourite twice.
        assertEquals(1, BackendStandIn.store.received.count { it.path.endsWith("/p1") && "\"favorite\":true" in it.body })
        val box = activity.favoriteListDialog.dialog!!.findViewById<RecyclerView>(R.id.rvPlaylist)!!.layoutManager!!
            .findViewByPosition(1)!!.findViewById<CompoundButton>(R.id.cbAddToPlaylist)!! // row 0 adds a new playlist
        // The existing playlist is offered unticked, because p1 is not in it yet.
        assertEquals("Night reads" to false, box.text.toString() to box.isChecked)
        box.performClick(); settle()
        // Ticking the box adds p1 to l1 with exactly this body, as a single call.
        assertEquals(listOf("""{"param_id":"p1","type":"post"}"""), BackendStandIn.store.received.filter { it.path.endsWith("/l1") }.map { it.body })
    }

    @Test fun aLinkInThePostOrACommentOpensItsPage() {
        val activity = open(text = "Read [the guide](https://example.com/guide)", comment = "See [the FAQ](https://example.com/faq)")
        val browser = "com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity"
        // Row 0 is the post itself; its text is rendered with a tappable link.
        assertEquals("$browser https://example.com/guide", tapLink(activity, activity.row(0).findViewById(R.id.tvPostContent)!!))
        // Row 2 holds comment c1, whose link opens the same browser screen with its own URL.
        assertEquals("$browser https://example.com/faq", tapLink(activity, activity.row(2).findViewById(R.id.tvCommentContent)!!))
    }
}
