/*
 * Exercises the post detail screen, CommentActivity, and its dialogs under Robolectric, with a
 * post and comment preset in BackendStandIn's store and the app's requests recorded there. setUp
 * starts the server, signs a user up through the app and keeps the author JSON stored at /d1006/1.
 * open() splices that JSON into the post and comment it stores. Screens open the way the app opens
 * them, through Navigator from a bare host activity. Rows of the detail list are reached by
 * scrolling and reading the laid-out child. Several tests repeat their steps at 320 dp and 360 dp
 * widths, and some have a second user, signed up with signUpOnAnotherPhone, post and read through
 * sendFromAnotherPhone.
 */
package com.alsaria.social.mvvm.view.post

import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DebateArgumentAdapter
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.*
import java.util.concurrent.TimeUnit.MILLISECONDS

/** Issue 9: actions on the post detail screen (CommentActivity) and a debate's arguments. */
@RunWith(RobolectricTestRunner::class)
class CommentActionsJobTest {
    /**
     * The signed-up user's author object as JSON text. It is pasted unquoted into the stored post
     * and comment.
     */
    private lateinit var author: String

    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Runs after the server becomes the domain, so the sign-up reaches it.
        signUpThroughTheApp()
        // Asking the store directly, with no request from the app, reads back the author JSON the
        // sign-up left at /d1006/1.
        author = store("GET", "/d1006/1", "").body
    }
    @After fun tearDown() = BackendStandIn.stop()
    /**
     * 20 ms of looper time per round: 30 rounds give 600 ms of virtual time and 1.2 s of real
     * sleep.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(20, MILLISECONDS); Thread.sleep(40) }
    private fun store(method: String, path: String, body: String) = BackendStandIn.store.answer(ReceivedCall(method, path, emptyMap(), emptyMap(), body))
    /**
     * The path is matched by suffix, so "/s1058/c1" matches whatever comes before it in the
     * recorded path.
     */
    private fun sent(method: String, path: String) = BackendStandIn.store.received.filter { it.method == method && it.path.endsWith(path) }
    /**
     * Any recorded call with a "reason" key in its body counts as a report, whatever its method or
     * path.
     */
    private fun reports() = BackendStandIn.store.received.filter { "\"reason\"" in it.body }.map { it.body }

    /** Post p1 with its comment c1 as the backend holds them ([mine]: the signed-up user wrote both), opened by the app's Navigator. */
    private fun open(mine: Boolean = true, votes: String = "", upvotes: Int = 0): CommentActivity {
        // A brace-less JSON fragment shared by post and comment. mine sets is_author here and
        // is_self on the comment.
        val common = """"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":$mine,"post_id":"p1","created_at":1700000000"""
        // votes is pasted just before "category", so it must end with a comma, as votes() builds
        // it.
        store("PUT", "/s1034/p1", """{$common,$votes"category":"Clinic","medias":[],"tags":[],"text":"Night shift tips","upvote":0,"favorite_count":0,
            "comments_count":1,"superlikes":0,"is_upvoted":0,"is_favited":false,"shares":0,"is_blocked":false,"commentor_count":1,"is_detented":false}""")
        // is_upvoted follows upvotes: open(upvotes = 3) stores a comment with 3 upvotes that this
        // user already upvoted.
        store("POST", "/s1056/p1", """{$common,"floor":1,"comment_id":"c1","text":"Agreed","upvote":$upvotes,"is_upvoted":${upvotes > 0},"is_self":$mine,"medias":[]}""")
        return show("p1")
    }
    private fun option(id: String, title: String, vararg arguments: String) =
        """{"id":"$id","title":"$title","voted":0,"is_voted":false,"arguments":[${arguments.joinToString(",") { "\"$it\"" }}]}"""
    /**
     * The votes object ends with a trailing comma, ready to paste into open(). debate = true sets
     * is_debate.
     */
    private fun votes(debate: Boolean, vararg options: String) = """"votes":{"total":0,"is_voted":false,"duration":86400,
        "remaining_time":86400,"is_debate":$debate,"debate_cover":null,"options":[${options.joinToString(",")}]},"""

    /**
     * CommentActivity is built from the Intent Navigator recorded on the host, so it gets the same
     * extras the app sends.
     */
    private fun show(postId: String): CommentActivity = Robolectric.buildActivity(Activity::class.java).setup().get().let { host ->
        Navigator.openComments(host, postId)
        Robolectric.buildActivity(CommentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { settle() }
    }
    /** Row [position] of the detail list: 0 the post, 1 the order header, 2 the comment. */
    private fun CommentActivity.row(position: Int): View = findViewById<RecyclerView>(R.id.rvPostAndComments)!!.run {
        // findViewByPosition returns only attached children. Scrolling and three looper idles lay
        // the row out first, which matters on the 470 dp tall screen.
        scrollToPosition(position)
        repeat(3) { ShadowLooper.idleMainLooper(20, MILLISECONDS) }
        layoutManager!!.findViewByPosition(position)!!
    }
    private fun tap(view: View) { view.performClick(); settle() }
    private fun tap(root: View, id: Int) = tap(root.findViewById<View>(id)!!)
    /**
     * Looks in the dialog's window, not the fragment's view, and throws if the dialog or the id is
     * missing.
     */
    private fun DialogFragment.view(id: Int): View = dialog!!.findViewById(id)!!
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Asserts the view is shown with a nonzero size before tapping, so the click stands for one a
     * user could make at the current width.
     */
    private fun press(view: View) { assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0); tap(view) }
    /** The position of the comment row showing [text]. */
    private fun CommentActivity.at(text: String) = (2 until findViewById<RecyclerView>(R.id.rvPostAndComments)!!.adapter!!.itemCount)
        .first { row(it).findViewById<TextView>(R.id.tvCommentContent)?.text?.toString() == text }

    /**
     * A comment sent from the post's page shows under the post's earlier ones, once the server has it. Issue 66, at 320 and
     * 360 dp: Bea's comment from her phone offers me no delete; my own sent one does, and its delete goes out once confirmed.
     */
    @Test fun aSentCommentShowsUnderThePostAndOnlyMyOwnOffersDelete() {
        // The pair's second member is what sendFromAnotherPhone takes to act as that user.
        val bea = signUpOnAnotherPhone("Bea").second
        // Sent before the loop, so the other user's comment is there at both widths.
        sendFromAnotherPhone(bea, "POST", "/s1043", """{"post_id":"p1","text":"Bea's tip","medias":[],"is_anonymous":false}""")
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            // Qualifiers apply to activities built after this call, so each width opens the screen
            // again.
            RuntimeEnvironment.setQualifiers(qualifiers)
            // The first round stores the post and comment through open(); the second only reopens
            // the page and keeps what the first stored.
            val activity = if (n == 0) open() else show("p1")
            activity.findViewById<android.widget.EditText>(R.id.etComment)!!.setText("Me too $n")
            press(activity.findViewById<View>(R.id.ivSend)!!)
            // Positions grow down the list, so the larger position puts the new comment below
            // "Agreed".
            assertTrue(activity.at("Me too $n") > activity.at("Agreed"))
            press(activity.row(activity.at("Bea's tip")).findViewById(R.id.llRoot)!!)
            assertEquals(qualifiers, View.GONE, activity.editCommentDialog.view(R.id.llDeleteComment).visibility)
            press(activity.editCommentDialog.view(R.id.llCancel))
            press(activity.row(activity.at("Me too $n")).findViewById(R.id.llRoot)!!)
            press(activity.editCommentDialog.view(R.id.llDeleteComment))
            press(activity.editCommentDialog.confirmDeleteCommentDialog.view(R.id.tvPositive))
            // Reads the comments as the other user to learn the server's id for this round's
            // comment. Exactly one PATCH must have gone to that id under /s1058.
            val mine = org.json.JSONArray(sendFromAnotherPhone(bea, "GET", "/s1056/p1")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            assertEquals(1, sent("PATCH", "/s1058/" + mine.single { it.getString("text") == "Me too $n" }.getString("comment_id")).size)
        }
    }

    /** Issue 46: the post liked twice on its page shows both likes once the page has read the post again. */
    @Test fun likingThePostTwiceShowsBothLikesAfterThePageReadsItAgain() {
        val activity = open()
        // row(0) is fetched again before each tap, because the list may rebind it after the first
        // like.
        repeat(2) { tap(activity.row(0), R.id.flUpvote) }
        assertTrue(sent("GET", "/s1034/p1").size >= 3) // on opening, then after each like
        assertEquals(activity.getString(R.string.post_info_extra_info_upvote, 2), activity.row(0).text(R.id.tvPostUpvote))
    }

    /**
     * One tap sends a POST to /s1059/c1 with count 1, and the row then shows 1.
     */
    @Test fun upvotingACommentSendsItAndCountsIt() {
        val activity = open()
        tap(activity.row(2), R.id.llUpvote)
        assertTrue(sent("POST", "/s1059/c1").toString(), "\"count\":1" in sent("POST", "/s1059/c1").single().body)
        assertEquals("1", activity.row(2).text(R.id.tvUpvote))
    }

    @Test fun votingInAPollSendsTheOptionAndShowsTheResult() {
        val activity = open(votes = votes(false, option("o1", "Yes"), option("o2", "No")))
        // Position 1 is the second option row, o2.
        tap(activity.row(0).findViewById<RecyclerView>(R.id.rvVotes)!!.layoutManager!!.findViewByPosition(1)!!)
        assertEquals(1, sent("POST", "/s1037/o2").size)
        // The result text is formatted with one vote.
        assertEquals(activity.getString(R.string.post_info_vote_description_after_vote, 1), activity.row(0).text(R.id.tvVoteResult))
    }

    /**
     * The expected bodies are exact JSON strings, listed in the order the post and the comment
     * were reported.
     */
    @Test fun reportingAPostAndACommentSendsTheReasonForEach() {
        val activity = open()
        tap(activity.row(0), R.id.ivEditPost)
        tap(activity.editPostDialog.view(R.id.llReportPost))
        tap(activity.editPostDialog.reportContentDialog.view(R.id.llGarbageContent))
        tap(activity.row(2), R.id.llRoot)
        tap(activity.editCommentDialog.view(R.id.llReportComment))
        tap(activity.editCommentDialog.reportContentDialog.view(R.id.llBadContentOne))
        assertEquals(listOf("""{"obj":"post","reason":"garbage_content","param_id":"p1"}""",
            """{"obj":"comment","reason":"bad_content_1","param_id":"c1"}"""), reports())
    }

    /** Issue 35 item 1: the post's and the comment's options, opened again after a report, stay open for the next choice. */
    @Test fun optionsOpenedAgainAfterAReportStayOpen() {
        val activity = open()
        tap(activity.row(0), R.id.ivEditPost)
        tap(activity.editPostDialog.view(R.id.llReportPost))
        tap(activity.editPostDialog.reportContentDialog.view(R.id.llGarbageContent))
        // After the report, the dialog fragment is no longer added, so tapping the opener again
        // must create a showing dialog.
        assertFalse(activity.editPostDialog.isAdded) // reported: the options closed
        tap(activity.row(0), R.id.ivEditPost)
        assertTrue(activity.editPostDialog.dialog!!.isShowing)
        tap(activity.editPostDialog.view(R.id.llCancel))
        tap(activity.row(2), R.id.llRoot)
        tap(activity.editCommentDialog.view(R.id.llReportComment))
        tap(activity.editCommentDialog.reportContentDialog.view(R.id.llBadContentOne))
        assertFalse(activity.editCommentDialog.isAdded)
        tap(activity.row(2), R.id.llRoot)
        assertTrue(activity.editCommentDialog.dialog!!.isShowing)
        // Only the rows that are shown are checked for a nonzero size; hidden rows are skipped.
        listOf(R.id.llReplyComment, R.id.llReportComment, R.id.llDeleteComment, R.id.llCancel).map { activity.editCommentDialog.view(it) }
            .filter { it.isShown }.forEach { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0) }
        // One report for the post and one for the comment, neither sent twice.
        assertEquals(2, reports().size)
    }

    /** Issue 72, at 320 and 360 dp: the post's and a comment's options stay up on a tap outside them and close with back. */
    @Test fun optionsMenusStayOnATapOutsideAndCloseWithBack() {
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val activity = open()
            // Each opener id is paired with its menu. The identity check below picks row 0 for the
            // post's menu and row 2 for the comment's.
            for ((opener, menu) in listOf(R.id.ivEditPost to activity.editPostDialog, R.id.llRoot to activity.editCommentDialog)) {
                press(activity.row(if (menu === activity.editPostDialog) 0 else 2).findViewById(opener)!!)
                val dialog = menu.dialog!!
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // above the menu's window
                    // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. A
                    // y of -200 lies above the dialog window's top edge.
                    dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, -200f, 0))
                settle()
                assertTrue(qualifiers, menu.isAdded && dialog.isShowing)
                // Back is sent as a down and then an up key event, the pair a key press produces.
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                settle()
                assertFalse(qualifiers, menu.isAdded || dialog.isShowing)
            }
        }
    }

    /**
     * Choosing delete sends nothing. Each PATCH goes out only on its confirm button, and each
     * delete is followed by a fresh read.
     */
    @Test fun deletingOwnPostAndCommentSendsEachDeleteOnceConfirmed() {
        val activity = open()
        tap(activity.row(0), R.id.ivEditPost)
        tap(activity.editPostDialog.view(R.id.llDeletePost))
        tap(activity.row(2), R.id.llRoot)
        tap(activity.editCommentDialog.view(R.id.llDeleteComment))
        // Both delete choices have been picked, yet neither PATCH has gone out.
        assertEquals(emptyList<ReceivedCall>(), sent("PATCH", "/s1038/p1") + sent("PATCH", "/s1058/c1"))
        val postReads = sent("GET", "/s1034/p1").size
        tap(activity.editPostDialog.confirmDeletePostDialog.view(R.id.tvPositive))
        // The page reads the deleted post again (shown as deleted), and after a comment's delete its comments.
        assertTrue(sent("GET", "/s1034/p1").size > postReads)
        val reads = sent("GET", "/s1056/p1").size
        tap(activity.editCommentDialog.confirmDeleteCommentDialog.view(R.id.tvPositive))
        // Each confirmed delete sent exactly one PATCH.
        assertEquals(listOf(1, 1), listOf(sent("PATCH", "/s1038/p1").size, sent("PATCH", "/s1058/c1").size))
        assertTrue(sent("GET", "/s1056/p1").size > reads)
    }

    /** Issue 51: on a narrow phone and a wider one, my post deleted on its page shows as deleted once the page reads it again. */
    @Test fun aPostDeletedOnItsPageShowsAsDeletedWhenReadAgain() {
        // A local copy of the class's press with the same body; calls in this test use it.
        fun press(view: View) { assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0); tap(view) }
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val activity = open()
            press(activity.row(0).findViewById(R.id.ivEditPost)!!)
            press(activity.editPostDialog.view(R.id.llDeletePost))
            val reads = sent("GET", "/s1034/p1").size
            // The count taken just before the confirm shows that the read comes after the delete.
            press(activity.editPostDialog.confirmDeletePostDialog.view(R.id.tvPositive))
            assertTrue(sent("GET", "/s1034/p1").size > reads)
            // The deleted-post panel must be laid out with a nonzero size at this width, not only
            // set visible.
            val deleted = activity.findViewById<View>(R.id.llPostIsDeleted)!!
            assertTrue("$qualifiers ${deleted.width}x${deleted.height}", deleted.isShown && deleted.width > 0 && deleted.height > 0)
        }
    }

    /** The comment rows' texts, each shown with a size: a comment's own, or a deleted one's line with its floor. */
    private fun CommentActivity.comments() = (2 until findViewById<RecyclerView>(R.id.rvPostAndComments)!!.adapter!!.itemCount).map { at ->
        (row(at).findViewById<TextView>(R.id.tvCommentContent) ?: row(at).findViewById(R.id.tvText)!!)
            .also { assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }.text.toString()
    }
    /** The page of the post showing [text] in the main screen's hot feed, opened from its card's comment action. */
    private fun fromFeed(text: String): CommentActivity {
        // Built directly and settled, so the feed has loaded before its views are searched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        // Flattens the whole view tree depth first, because the post text sits at an unknown depth
        // below the feed's RecyclerView.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        var card = views(main.window.decorView).first { it.id == R.id.tvPostContent && it.isShown && (it as TextView).text.toString() == text }
        // Climbs from the text to the view whose parent is a RecyclerView, which is the whole
        // card.
        while (card.parent !is RecyclerView) card = card.parent as View
        press(card.findViewById(R.id.llComment)!!)
        // Drains every Intent the main screen started and keeps the last one for CommentActivity,
        // ignoring others started while the feed loaded.
        val page = generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == CommentActivity::class.java.name }
        return Robolectric.buildActivity(CommentActivity::class.java, page).setup().get().also { settle() }
    }

    /**
     * Issue 71, at 320 and 360 dp: on Bea's post, commented on from her phone and twice by me on its page, my first comment's
     * delete cancelled sends nothing; confirmed, the page read again and opened again from the feed shows its floor as
     * deleted by its author between the other two, and Bea's phone reads it deleted.
     */
    @Test fun myCommentDeletedFromItsOptionsShowsAsDeletedByItsAuthor() {
        val bea = signUpOnAnotherPhone("Bea").second
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            // The other user creates a new post at each width and takes its post_id from the
            // reply.
            val post = org.json.JSONObject(sendFromAnotherPhone(bea, "POST", "/s1035", """{"text":"Night run $n","medias":[],"category":"Clinic",
                "is_anonymous":false,"contains_vote":false,"vote_options":[],"tags":[]}""")).getString("post_id")
            sendFromAnotherPhone(bea, "POST", "/s1043", """{"post_id":"$post","text":"Bea's tip $n","medias":[],"is_anonymous":false}""")
            val activity = show(post)
            for (text in listOf("Snacks $n", "Coffee $n")) {
                activity.findViewById<android.widget.EditText>(R.id.etComment)!!.setText(text)
                press(activity.findViewById<View>(R.id.ivSend)!!)
            }
            // The same comment's delete is first cancelled, then confirmed.
            for (answer in listOf(R.id.tvNegative, R.id.tvPositive)) {
                press(activity.row(activity.at("Snacks $n")).findViewById(R.id.llRoot)!!)
                press(activity.editCommentDialog.view(R.id.llDeleteComment))
                press(activity.editCommentDialog.confirmDeleteCommentDialog.view(answer))
                // After the cancel, all three comments show unchanged. The count of /s1058 calls
                // equals n: 0 at the first width, and 1 at the second, from the first width's
                // confirmed delete.
                if (answer == R.id.tvNegative) assertEquals(listOf("Bea's tip $n", "Snacks $n", "Coffee $n") to n, // deletes: the earlier width's
                    activity.comments() to BackendStandIn.store.received.count { "/s1058/" in it.path })
            }
            // The deleted comment's line shows floor 2: the other user's tip is floor 1, and
            // "Snacks" was the second comment.
            val shown = listOf("Bea's tip $n", activity.getString(R.string.comment_deleted_by_user, 2), "Coffee $n")
            assertEquals(qualifiers, shown, activity.comments())
            // Opening the page again from the main feed must show the same three lines.
            assertEquals(qualifiers, shown, fromFeed("Night run $n").comments())
            val kept = org.json.JSONArray(sendFromAnotherPhone(bea, "GET", "/s1056/$post"))
            // The server keeps the deleted comment in its place, flagged is_deleted.
            assertEquals(listOf("Bea's tip $n" to false, "Snacks $n" to true, "Coffee $n" to false),
                (0 until kept.length()).map { kept.getJSONObject(it).run { getString("text") to getBoolean("is_deleted") } })
        }
    }

    @Test fun aDebatesArgumentsShowThePickedSideFirstThenASideIsAskedFor() {
        // o1 has two argument images and o2 has one.
        val activity = open(votes = votes(true, option("o1", "Yes", "http://x/y1.png", "http://x/y2.png"), option("o2", "No", "http://x/n1.png")))
        tap(activity.row(0), R.id.llShowVoteOptions)
        tap(activity.debateDetailDialog.view(R.id.vShowVoteOptionArguments), R.id.tvShowVoteOptionTwo)
        val arguments = activity.debateDetailDialog.debateArgumentsDialog
        val pages = arguments.view(R.id.viewPager2) as ViewPager2
        // The picked side's argument, o2's, comes first, then o1's two.
        assertEquals(listOf("http://x/n1.png", "http://x/y1.png", "http://x/y2.png"), (pages.adapter as DebateArgumentAdapter).imageUrls)
        fun title() = arguments.dialog!!.window!!.decorView.text(R.id.tvTitle)
        assertEquals(activity.getString(R.string.post_debate_right_side_point_of_view), title())
        tap(arguments.view(R.id.tvBtnNext))
        // Next moves to page 1, the first of the other side's arguments, and the title switches
        // sides.
        assertEquals(1 to activity.getString(R.string.post_debate_left_side_point_of_view), pages.currentItem to title())
        // Past the last argument: the debate asks for a side, and OK shows once one is picked.
        tap(arguments.view(R.id.tvBtnNext)); tap(arguments.view(R.id.tvBtnNext))
        // The second and third Next taps move past the last page, and the side choice is then
        // shown.
        assertTrue(activity.debateDetailDialog.view(R.id.llSelectVoteArguments).isShown)
        tap(activity.debateDetailDialog.view(R.id.vSelectVoteOptionArguments), R.id.tvShowVoteOptionOne)
        assertTrue(activity.debateDetailDialog.view(R.id.tvBtnOk).isShown)
    }

    /**
     * open(mine = false, upvotes = 3) stores another user's post and a comment with 3 upvotes that
     * this user already upvoted.
     */
    @Test fun othersContentOffersNoDeleteAnUpvotedCommentIsNotCountedTwiceAndAMissingPostShowsAsDeleted() {
        val activity = open(mine = false, upvotes = 3)
        tap(activity.row(2), R.id.llUpvote)
        // Still 3: a tap on an already upvoted comment adds no second vote.
        assertEquals("3", activity.row(2).text(R.id.tvUpvote))
        tap(activity.row(0), R.id.ivEditPost)
        // Another user's post offers no delete row.
        assertEquals(View.GONE, activity.editPostDialog.view(R.id.llDeletePost).visibility)
        tap(activity.row(2), R.id.llRoot)
        assertEquals(View.GONE, activity.editCommentDialog.view(R.id.llDeleteComment).visibility)
        // A post the server does not give shows the deleted-post panel.
        assertTrue(show("p9").findViewById<View>(R.id.llPostIsDeleted)!!.isShown)
    }
}
