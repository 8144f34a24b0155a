/*
 * Drives the app's post screens under Robolectric against a BackendStandIn server and checks both
 * what the screens show and the calls the server received. Each test starts a fresh server in
 * setUp and stops it in tearDown. Screens are opened through Navigator from a plain host activity
 * or built directly from an Intent. Input comes from view clicks, editor actions and activity
 * results, and settle then lets the main looper and background work catch up. Assertions read
 * BackendStandIn.store.received, filtered by method or path, and walk the view tree for shown
 * text.
 */
package com.alsaria.social.mvvm.view.post

import com.obtefen.gale.sendFromAnotherPhone
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.signUpThroughTheApp
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.category.PostCategory
import app.nurse.category.NurseCategory
import app.search.filter.FilterTag
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.R
import navigation.Navigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import standin.backend.Answer
import standin.backend.ReceivedCall

/** Issue 9 jobs through the screens the app's Navigator opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PostsJobTest {
    @Before
    fun setUp() {
        // On any other architecture the failed assumption reports the test as skipped rather than
        // failed.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // The app's requests go to the server started here, which is why store.received sees every
        // call the screens make.
        BackendStandIn.useAsDomain(BackendStandIn.start())
    }

    /**
     * JUnit runs this after every test, passed or failed, so no server outlives its test.
     */
    @After
    fun tearDown() = BackendStandIn.stop()

    /**
     * Runs the main looper 30 times with a 40 ms sleep between runs, about 1.2 s in all, so
     * replies from network threads can reach the UI before the next assertion.
     */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(40) }

    /** Lets the app's Navigator start the screen from a plain host, then opens what it started. */
    private fun <T : Activity> navigate(type: Class<T>, go: (Activity) -> Unit): T {
        // Navigator only queues the start on this host; Robolectric does not launch it, so the
        // queued Intent is taken and built below.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        go(host)
        // The screen is built from the exact Intent Navigator made, so its extras are the ones
        // under test.
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get().also { settle() }
    }

    /**
     * Filters every call the server has received so far, in arrival order.
     */
    private fun sent(method: String): List<ReceivedCall> = BackendStandIn.store.received.filter { it.method == method }

    private fun createPost(category: PostCategory?, text: String): CreatePostActivity {
        // The category goes in as the "intent_category" extra, and a null category leaves the
        // composer with none.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreatePostActivity::class.java)
            .putExtra("intent_category", category)
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java, intent).setup().get()
        // Nothing waits between typing and tapping Publish; the single settle afterwards lets the
        // send and the finish happen.
        activity.findViewById<EditText>(R.id.etPostContent)!!.setText(text)
        activity.findViewById<TextView>(R.id.tvPublish)!!.performClick()
        settle()
        return activity
    }

    /** Every visible text under [view]. */
    private fun texts(view: android.view.View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Recurses depth first, so texts appear in child order.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeTabShowsTheHotFeedsPosts() {
        // The feed read below needs a signed-in user.
        signUpThroughTheApp()
        // A post the backend holds in the hot feed, by the user the backend knows.
        val author = BackendStandIn.store.answer(ReceivedCall("GET", "/d1006/1", emptyMap(), emptyMap(), "")).body
        // Every field is given explicitly so the feed item can be read from this body alone.
        val post = """{"author":$author,"author_id":"1","is_anonymous":false,"is_deleted":false,"is_author":true,
            "post_id":"p1","category":"Clinic","medias":[],"tags":[],"text":"Night shift tips","upvote":0,
            "created_at":1700000000,"favorite_count":0,"comments_count":0,"superlikes":0,"is_upvoted":0,
            "is_favited":false,"shares":0,"is_blocked":false,"commentor_count":0,"is_detented":false}"""
        // The post reaches the store through a direct call, not through any screen.
        BackendStandIn.store.answer(ReceivedCall("POST", "/s1027/hot", emptyMap(), emptyMap(), post))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The message lists every shown text, so a failure shows what the screen did hold.
        assertTrue(texts(main.window.decorView).toString(), "Night shift tips" in texts(main.window.decorView))
    }

    @Test
    fun createPostSendsTheWrittenPostInItsCategory() {
        val activity = createPost(PostCategory.getClinicPostCategory(), "Night shift tips")
        // single() also requires that exactly one POST was sent, and none is expected from sign-up
        // because this test does not sign up.
        val body = sent("POST").single().body
        // Substring checks make the test independent of field order and of any extra fields in the
        // body.
        assertTrue(body, "\"text\":\"Night shift tips\"" in body && "\"category\":\"Clinic\"" in body)
        // A successful publish closes the composer.
        assertTrue(activity.isFinishing)
    }

    /** A published post is published: back on the home screen its "new" tab lists it as a post (no unsent copy offered for publishing again), and the next composer starts empty. */
    @Test
    fun aPublishedPostIsOnTheNewFeedAndLeavesNoDraft() {
        signUpThroughTheApp()
        // The controller is kept rather than the activity so the test can pause and resume it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        // Counts hot feed reads; comparing before and after the composer shows whether returning
        // to main reads the feed again.
        fun feedReads() = sent("GET").count { it.path.endsWith("/s1027/hot") }
        val before = feedReads()
        // Pausing main first lets the later resume follow the same lifecycle as returning from the
        // composer.
        main.pause()
        val composer = navigate(CreatePostActivity::class.java) { Navigator.openCreatePost(it, PostCategory.getClinicPostCategory()) }
        composer.findViewById<EditText>(R.id.etPostContent)!!.setText("Night shift tips")
        composer.findViewById<TextView>(R.id.tvPublish)!!.performClick(); settle()
        assertTrue(composer.isFinishing)
        // The resume is what should make main read the feed again, and the next line checks that
        // it did.
        main.resume(); settle()
        assertTrue(feedReads() > before)
        // Collects fragments at every depth, because HomeFragment and its feed pages sit inside
        // child managers.
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val home = fragments(main.get().supportFragmentManager).filterIsInstance<com.obtefen.gale.mvvm.view.main.HomeFragment>().single()
        // Switching without animation leaves no scroll frames to wait for; index 1 is the new feed
        // tab.
        views(home.requireView()).filterIsInstance<androidx.viewpager2.widget.ViewPager2>().first().setCurrentItem(1, false); settle()
        // The page is found by its "intent_post_type" argument being NewType, not by its position
        // in the manager.
        val newFeed = fragments(home.childFragmentManager).first { it.arguments?.getParcelable("intent_post_type", app.search.filter.FilterType::class.java) is app.search.filter.NewType }.requireView()
        assertTrue(texts(newFeed).toString(), "Night shift tips" in texts(newFeed))
        // No Republish control is shown anywhere on main, so no unsent copy of the post remains.
        assertTrue(views(main.get().window.decorView).none { it.id == R.id.tvRepublish && it.isShown })
        // Opened without a category, and the content field must be empty.
        val next = navigate(CreatePostActivity::class.java) { Navigator.openCreatePost(it) }
        assertEquals("", next.findViewById<EditText>(R.id.etPostContent)!!.text.toString())
    }

    @Test
    fun createPostRules() {
        // Nothing written: nothing is sent and the composer stays.
        assertFalse(createPost(PostCategory.getClinicPostCategory(), "  ").isFinishing)
        // No category: the category picker opens instead of publishing.
        val noCategory = createPost(null, "Night shift tips")
        // No publish happened, so the composer stays open.
        assertFalse(noCategory.isFinishing)
        // Checks only the top-level fragments of the composer for the picker.
        assertTrue(noCategory.supportFragmentManager.fragments.any { it is app.dialog2.CategoryPickerDialog })
        // Both attempts above must have sent no POST at all.
        assertEquals(emptyList<ReceivedCall>(), sent("POST"))
    }

    @Test
    fun searchOpensTheKeywordsPostsAndIgnoresABlankOne() {
        val activity = navigate(SearchPostsActivity::class.java) { Navigator.openSearchPosts(it) }
        assertTrue(sent("GET").isNotEmpty()) // the categories with their read times
        val field = activity.findViewById<EditText>(R.id.etSearch)!!
        // A blank keyword made only of spaces.
        field.setText("   ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Each call drains the started-activity queue, so it sees only the starts made since the
        // previous call.
        fun started() = generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.component?.className == PostsPagingActivity::class.java.name }.toList()
        // The blank search started no results screen.
        assertEquals(emptyList<Intent>(), started())
        field.setText(" insulin ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // single() requires exactly one results screen to have been started for the second search.
        val next = started().single()
        val type = next.getParcelableExtra("intent_post_type", app.search.filter.FilterType::class.java)
        // The keyword arrives trimmed: " insulin " becomes "insulin".
        assertEquals("insulin", (type as app.search.filter.SearchType).keyword)
        // Nothing found: the results screen says so.
        val results = Robolectric.buildActivity(PostsPagingActivity::class.java, next).setup().get().also { settle() }
        val empty = results.findViewById<android.view.View>(R.id.llEmpty)!!
        // isShown alone passes for a view laid out at zero size, so width and height are also
        // checked.
        assertTrue("${empty.width}x${empty.height}", empty.isShown && empty.width > 0 && empty.height > 0)
    }

    /** Issue 35 item 4: a search keeps its keyword, the next search screen lists it, and a listed keyword searches again. */
    @Test
    fun aSearchKeepsItsKeywordForTheNextSearchScreen() {
        signUpThroughTheApp()
        // Every call opens a fresh search screen through Navigator.
        fun open() = navigate(SearchPostsActivity::class.java) { Navigator.openSearchPosts(it) }
        // Only shown chips count, so a hidden placeholder child is not taken for a history entry.
        fun chips(screen: SearchPostsActivity) = screen.findViewById<android.view.ViewGroup>(R.id.flSearchHistory)!!.let { box ->
            (0 until box.childCount).map { box.getChildAt(it) }.filter { it.isShown }
        }
        // Maps each started results screen to its SearchType keyword; it drains the queue, like
        // started() above.
        fun searched(screen: Activity) = generateSequence { shadowOf(screen).nextStartedActivity }
            .filter { it.component?.className == PostsPagingActivity::class.java.name }
            .map { (it.getParcelableExtra("intent_post_type", app.search.filter.FilterType::class.java) as app.search.filter.SearchType).keyword }.toList()
        val first = open()
        // A fresh sign-up has no search history.
        assertTrue(chips(first).isEmpty())
        first.findViewById<EditText>(R.id.etSearch)!!.apply { setText("insulin"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settle()
        assertEquals(listOf("insulin"), searched(first))
        // The second screen is opened only after the first search, so its chip list reflects the
        // saved keyword.
        val second = open()
        val chip = chips(second).single()
        assertEquals("insulin", chip.findViewById<TextView>(R.id.tvKeyword)!!.text.toString())
        assertTrue("${chip.width}x${chip.height}", chip.width > 0 && chip.height > 0)
        second.findViewById<EditText>(R.id.etSearch)!!.apply { setText("icu"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settle()
        // Tapping the saved chip runs the search again without any typing.
        chips(second).first { it.findViewById<TextView>(R.id.tvKeyword)!!.text.toString() == "insulin" }.performClick()
        settle()
        // Sorted because only which keywords were searched matters here, not the order they
        // started in.
        assertEquals(listOf("icu", "insulin"), searched(second).sorted())
        // The keyword searched last comes first.
        assertEquals(listOf("insulin", "icu"), chips(open()).map { it.findViewById<TextView>(R.id.tvKeyword)!!.text.toString() })
    }

    /** Issue 35 item 3 and issue 45: the composer opened without a category offers the nurse app's seven categories (the server holding no read times for them yet); the one picked last is published and the search screen's grid opens its posts. */
    @Test
    fun theComposersPickerOffersTheUsersCategoriesAndPublishesInThePickedOne() {
        signUpThroughTheApp()
        val composer = navigate(CreatePostActivity::class.java) { Navigator.openCreatePost(it) }
        composer.findViewById<EditText>(R.id.etPostContent)!!.setText("Lunch spots")
        // Publishing without a category opens the picker instead of sending.
        composer.findViewById<TextView>(R.id.tvPublish)!!.performClick(); settle() // no category yet: the picker opens
        // The first pass picks the job category from the picker that Publish opened. The second
        // reopens the picker from llCategory and picks hihi, so the later pick must replace the
        // earlier one.
        for (title in listOf(R.string.nurse_category_job, R.string.nurse_category_hihi)) {
            if (title == R.string.nurse_category_hihi) { composer.findViewById<android.view.View>(R.id.llCategory)!!.performClick(); settle() }
            // single { it.isAdded } tolerates a picker instance that was removed on the first pick
            // staying in the list.
            val picker = composer.supportFragmentManager.fragments.filterIsInstance<app.dialog2.CategoryPickerDialog>().single { it.isAdded }
            val grid = picker.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCategory)!!
            // Only cells the RecyclerView has attached are read, so all seven must be laid out for
            // the comparison below to hold.
            val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
            val names = cells.map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() }
            // The nurse app's seven categories, each by its title.
            assertEquals(NurseCategory.getListByUserInfo().map { composer.getString(it.title) }.sorted(), names.sorted())
            // Finds the cell whose title matches the category being picked in this pass.
            val cell = cells[names.indexOf(composer.getString(title))]
            assertTrue("${cell.width}x${cell.height}", cell.width > 0 && cell.height > 0)
            cell.performClick(); settle()
            // The pick is shown as the composer's category.
            assertEquals(composer.getString(title), composer.findViewById<TextView>(R.id.tvCategory)!!.text.toString())
        }
        // This second Publish goes through because a category is now set.
        composer.findViewById<TextView>(R.id.tvPublish)!!.performClick(); settle()
        assertTrue(composer.isFinishing)
        // Picks the post body out of all POSTs by its "text" key, skipping sign-up and any other
        // POST.
        val published = sent("POST").map { it.body }.single { "\"text\"" in it }
        assertTrue(published, "\"category\":\"HiHi\"" in published && "\"text\":\"Lunch spots\"" in published)
        // The search screen's grid lists the same seven by title, each opening its posts: HiHi's hold the post.
        val search = navigate(SearchPostsActivity::class.java) { Navigator.openSearchPosts(it) }
        val grid = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCategories)!!
        // Only CategoryInfoViewHolder cells count, so other kinds of rows in the grid are skipped.
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }.filter { grid.getChildViewHolder(it) is app.post.ui.CategoryInfoViewHolder }
        // This comparison is not sorted, so the grid must follow the order of getListByUserInfo.
        assertEquals(NurseCategory.getListByUserInfo().map { search.getString(it.title) }, cells.map { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() })
        // Every cell must be sized, and every tap must start PostsPagingActivity.
        val opened = cells.map { cell ->
            assertTrue("${cell.width}x${cell.height}", cell.width > 0 && cell.height > 0)
            cell.performClick(); settle()
            shadowOf(search).nextStartedActivity.also { assertEquals(PostsPagingActivity::class.java.name, it.component?.className) }
        }
        // Each opened screen carries a Category filter whose value matches its cell, in list
        // order.
        assertEquals(NurseCategory.getListByUserInfo().map { it.value },
            opened.map { (it.getParcelableExtra("intent_post_type", app.search.filter.FilterType::class.java) as app.search.filter.Category).category })
        // Opens the screen started by the HiHi cell, found by HiHi's index in the same list.
        val hihi = Robolectric.buildActivity(PostsPagingActivity::class.java, opened[NurseCategory.getListByUserInfo().indexOf(NurseCategory.HiHi)]).setup().get().also { settle() }
        assertTrue("Lunch spots" in texts(hihi.window.decorView))
    }

    /** Issue 43: the composer's tag sheet shows its Complete (above its tag list) on a narrow and a wider phone, and Complete closes it. */
    @Test
    fun theComposersTagSheetClosesByItsComplete() {
        signUpThroughTheApp()
        // The sheet is checked at a narrow and at a wider screen size.
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            // The qualifiers apply to screens built after this call, so the composer is opened
            // after it.
            RuntimeEnvironment.setQualifiers(qualifiers)
            val composer = navigate(CreatePostActivity::class.java) { Navigator.openCreatePost(it) }
            composer.findViewById<android.view.View>(R.id.flFacilityTags)!!.performClick(); settle()
            // Returns null once no tag sheet is showing, and singleOrNull throws if two are
            // showing.
            fun sheet() = composer.supportFragmentManager.fragments.filterIsInstance<app.dialog2.ChoosePostTagsDialog>().singleOrNull { it.dialog?.isShowing == true }
            // Complete is read through the sheet's binding, not found by id.
            val complete = sheet()!!.binding.tvComplete
            assertTrue("${complete.width}x${complete.height}", complete.isShown && complete.width > 0 && complete.height > 0)
            complete.performClick(); settle()
            // After Complete no sheet is showing.
            assertEquals(null, sheet())
        }
    }

    /** Issue 35 item 5: a draft saved on leaving the composer is where the composer starts next time (twice over). */
    @Test
    fun aSavedDraftIsWhereTheComposerStartsNextTime() {
        signUpThroughTheApp()
        // With a category the composer opens in Money; without one it starts with none unless a
        // draft supplies it.
        fun compose(withCategory: Boolean) = navigate(CreatePostActivity::class.java) {
            Navigator.openCreatePost(it, if (withCategory) NurseCategory.Money.toPostCategory() else null)
        }
        // Types the content, taps Cancel, and chooses to save in the dialog that Cancel opens.
        fun leaveAndSave(composer: CreatePostActivity, content: String) {
            composer.findViewById<EditText>(R.id.etPostContent)!!.setText(content)
            composer.findViewById<TextView>(R.id.tvCancel)!!.performClick(); settle()
            // single() requires that Cancel opened exactly one save-draft dialog.
            val ask = composer.supportFragmentManager.fragments.filterIsInstance<app.dialog2.SaveDraftDialog>().single()
            ask.dialog!!.findViewById<android.view.View>(R.id.llSaveDraft)!!.performClick(); settle()
            assertTrue(composer.isFinishing)
        }
        // The title is set only in the first composer, and later composers must keep it.
        val first = compose(withCategory = true)
        first.findViewById<EditText>(R.id.etPostTitle)!!.setText("Shift swap")
        leaveAndSave(first, "Anyone free on Friday?")
        // Opened without a category, yet the draft brings back Money along with the title and
        // content.
        val second = compose(withCategory = false)
        assertEquals("Shift swap", second.findViewById<EditText>(R.id.etPostTitle)!!.text.toString())
        assertEquals("Anyone free on Friday?", second.findViewById<EditText>(R.id.etPostContent)!!.text.toString())
        assertEquals(second.getString(R.string.nurse_category_money), second.findViewById<TextView>(R.id.tvCategory)!!.text.toString())
        // The second save replaces the content but keeps the title and category that came from the
        // draft.
        leaveAndSave(second, "Anyone free on Saturday?")
        val third = compose(withCategory = false)
        assertEquals("Anyone free on Saturday?", third.findViewById<EditText>(R.id.etPostContent)!!.text.toString())
        // Publishing from the restored draft needs no category pick, because the draft supplies
        // one.
        third.findViewById<TextView>(R.id.tvPublish)!!.performClick(); settle()
        val body = sent("POST").map { it.body }.single { "\"text\"" in it }
        // The title from the first composer survives two saves and the publish.
        assertTrue(body, "\"text\":\"Anyone free on Saturday?\"" in body && "\"title\":\"Shift swap\"" in body && "\"category\":\"Money\"" in body)
    }

    /**
     * Issue 61: a post Bea publishes from her phone with a tag and a facility shows, at 320 and 360 dp, in the hot feed,
     * in the facility's list (its chip tapped), in the tag's list (its link tapped) and in a search for a word of its
     * text; a search for a word no post holds shows no result.
     */
    @Test
    fun aTaggedPostShowsInTheHotFeedItsTagAndFacilityListsAndItsSearch() {
        signUpThroughTheApp()
        // The second element of the pair returned for the other user is what sendFromAnotherPhone
        // takes to act as that user, so this post is not the signed-in user's own.
        sendFromAnotherPhone(signUpOnAnotherPhone("Bea").second, "POST", "/s1035", """{"text":"Insulin pens on [icu](#icu) wards","medias":[],
            "category":"Clinic","is_anonymous":false,"contains_vote":false,"vote_options":[],"tags":["icu"],"facility_tag":["City Hospital"]}""")
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The first shown post content holding "Insulin", or null if none is on screen.
        fun post(screen: Activity) = views(screen.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tvPostContent && it.isShown && "Insulin" in it.text }
        // Whether any shown TextView on the screen holds the post's text.
        fun listed(screen: Activity) = views(screen.window.decorView).any { it is TextView && it.isShown && "Insulin pens" in it.text }
        // Drains the queue and builds the last PostsPagingActivity started, after any earlier
        // starts.
        fun opened(screen: Activity): Activity = generateSequence { shadowOf(screen).nextStartedActivity }.last { it.component?.className == PostsPagingActivity::class.java.name }
            .let { Robolectric.buildActivity(PostsPagingActivity::class.java, it).setup().get().also { settle() } }
        // Every step below runs at both screen sizes.
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            // A fresh main screen for each size, showing the hot feed.
            val hot = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            val text = post(hot)!!
            // The shown text keeps the word "icu" but not the bracket and hash markup it was sent
            // with.
            assertEquals(qualifiers, "Insulin pens on icu wards", "${text.text}")
            // Facility chips show the facility name behind a "#".
            val chip = views(hot.window.decorView).first { it.id == R.id.tvTag && it.isShown && (it as TextView).text.toString() == "#City Hospital" }
            assertTrue("${chip.width}x${chip.height}", chip.width > 0 && chip.height > 0)
            (chip.parent as android.view.View).performClick(); settle()
            // The facility's list, opened by tapping the chip's parent, holds the post.
            assertTrue(qualifiers, listed(opened(hot)))
            (text.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(text) }; settle()
            // The screen that the text's single link opened also holds the post.
            assertTrue(qualifiers, listed(opened(hot)))
            // "INSULIN" differs in case from the post's "Insulin", yet it is expected to find it;
            // "zebra" appears in no post.
            for ((word, found) in listOf("INSULIN" to true, "zebra" to false)) {
                val search = navigate(SearchPostsActivity::class.java) { Navigator.openSearchPosts(it) }
                search.findViewById<EditText>(R.id.etSearch)!!.apply { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
                val results = opened(search)
                assertEquals(qualifiers, found, listed(results))
                // Only the search that finds nothing must show the sized empty view.
                if (!found) assertTrue(results.findViewById<android.view.View>(R.id.llEmpty)!!.run { isShown && width > 0 && height > 0 })
            }
        }
    }

    @Test
    fun postsOfATagAskTheServerForThatTag() {
        // Opened without sign-up, so the tag query is the only GET.
        val screen = navigate(PostsPagingActivity::class.java) { Navigator.openPostsPaging(it, FilterTag("icu")) }
        // The tag travels as the "tag" query parameter.
        assertEquals("icu", sent("GET").single().query["tag"])
        // A pull asks for the tag's posts again.
        val pull = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        // Two reads for the tag: the first load and the refresh triggered through the private
        // listener.
        assertEquals(2, sent("GET").count { it.query["tag"] == "icu" })
    }

    @Test
    fun commentsLoadThePostAndSendAComment() {
        // Opened for post "p1" without sign-up.
        val activity = navigate(CommentActivity::class.java) { Navigator.openComments(it, "p1") }
        // Loading the comments screen reads the post by its id.
        assertTrue(sent("GET").any { it.path.endsWith("/p1") })
        activity.findViewById<EditText>(R.id.etComment)!!.setText(" Agreed ")
        activity.findViewById<android.view.View>(R.id.ivSend)!!.performClick()
        settle()
        val body = sent("POST").single().body
        // The comment " Agreed " is sent trimmed, along with the post id it belongs to.
        assertTrue(body, "\"post_id\":\"p1\"" in body && "\"text\":\"Agreed\"" in body)
    }
    /**
     * Issue 55: a picture posted while the phone could not reach the server is uploaded when the unsent post is
     * published again; the post's picture, answered at the address the backend serves it under, opens full screen
     * from the new feed (320 dp) and from the post page (360 dp).
     */
    /** Issue 59: the main screen's compose icon opens the composer; picked pictures are uploaded before the post names them. */
    @Test
    fun aPostsPicturesAreUploadedFirstAndOpenFullScreenFromTheFeedAndThePostPage() {
        signUpThroughTheApp()
        // The whole test runs at the narrow size until the post page switches to the wider one.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val app = RuntimeEnvironment.getApplication()
        // Registers a FileProvider under the authority that the picker results below use for their
        // Uris.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(android.content.pm.ProviderInfo().apply {
            authority = "com.obtefen.gale.fileprovider"; grantUriPermissions = true })
        // Both files share the same leading bytes, but the rest is filled with the file's index (0
        // or 1), so the two uploads differ.
        val pictures = listOf("ward.png", "cat.png").mapIndexed { i, name ->
            java.io.File(app.cacheDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(64) { i.toByte() }) } }
        // A second user, whose reads check what the server kept.
        val bea = signUpOnAnotherPhone("Bea").second
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun press(v: android.view.View) { assertTrue("${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0); v.performClick(); settle() }
        // Uploads are POSTs with a multipart Content-Type.
        fun uploads() = sent("POST").filter { it.header("Content-Type")?.startsWith("multipart/") == true }
        // Publishes are POSTs to /s1035 whose body holds the given text.
        fun publishes(text: String) = sent("POST").filter { it.path.endsWith("/s1035") && text in it.body }
        /** The main screen opened anew on its new feed (the home screen's second tab). */
        fun newFeed() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }.also { screen ->
            val home = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<com.obtefen.gale.mvvm.view.main.HomeFragment>().single()
            // Taps tab 1 of the home TabLayout through press, which also requires the tab to be
            // shown and sized.
            press(home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        }
        /** From the main screen's compose icon: [text] with [picked] published in the first category offered. */
        fun compose(text: String, picked: List<java.io.File>): CreatePostActivity {
            // Builds a new main screen on each call, so every compose starts the same way.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            // Drains the starts queued while main opened, so the next started activity is the one
            // from the compose icon.
            while (shadowOf(main).nextStartedActivity != null) { /* the start's own prompts */ }
            press(main.findViewById(R.id.ivCreatePost)!!)
            // The composer is built from the Intent that the compose icon started.
            val composer = Robolectric.buildActivity(CreatePostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { settle() }
            composer.findViewById<EditText>(R.id.etPostContent)!!.setText(text)
            for (picture in picked) {
                press(composer.findViewById(R.id.ivUploadPhoto)!!)
                // Answers the picker the composer started with a content Uri for the file, as a
                // successful pick.
                shadowOf(composer).receiveResult(shadowOf(composer).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().setData(androidx.core.content.FileProvider.getUriForFile(app, "com.obtefen.gale.fileprovider", picture)))
            }
            // The first Publish only opens the picker, because no category is set yet.
            press(composer.findViewById(R.id.tvPublish)!!) // no category yet: the picker opens
            val picker = composer.supportFragmentManager.fragments.filterIsInstance<app.dialog2.CategoryPickerDialog>().single { it.isAdded }
            // Picks the first category cell offered.
            press(picker.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCategory)!!.getChildAt(0))
            press(composer.findViewById(R.id.tvPublish)!!)
            // Settles up to 10 more times, and stops settling once a publish is seen or the
            // composer is finishing.
            repeat(10) { if (publishes(text).isEmpty() && !composer.isFinishing) settle() }
            return composer
        }
        assertTrue(compose("Cat at the ward", pictures).isFinishing)
        // Two uploads, then the post naming them.
        val published = publishes("Cat at the ward").single()
        // Reads the file name from each upload's filename= field, in upload order.
        val names = uploads().map { Regex("filename=\"([^\"]+)\"").find(it.body)!!.groupValues[1] }
        assertEquals(2, names.size)
        // In received order the post comes after the last upload, so its names point at files
        // already sent.
        assertTrue(sent("POST").indexOf(published) > sent("POST").indexOf(uploads().last()))
        // The post lists both upload names in pick order.
        assertTrue(published.body, "\"medias\":[\"${names[0]}\",\"${names[1]}\"]" in published.body)
        // Bea, on another phone, reads the new feed: both pictures at the addresses the backend serves their uploads under.
        val kept = sendFromAnotherPhone(bea, "GET", sent("GET").last { "/s1027/new" in it.path }.path)
        // The two media addresses in the server's answer to the new feed read.
        val addresses = Regex("\"medias\":\\[\"([^\"]+)\",\"([^\"]+)\"]").find(kept)!!.groupValues.drop(1)
        for ((address, picture) in addresses.zip(pictures)) {
            // Each address holds "/files/" and ends with the upload name of the picture at the
            // same index.
            assertTrue(address, "/files/" in address && address.endsWith("/${names[pictures.indexOf(picture)]}"))
            // Fetching an address's path from the store returns exactly the bytes of its picture.
            assertTrue(BackendStandIn.store.answer(ReceivedCall("GET", java.net.URI(address).path, emptyMap(), emptyMap(), "")).bytes.contentEquals(picture.readBytes()))
        }
        /** Taps the shown picture under [root]: the full-screen viewer opens over the screen, holding both pictures. */
        fun opensFullScreen(root: android.view.View) {
            press(views(root).first { it.id == R.id.ivImage && it.isShown })
            // The viewer is read from the latest dialog, not from the activity's own views.
            val pager = views(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView).filterIsInstance<androidx.viewpager2.widget.ViewPager2>().single()
            // At least half the root's width, so a viewer squeezed into a thumbnail fails.
            assertTrue("${pager.width}x${pager.height}", pager.isShown && pager.width >= root.width / 2 && pager.height > 0)
            // The viewer holds both of the post's pictures.
            assertEquals(2, pager.adapter!!.itemCount)
        }
        // First from the new feed at 320 dp.
        opensFullScreen(newFeed().window.decorView)
        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        // Then from the post page at 360 dp, opened with the post id found in the kept feed.
        val page = navigate(CommentActivity::class.java) { Navigator.openComments(it, Regex("\"post_id\":\"([^\"]+)\"").find(kept)!!.groupValues[1]) }
        opensFullScreen(page.window.decorView)
        // A text-only post publishes with no upload.
        assertTrue(compose("Quiet night", emptyList()).isFinishing)
        // Still 2: the text-only post added no upload.
        assertEquals(2, uploads().size)
        assertEquals(1, publishes("Quiet night").size)
        // The post's own sending fails after its pictures went up: it is kept unsent with the picked pictures,
        // and its Republish uploads them again and publishes the post naming the new uploads.
        BackendStandIn.store.answerFirst = { if (it.path.endsWith("/s1035")) Answer(503, "{}") else null }
        // Every /s1035 call now gets 503, yet the composer still finishes, keeping the post
        // unsent.
        assertTrue(compose("Lost signal", pictures.take(1)).isFinishing)
        // Cleared so that the Republish below is answered normally.
        BackendStandIn.store.answerFirst = null
        // The unsent post appears on the new feed with a shown Republish control.
        press(views(newFeed().window.decorView).first { it.id == R.id.tvRepublish && it.isShown })
        repeat(10) { if (publishes("Lost signal").size < 2) settle() }
        // The name of the upload made by the Republish.
        val again = Regex("filename=\"([^\"]+)\"").find(uploads().last().body)!!.groupValues[1]
        // 4 uploads: 2 for the first post, 1 for the failed send and 1 for the Republish.
        assertEquals(4, uploads().size)
        // The republished post names the fresh upload, not the earlier one.
        assertTrue(publishes("Lost signal").last().body, "\"medias\":[\"$again\"]" in publishes("Lost signal").last().body)
        // A failed upload shows its message, publishes nothing and leaves the composer open.
        BackendStandIn.store.answerFirst = { if (it.header("Content-Type")?.startsWith("multipart/") == true) Answer(503, "{}") else null }
        // Toast count taken before the failing compose, so any increase comes from it.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        val failed = compose("No signal", pictures.take(1))
        BackendStandIn.store.answerFirst = null
        // The upload failed, so the composer stays open and no publish follows.
        assertFalse(failed.isFinishing)
        assertTrue(publishes("No signal").isEmpty())
        assertTrue(org.robolectric.shadows.ShadowToast.shownToastCount() > toasts)
    }
}
