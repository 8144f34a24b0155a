package com.alsaria.social.mvvm.view.post

import com.obtefen.gale.signUpThroughTheApp
import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.io.File

/** Issue 9: the home feed's post actions and super-likes, on a post the backend holds in the hot feed. */
@RunWith(RobolectricTestRunner::class)
class PostActionsJobTest {
    private lateinit var author: String
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() } }

    @Before
    fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp()
        author = BackendStandIn.store.answer(ReceivedCall("GET", "/d1006/1", emptyMap(), emptyMap(), "")).body
        hotPost("p1", "Night shift tips", "")
        // The card's picture is shared through the app's FileProvider, whose roots a phone reads once per
        // process: the host runs every test in one process, so they are read afresh for this test's app.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** A post the backend holds in the hot feed (or in [feed]), by the signed-up user. */
    private fun hotPost(id: String, text: String, extra: String, feed: String = "hot") = BackendStandIn.store.answer(ReceivedCall("POST", "/s1027/$feed", emptyMap(), emptyMap(),
        """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,$extra
            "post_id":"$id","category":"Clinic","medias":[],"tags":[],"text":"$text","upvote":0,
            "created_at":1700000000,"favorite_count":0,"comments_count":0,"superlikes":0,"is_upvoted":0,
            "is_favited":false,"shares":0,"is_blocked":false,"commentor_count":0,"is_detented":false}"""))

    @After
    fun tearDown() = BackendStandIn.stop()
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(view: View) = views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The feed row that shows the post. */
    private fun row(text: String = "Night shift tips", screen: Activity = main): View {
        var v: View = views(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun click(id: Int, text: String = "Night shift tips") { row(text).findViewById<View>(id)!!.performClick(); settle() }
    private fun postCalls() = BackendStandIn.store.received.filter { it.method == "POST" && it.path.endsWith("/p1") }
    private fun saves(text: String = "Night shift tips", screen: Activity = main) = row(text, screen).findViewById<TextView>(R.id.tvPostSave)!!.text.toString()
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun upvoteSendsOneUpvoteForThePost() {
        // The card shows the post's stored likes, and a like of its own as soon as it is given.
        fun likes() = row().findViewById<TextView>(R.id.tvPostUpvote)!!.text.toString()
        assertEquals(main.getString(R.string.post_info_extra_info_upvote, 0), likes())
        click(R.id.flUpvote)
        assertTrue(postCalls().toString(), "\"count\":1" in postCalls().single().body)
        assertEquals(main.getString(R.string.post_info_extra_info_upvote, 1), likes())
    }

    @Test
    fun saveSendsTheFavouriteAndCountsIt() {
        click(R.id.llSave)
        assertTrue(postCalls().toString(), "\"favorite\":true" in postCalls().single().body)
        assertEquals(main.getString(R.string.post_info_extra_info_save, 1), saves())
        // The interaction reached the analytics trackers (issue 21): Amplitude's client holds it.
        assertTrue(com.amplitude.api.Amplitude.getInstance().events.any { (_, p) -> p?.optString("post_id") == "p1" && p.optString("type") == "collect" })
    }

    /** A main screen's new feed (its tab tapped), where the backend keeps the posts Ann published. */
    private fun newFeed(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }.also { screen ->
        val home = fragments(screen.supportFragmentManager).filterIsInstance<com.obtefen.gale.mvvm.view.main.HomeFragment>().single()
        press(home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
    }
    private fun press(view: View) { assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0); view.performClick(); settle() }

    @Test
    fun savingASavedPostUnsavesIt() {
        BackendStandIn.store.answer(ReceivedCall("POST", "/s1046", emptyMap(), emptyMap(), """{"name":"Night shifts","is_private":false}"""))
        // Ann's post as the backend keeps one she published: at its address (each row drawn reads it again), in the new feed.
        val text = "Saved for later"
        val session = BackendStandIn.store.received.first { it.path == "/d1007" && it.header("Authorization") != null }.header("Authorization")!!
        val id = Regex("\"post_id\":\"([^\"]+)\"").find(BackendStandIn.store.answer(ReceivedCall("POST", "/s1035", emptyMap(), mapOf("Authorization" to session),
            """{"text":"$text","medias":[],"category":"Clinic","is_anonymous":false,"contains_vote":false,"vote_options":[],"tags":[]}""")).body)!!.groupValues[1]
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val first = newFeed()
        press(row(text, first).findViewById(R.id.llSave)!!)
        // Saved, it goes into the user's playlist among those offered.
        val offered = fragments(first.supportFragmentManager).filterIsInstance<app.dialog2.FavoriteListDialog>().single { it.isAdded }
        views(offered.requireView()).filterIsInstance<android.widget.CheckBox>().single { it.text.toString() == "Night shifts" }.performClick()
        settle()
        // The feed drawn again (opened anew, on a wider phone) still shows it saved.
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        val again = newFeed()
        assertEquals(again.getString(R.string.post_info_extra_info_save, 1), saves(text, again))
        press(row(text, again).findViewById(R.id.llSave)!!)
        // The second tap takes the post out of every playlist instead of saving it again.
        assertEquals(1, BackendStandIn.store.received.count { it.method == "POST" && it.path.endsWith("/s1039/$id") })
        assertTrue(BackendStandIn.store.received.toString(), BackendStandIn.store.received.any { "/s1053" in it.path && "\"$id\"" in it.body })
        assertEquals(again.getString(R.string.post_info_extra_info_save, 0), saves(text, again))
        // The favourites show the playlist without it (issue 46).
        val favourites = Robolectric.buildActivity(com.alsaria.social.mvvm.view.playlist.MyFavoriteActivity::class.java).setup().get().also { settle() }
        val grid = favourites.findViewById<RecyclerView>(R.id.rvPlaylist)!!.adapter as app.adapter.AddPlaylistCardAdapter
        assertEquals(listOf("Night shifts" to 0), grid.playlists.drop(1).map { it.name to it.count })
    }

    @Test
    fun shareOpensThePreviewOfThePostCardsPicture() {
        val width = row().width
        click(R.id.llShare)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ShareImagePreviewActivity::class.java.name, next.component?.className)
        val uri = next.getParcelableExtra("intent_uri", Uri::class.java)!!
        val picture = File(File(main.externalCacheDir, "Screenshots"), uri.lastPathSegment!!)
        assertEquals(width, BitmapFactory.decodeFile(picture.path).width)
    }

    /** Issue 35 item 6: a share from a post's card is counted for that post, on a post and on a debate. */
    @Test
    fun sharingAPostCountsTheShare() {
        val option = """{"id":"%s","title":"%s","voted":0,"is_voted":false,"arguments":[]}"""
        // A debate shows its actions once its side is picked.
        hotPost("d1", "Four-day weeks?", """"votes":{"total":1,"is_voted":true,"duration":86400,"remaining_time":86400,
            "is_debate":true,"debate_cover":null,"options":[${option.format("o1", "Yes")},${option.format("o2", "No")}]},""")
        fun shares() = BackendStandIn.store.received.filter { it.method == "POST" && "/s1040/" in it.path }.map { it.path.substringAfterLast('/') }
        fun measured(text: String) = row(text).findViewById<View>(R.id.llShare)!!.also { assertTrue("${it.width}x${it.height}", it.width > 0 && it.height > 0) }
        measured("Night shift tips")
        click(R.id.llShare)
        assertEquals(listOf("p1"), shares())
        (row().parent as RecyclerView).scrollToPosition(1)
        settle()
        measured("Four-day weeks?")
        click(R.id.llShare, "Four-day weeks?")
        assertEquals(listOf("p1", "d1"), shares())
    }

    @Test
    fun openingAPostOpensItsComments() {
        click(R.id.llComment)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CommentActivity::class.java.name, next.component?.className)
        assertEquals("p1", next.getStringExtra("intent_post_id"))
    }

    /** The phone's back key, pressed and let go on [dialog]. */
    private fun back(dialog: android.app.Dialog) {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }
    private inline fun <reified T : androidx.fragment.app.DialogFragment> shown(screen: MainActivity) =
        fragments(screen.supportFragmentManager).filterIsInstance<T>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing } }.singleOrNull()

    @Test
    fun superLikesListTheUsersWhoSuperLikedThePostAndBackClosesIt() {
        BackendStandIn.store.answer(ReceivedCall("POST", "/s1041a/p1", emptyMap(), emptyMap(), author))
        hotPost("p2", "Day shift tips", "")
        hotPost("p3", "Handover notes", "", "new")
        // Issue 54: on each phone the list closes with back, and the other post's list then opens.
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            val feed = row(screen = screen).parent as RecyclerView
            for ((position, post, users) in listOf(Triple(0, "Night shift tips", listOf("Ann")), Triple(1, "Day shift tips", emptyList()))) {
                feed.scrollToPosition(position); settle()
                press(row(post, screen).findViewById(R.id.llPostInteractionContainer)!!)
                val list = shown<app.dialog2.SuperLikeListDialog2>(screen)!!
                assertTrue(qualifiers, list.findViewById<View>(R.id.rvSuperLikes)!!.let { it.isShown && it.width > 0 })
                assertEquals(users, texts(list.window!!.decorView).filter { it == "Ann" })
                back(list)
                assertNull(qualifiers, shown<app.dialog2.SuperLikeListDialog2>(screen))
            }
            // Issue 85: the hot tab's closed list leaves the new tab's own list to load and show.
            val home = fragments(screen.supportFragmentManager).filterIsInstance<com.obtefen.gale.mvvm.view.main.HomeFragment>().single()
            press(home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
            press(row("Handover notes", screen).findViewById(R.id.llPostInteractionContainer)!!)
            assertTrue(qualifiers, shown<app.dialog2.SuperLikeListDialog2>(screen)!!.findViewById<View>(R.id.rvSuperLikes)!!.let { it.isShown && it.width > 0 })
        }
    }

    /**
     * Issue 61: Bea's post, liked ten times from her phone and Cy's, as Ann reads it in the hot feed (320, then 360 dp):
     * no author's options (no delete, no super-like list) and only Ann's own likes counted as hers.
     */
    @Test
    fun anotherUsersPostOffersNoAuthorsOptionsAndCountsOnlyMyLikes() {
        val bea = com.obtefen.gale.signUpOnAnotherPhone("Bea").second
        val id = Regex("\"post_id\":\"([^\"]+)\"").find(com.obtefen.gale.sendFromAnotherPhone(bea, "POST", "/s1035",
            """{"text":"Bea's tips","medias":[],"category":"Clinic","is_anonymous":false,"contains_vote":false,"vote_options":[],"tags":[]}"""))!!.groupValues[1]
        listOf(bea, com.obtefen.gale.signUpOnAnotherPhone("Cy").second).forEach { com.obtefen.gale.sendFromAnotherPhone(it, "POST", "/s1041/$id", """{"count":10}""") }
        for ((qualifiers, mine) in listOf("w320dp-h470dp" to null, "w360dp-h800dp" to "1")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            val own = row("Bea's tips", screen).findViewById<TextView>(R.id.tvUserUpvoteCount)!!
            assertEquals(qualifiers, mine?.let { screen.getString(R.string.post_info_user_upvote_count, it) }, own.text.toString().takeIf { own.isShown })
            press(row("Bea's tips", screen).findViewById(R.id.llPostInteractionContainer)!!)
            assertNull(qualifiers, shown<app.dialog2.SuperLikeListDialog2>(screen))
            press(row("Bea's tips", screen).findViewById(R.id.ivEditPost)!!)
            val options = fragments(screen.supportFragmentManager).filterIsInstance<app.dialog2.EditPostDialog>().single { it.dialog?.isShowing == true }.dialog!!
            assertTrue(qualifiers, options.findViewById<View>(R.id.llReportPost)!!.isShown)
            assertFalse(qualifiers, options.findViewById<View>(R.id.llDeletePost)!!.isShown)
            options.dismiss(); settle()
            // Ann likes it once: hers is one like.
            if (mine == null) press(row("Bea's tips", screen).findViewById(R.id.flUpvote)!!)
        }
    }

    @Test
    fun aDebatesLikesShowAndItsPickedSideIsVoted() {
        val option = """{"id":"%s","title":"%s","voted":0,"is_voted":false,"arguments":[]}"""
        hotPost("d1", "Four-day weeks?", """"votes":{"total":0,"is_voted":false,"duration":86400,"remaining_time":86400,
            "is_debate":true,"debate_cover":null,"options":[${option.format("o1", "Yes")},${option.format("o2", "No")}]},""")
        (row().parent as RecyclerView).scrollToPosition(1)
        settle()
        // The row shows the post's stored likes, and a like of its own as soon as it is given.
        fun likes() = row("Four-day weeks?").findViewById<TextView>(R.id.tvPostUpvote)!!.text.toString()
        assertEquals(main.getString(R.string.post_info_extra_info_upvote, 0), likes())
        click(R.id.flUpvote, "Four-day weeks?")
        assertEquals(main.getString(R.string.post_info_extra_info_upvote, 1), likes())
        // Issue 54: on each phone back closes the debate before a vote, and nothing is sent; opened again, a vote is sent and closes it.
        fun vote() = BackendStandIn.store.received.filter { it.method == "POST" && "/s1037/" in it.path }.map { it.path.substringAfterLast('/') }
        lateinit var screen: MainActivity
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            (row(screen = screen).parent as RecyclerView).scrollToPosition(1)
            settle()
            press(row("Four-day weeks?", screen).findViewById(R.id.llShowVoteOptions)!!)
            back(shown<app.dialog2.DebateDetailDialog>(screen)!!)
            assertNull(qualifiers, shown<app.dialog2.DebateDetailDialog>(screen))
        }
        assertEquals(emptyList<String>(), vote())
        press(row("Four-day weeks?", screen).findViewById(R.id.llShowVoteOptions)!!)
        val dialog = shown<app.dialog2.DebateDetailDialog>(screen)!!
        val sides = dialog.findViewById<View>(R.id.vSelectVoteOptionArguments)!!
        assertTrue(texts(sides).toString(), texts(sides).containsAll(listOf("Yes", "No")))
        sides.findViewById<View>(R.id.tvShowVoteOptionTwo)!!.performClick()
        settle()
        dialog.findViewById<View>(R.id.tvBtnOk)!!.performClick()
        settle()
        assertEquals(listOf("o2"), vote())
        assertNull(shown<app.dialog2.DebateDetailDialog>(screen))
    }

    /**
     * Issue 75: on one visit of the main screen (320, then 360 dp) Ann saves Bea's liked post from the hot feed into Ward A, then
     * her newer post from the new feed, whose list offers both playlists unticked for it, into Ward B; the playlists hold them.
     */
    @Test
    fun savingFromASecondFeedTabOffersThePlaylistsForThatPost() {
        val ann = BackendStandIn.store.received.first { it.path == "/d1007" && it.header("Authorization") != null }.header("Authorization")!!
        listOf("Ward A", "Ward B").forEach { com.obtefen.gale.sendFromAnotherPhone(ann, "POST", "/s1046", """{"name":"$it","is_private":false}""") }
        fun kept(path: String) = org.json.JSONObject(com.obtefen.gale.sendFromAnotherPhone(ann, "GET", path)).getJSONArray("data")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val wards = kept("/s1050").associate { it.getString("name") to it.getString("playlist_id") }
        val bea = com.obtefen.gale.signUpOnAnotherPhone("Bea").second
        val saved = mutableMapOf<String, List<String>>()
        for ((qualifiers, hot, new) in listOf(Triple("w320dp-h470dp", "Ward rounds", "Handover"), Triple("w360dp-h800dp", "Night meds", "Shift swap"))) {
            val (hotId, newId) = listOf(hot, new).map { text -> Regex("\"post_id\":\"([^\"]+)\"").find(com.obtefen.gale.sendFromAnotherPhone(bea, "POST", "/s1035",
                """{"text":"$text","medias":[],"category":"Clinic","is_anonymous":false,"contains_vote":false,"vote_options":[],"tags":[]}"""))!!.groupValues[1] }
            com.obtefen.gale.sendFromAnotherPhone(bea, "POST", "/s1041/$hotId", """{"count":10}""")
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            fun offered() = fragments(screen.supportFragmentManager).filterIsInstance<app.dialog2.FavoriteListDialog>().single { it.dialog?.isShowing == true }
            fun ticks() = views(offered().requireView()).filterIsInstance<android.widget.CheckBox>().filter { it.isShown }
            press(row(hot, screen).findViewById(R.id.llSave)!!)
            press(ticks().single { it.text.toString() == "Ward A" })
            back(offered().dialog!!)
            val home = fragments(screen.supportFragmentManager).filterIsInstance<com.obtefen.gale.mvvm.view.main.HomeFragment>().single()
            press(home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
            press(row(new, screen).findViewById(R.id.llSave)!!)
            assertEquals(qualifiers, listOf("Ward A" to false, "Ward B" to false), ticks().map { it.text.toString() to it.isChecked })
            press(ticks().single { it.text.toString() == "Ward B" })
            assertTrue(qualifiers, BackendStandIn.store.received.any { it.method == "PATCH" && it.path.endsWith("/s1048/${wards["Ward B"]}") && "\"$newId\"" in it.body })
            saved["Ward A"] = saved["Ward A"].orEmpty() + hotId; saved["Ward B"] = saved["Ward B"].orEmpty() + newId
        }
        assertEquals(saved, wards.mapValues { (_, id) -> kept("/s1045/$id").map { it.getString("param_id") }.reversed() })
    }
}
