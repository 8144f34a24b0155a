/*
 * Drives a company screen under Robolectric against the in-process BackendStandIn, which setUp
 * seeds with a signed-up user, the company c-42 and one post p1 with two images. Each test then
 * acts on that post's feed row and checks either the requests the backend received or the screen
 * or dialog that opened. The company activity is built lazily on first use, so a test can store
 * extra posts or playlist answers before the screen first loads. Shared helpers do the plumbing:
 * settle pumps the main looper with real sleeps so replies from background work land, views
 * flattens a view tree, and row climbs from the post's text to its feed item.
 */
package com.alsaria.social

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.dialog2.FavoriteListDialog
import com.alsaria.social.mvvm.view.post.CommentActivity
import org.robolectric.Shadows.shadowOf
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import com.obtefen.gale.signUpThroughTheApp
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import viewer.ImageViewerView

/** Issue 10: a company's post added to a playlist and taken out again, its images viewed full screen, its comments opened, a debate voted, a tag's posts opened; the screen left by its back arrow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // a tall screen: the company header leaves the feed room for the post
class PlaylistPostsImageJobTest {
    /**
     * The seeded post's medias; the viewer test compares its page count with this list's size, 2.
     */
    private val images = listOf("http://127.0.0.1:8089/files/a.jpg", "http://127.0.0.1:8089/files/b.jpg")

    @Before
    fun setUp() {
        // Assume marks every test as skipped, not failed, when os.arch is neither amd64 nor
        // x86_64.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // The company screen's RateApi has no domain switch: its base is the stand-in's fixed port.
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        signUpThroughTheApp()
        // Whatever body the backend answers for /d1006/1 after sign-up is embedded as the post's
        // author, with author_id 1 and is_author true.
        val author = store("GET", "/d1006/1", "").body
        // Stored under c-42, the id the lazy company screen is opened with.
        store("PUT", "/a0002/a1502/c-42", """{"company_id":"c-42","company_key":"mercy","location":"North","name":"Mercy","address":"1 Main St",
            "website":"","tel":"","picture":null,"google_rate":4.0,"google_rate_count":1,"tags":null,"updated_at":0,"rate":4.0,"rate_count":1,"district":"North"}""")
        // medias becomes a JSON array of the quoted URLs, e.g. two entries give
        // ["<first>","<second>"]; the text "Night shift tips" is what row() looks for.
        store("POST", "/s1027/facility", """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,
            "post_id":"p1","category":"Clinic","medias":${images.joinToString(",", "[", "]") { "\"$it\"" }},"tags":[],"text":"Night shift tips","upvote":0,
            "created_at":1700000000,"favorite_count":0,"comments_count":0,"superlikes":0,"is_upvoted":0,
            "is_favited":false,"shares":0,"is_blocked":false,"commentor_count":0,"is_detented":false}""")
    }

    /**
     * JUnit builds a fresh test instance per test, so the lazy company activity and the backend
     * both start anew each time.
     */
    @After
    fun tearDown() = BackendStandIn.stop()
    /**
     * 30 rounds of idling plus a 40 ms sleep, about 1.2 s of wall time, so work finished off the
     * main thread can post back.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }
    /**
     * Hands a call straight to the backend's store and returns its answer; used to seed data and
     * to read the author body back.
     */
    private fun store(method: String, path: String, body: String) =
        BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))
    /**
     * Depth-first, parent before children in index order; hidden views are included, so callers
     * filter on isShown.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * setup() runs the activity through create, start and resume before the settle.
     */
    private val company by lazy {
        val intent = CompanyInfoActivity.getIntent(RuntimeEnvironment.getApplication(), "c-42") // as the company list opens it
        Robolectric.buildActivity(CompanyInfoActivity::class.java, intent).setup().get().also { settle() }
    }
    /** The company's feed row that shows the post. */
    private fun row(): View {
        // Throws NoSuchElementException when no shown TextView carries exactly the post's text.
        var v: View = views(company.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Night shift tips" }
        // Stops at the RecyclerView's direct child, the item view; the cast fails if no
        // RecyclerView is above.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /** Taps the post's save: the post is favourited and the playlist list opens for it. */
    private fun playlistBoxes(): Map<String, CheckBox> {
        row().findViewById<View>(R.id.llSave)!!.performClick(); settle()
        // single fails unless exactly one added FavoriteListDialog exists.
        val list = company.supportFragmentManager.fragments.filterIsInstance<FavoriteListDialog>().single { it.isAdded }
        // Keyed by label; two playlists with the same name would keep only the last box.
        return views(list.requireView()).filterIsInstance<CheckBox>().associateBy { it.text.toString() }
    }
    /**
     * Kept in the order received, which the path-list assertions rely on.
     */
    private fun patches() = BackendStandIn.store.received.filter { it.method == "PATCH" && it.path.startsWith("/s") }

    @Test
    fun aPostIsAddedToAPlaylistAndTakenOutAgain() {
        // One public, empty playlist p7 is offered, so its box starts unticked.
        store("PUT", "/s1050", """{"info":{"count":0},"data":[{"playlist_id":"p7","name":"Night shifts","is_private":false,"count":0}]}""")
        val box = playlistBoxes().getValue("Night shifts")
        assertFalse(box.isChecked)
        box.performClick(); settle()
        box.performClick(); settle()
        // Tick then untick must give exactly two PATCHes, the add /s1048/p7 first and the removal
        // /s1052/p7 second.
        assertEquals(listOf("/s1048/p7", "/s1052/p7"), patches().map { it.path })
        // Both requests must name the post p1 as param_id.
        patches().forEach { assertTrue(it.body, "\"param_id\":\"p1\"" in it.body) }
    }

    @Test
    fun aPostsImageOpensTheFullScreenViewer() {
        // The first shown ivImage is the first image, which is why the viewer is expected at
        // position 0.
        views(row()).first { it.id == R.id.ivImage && it.isShown }.performClick(); settle()
        // getLatestDialog returns the most recently shown dialog; !! fails the test if none was
        // shown.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        val viewer = views(dialog.window!!.decorView).filterIsInstance<ImageViewerView<*>>().single()
        assertEquals(0, viewer.currentPosition)
        assertEquals(images.size, viewer.adapter!!.count)
    }

    @Test
    fun aPostsCommentsOpenAndAreCountedAsReadingComments() {
        row().findViewById<View>(R.id.llComment)!!.performClick(); settle()
        // Reading nextStartedActivity removes that intent from the recorded queue.
        assertEquals(CommentActivity::class.java.name, shadowOf(company).nextStartedActivity.component?.className)
        // Passes if any recorded event's properties carry post_id p1 and type comment; the
        // properties may be null, hence the safe call.
        assertTrue(com.amplitude.api.Amplitude.getInstance().events.any { (_, p) -> p?.optString("post_id") == "p1" && p.optString("type") == "comment" })
    }

    @Test
    fun aDebatesSidePickedInItsDetailIsVoted() {
        val author = store("GET", "/d1006/1", "").body
        // Post p2 is one second newer and carries a debate with two options, o1 and o2, and no
        // votes yet.
        store("POST", "/s1027/facility", """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,
            "post_id":"p2","category":"Clinic","medias":[],"tags":[],"title":"Night or day?","text":"Pick one","upvote":0,"created_at":1700000001,"favorite_count":0,
            "comments_count":0,"superlikes":0,"is_upvoted":0,"is_favited":false,"shares":0,"is_blocked":false,"commentor_count":0,"is_detented":false,
            "votes":{"total":0,"is_voted":false,"duration":86400,"remaining_time":86400,"is_debate":true,"debate_cover":null,"options":[
            {"id":"o1","title":"Night","voted":0,"is_voted":false,"arguments":[]},{"id":"o2","title":"Day","voted":0,"is_voted":false,"arguments":[]}]}}""")
        // The debate is listed after the first post: scrolled to.
        (row().parent as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1); settle()
        // Same climb as row(), but to the debate's item.
        var row: View = views(company.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Night or day?" }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.llShowVoteOptions)!!.performClick(); settle()
        // Exactly one DebateDetailDialog must be present; its Dialog is searched directly.
        val detail = company.supportFragmentManager.fragments.filterIsInstance<app.dialog2.DebateDetailDialog>().single().dialog!!
        // Picks the first option shown in the arguments view, then tvBtnOk confirms.
        detail.findViewById<View>(R.id.vSelectVoteOptionArguments)!!.findViewById<View>(R.id.tvShowVoteOptionOne)!!.performClick(); settle()
        detail.findViewById<View>(R.id.tvBtnOk)!!.performClick(); settle()
        // The vote must reach the backend exactly once, as a POST carrying the first option's id
        // o1.
        assertEquals(1, BackendStandIn.store.received.count { it.method == "POST" && it.path == "/s1037/o1" })
    }

    @Test
    fun aPostsTagOpensThatTagsPosts() {
        val author = store("GET", "/d1006/1", "").body
        // Post p3 carries facility_tag ICU, which the tag view below is expected to show.
        store("POST", "/s1027/facility", """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,
            "post_id":"p3","category":"Clinic","medias":[],"tags":[],"facility_tag":["ICU"],"text":"Tagged","upvote":0,"created_at":1700000002,
            "favorite_count":0,"comments_count":0,"superlikes":0,"is_upvoted":0,"is_favited":false,"shares":0,"is_blocked":false,
            "commentor_count":0,"is_detented":false}""")
        (row().parent as androidx.recyclerview.widget.RecyclerView).scrollToPosition(1); settle()
        // Built from the create_post_tags resource, so the match follows whatever format that
        // string gives "ICU".
        val tag = company.getString(R.string.create_post_tags, "ICU")
        // The click goes to the label's parent; no settle follows, as the started intent is read
        // from the recorded queue.
        views(company.window.decorView).first { it is TextView && it.isShown && it.text.toString() == tag }.let { it.parent as View }.performClick()
        val next = shadowOf(company).nextStartedActivity
        assertEquals(com.alsaria.social.mvvm.view.post.PostsPagingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theBackArrowLeavesTheCompany() {
        company.findViewById<View>(R.id.ivBack)!!.performClick(); settle()
        // isFinishing turns true once finish() has been called.
        assertTrue(company.isFinishing)
    }

    @Test
    fun playlistListRules() {
        // The post is already in one of two playlists: only that one is ticked.
        store("PUT", "/s1050", """{"info":{"count":1},"data":[{"playlist_id":"p7","name":"Night shifts","is_private":false,"count":1},
            {"playlist_id":"p8","name":"Day shifts","is_private":true,"count":0}]}""")
        // The backend answers that p1 sits in p7, which is why only that box is expected ticked.
        store("POST", "/s1049/p1", """{"playlist_id":"p7","name":"Night shifts","is_private":false,"count":1}""")
        val boxes = playlistBoxes()
        assertEquals(mapOf("Night shifts" to true, "Day shifts" to false), boxes.mapValues { it.value.isChecked })
        // Unticking the one that holds it takes the post out of that playlist only.
        boxes.getValue("Night shifts").performClick(); settle()
        // Only the removal goes out; no add request for p8 or p7.
        assertEquals(listOf("/s1052/p7"), patches().map { it.path })
    }
}
