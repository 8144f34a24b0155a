package com.obtefen.desla

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.gale.*
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import app.dating2.DatingCardFragment
import app.dating2.MatchSuccessDialog
import com.google.android.material.tabs.TabLayout
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import dating.DatingUsersFragment
import dating.DatingUsersFragment2
import dating.profile.DatingRepository
import com.obtefen.desla.mvvm.view.profile.MySelreDexActivity
import dating.chat2.DatingChatListFragment
import org.json.JSONArray
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.backend.*
import java.net.URI
import java.util.concurrent.TimeUnit

/** Issue 62: the dating users, match and chat the backend stand-in keeps from what the phones send (the others' from their own phones). */
@RunWith(RobolectricTestRunner::class)
class DatingMatchChatJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val desla get() = GlobalContext.get().get<DeslaConstants>()
    private val opened = mutableListOf<ActivityController<*>>()

    /** Ann signs up, and for dating as Mira, through the app (x86-64 only: Realm). */
    @Before fun boot() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp(); signUpForDatingThroughTheApp()
    }
    /** Screens are closed, so their listeners on the app-wide dating event bus end with the test. */
    @After fun stop() { closeAll(); BackendStandIn.stop() }
    private fun closeAll() { opened.forEach { it.pause().stop().destroy() }; opened.clear() }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(250) { if (done()) return true; ShadowLooper.idleMainLooper(); Thread.sleep(40) }
        return done()
    }
    private fun <T : Activity> start(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).also { opened += it }.setup().visible().get()
    private fun path(url: String) = URI(url).path
    private fun calls(method: String, url: String) = BackendStandIn.store.received.filter { it.method == method && it.path.startsWith(path(url)) }
    /** [name] signs up for dating on another phone; answers that phone's dating session. */
    private fun datingPhone(name: String) = signUpForDatingOnAnotherPhone(signUpOnAnotherPhone(name).second, name).second
    /** The dating users the phone of [session] is offered, by name: their dating user ids. */
    private fun offeredTo(session: String) = JSONArray(sendFromAnotherPhone(session, "GET", path(desla.likedMeUsersUrl())))
        .let { a -> (0 until a.length()).associate { a.getJSONObject(it).getString("name") to a.getJSONObject(it).getString("user_id") } }

    /** Taps [view] past the buttons' throttles, once it shows with its size. */
    private fun tap(view: View?) {
        view!!; Thread.sleep(600); ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue("${view.width}x${view.height}", waitFor { view.isShown && view.width > 0 && view.height > 0 })
        view.performClick()
    }
    private fun tapInDialog(screen: FragmentActivity, id: Int) {
        fun target() = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { f -> f.dialog?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf(View::isShown) }
        assertTrue("dialog row $id", waitFor { target().let { it != null && it.height > 0 } })
        target()!!.performClick(); ShadowLooper.idleMainLooper()
    }

    /** Mira's home, its chat list once it lists a chat. */
    private fun home(): Pair<TalteVanActivity, RecyclerView> {
        val home = start(Intent(app, TalteVanActivity::class.java), TalteVanActivity::class.java)
        val list = home.supportFragmentManager.fragments.filterIsInstance<DatingChatListFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvMessages)!!
        assertTrue(waitFor { list.childCount > 0 })
        return home to list
    }
    /** The chat row's text ([id]) in Mira's chat list. */
    private fun chatRow(list: RecyclerView, id: Int) = list.getChildAt(0).findViewById<TextView>(id)!!.text.toString()
    /** Opens the listed chat from Mira's home, as a tap on its row does. */
    private fun openChat(): DatingChatroomActivity {
        val (home, list) = home()
        tap(list.getChildAt(0).findViewById<View>(R.id.llRoot))
        val next = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DatingChatroomActivity::class.java.name }
        return start(next, DatingChatroomActivity::class.java).also { room -> assertTrue(waitFor { rows(room).isNotEmpty() }) }
    }
    private fun rows(room: Activity) = room.findViewById<RecyclerView>(R.id.rvChatMessages)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    /** The room's row showing the text [text]. */
    private fun rowOf(room: Activity, text: String) = rows(room).firstOrNull { it.findViewById<TextView>(R.id.tvMessageContent)?.let { t -> t.isShown && t.text.toString() == text } == true }
    private fun shown(room: Activity, id: Int) = rows(room).mapNotNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown && v.width > 0 && v.height > 0 } }
    private fun write(room: DatingChatroomActivity, text: String) {
        room.findViewById<EditText>(R.id.etComment)!!.setText(text)
        val before = calls("POST", desla.sendMessageUrl("")).size
        tap(room.findViewById<View>(R.id.ivSend))
        assertTrue(text, waitFor { calls("POST", desla.sendMessageUrl("")).size == before + 1 })
    }

    /** Texts, a reply, a sticker and a picture sent at 320 dp show in the room read again at 360 dp, the last one in the chat list; a delete and an unsend show so. */
    @Test
    fun messagesSentInADatingChatShowWhenItIsReadAgainAndADeleteAndAnUnsendShowSo() {
        val kenji = datingPhone("Kenji")
        sendFromAnotherPhone(kenji, "POST", path(desla.sendUserMessageUrl(offeredTo(kenji).getValue("Mira"))), """{"type":1,"message":"Hi Mira"}""")
        BackendStandIn.store.answer(ReceivedCall("PUT", path(desla.stickerUrl(3)), emptyMap(), emptyMap(),
            """{"id":"3","name":"Cats","folder":"cats/","folder_url":"http://127.0.0.1:1/cats/","number":40,"line_url":""}""")) // the sticker set
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val room = openChat()
        assertEquals("Kenji", room.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        write(room, "one")
        rowOf(room, "Hi Mira")!!.findViewById<View>(R.id.cvTextArea)!!.apply { performClick(); performLongClick() }
        tapInDialog(room, R.id.llReplyMessage)
        write(room, "sure")
        tap(room.findViewById<View>(R.id.ivSticker1))
        val stickers = room.findViewById<RecyclerView>(R.id.rvStickers)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
        tap(stickers.getChildAt(0))
        val file = java.io.File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        tap(room.findViewById<View>(R.id.ivUploadImage))
        shadowOf(room).receiveResult(shadowOf(room).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        tap(room.findViewById<View>(R.id.ivSend))
        assertTrue(waitFor { calls("POST", desla.sendMessageUrl("")).size == 4 })
        closeAll()

        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        assertEquals(app.getString(R.string.message_sent_images, 1), chatRow(home().second, R.id.tvContent)) // the picture, last
        closeAll()
        val again = openChat()
        assertTrue(waitFor { listOf("one", "sure").all { rowOf(again, it) != null } && shown(again, R.id.cvImageArea).size == 2 })
        assertEquals("Hi Mira", rowOf(again, "sure")!!.findViewById<TextView>(R.id.tvReplyMessageContent)!!.text.toString())
        for ((text, action) in listOf("one" to R.id.llDeleteMessage, "sure" to R.id.llUnsendMessage)) {
            rowOf(again, text)!!.findViewById<View>(R.id.cvTextArea)!!.apply { performClick(); performLongClick() }
            tapInDialog(again, action); tapInDialog(again, R.id.tvPositive)
            assertTrue(text, waitFor { calls("PATCH", if (text == "one") desla.deleteMessageUrl("") else desla.unsendMessageUrl("")).isNotEmpty() })
        }
        closeAll()
        val third = openChat()
        assertTrue(waitFor { rowOf(third, "Hi Mira") != null && shown(third, R.id.llUnsendMessage).size == 1 })
        assertEquals(null, rowOf(third, "one") ?: rowOf(third, "sure"))
    }

    /** The names a users tab lists, once it has read them. */
    private fun names(tab: Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.rvDatingUsers)!!
        .let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)!!.text.toString() } }
    /** Taps [name]'s photo in the tab and drags the card shown, as drawn in its window, right (a like) or left (a pass). */
    private fun swipe(tab: Fragment, name: String, right: Boolean) {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rvDatingUsers)!!
        tap((0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvUserName)!!.text.toString() == name }.findViewById<View>(R.id.ivPhoto))
        fun cards() = tab.childFragmentManager.fragments.filterIsInstance<DatingCardFragment>().singleOrNull { it.dialog?.isShowing == true }
        assertTrue(waitFor { cards() != null })
        val stack = cards()!!.binding.cardStackView
        assertTrue(waitFor { stack.childCount > 0 && stack.getChildAt(stack.childCount - 1).width > 0 })
        fun touch(action: Int, x: Float) = stack.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stack.height / 2f, 0))
        val (from, step) = if (right) 10f to stack.width / 10f else stack.width - 10f to -stack.width / 10f
        touch(MotionEvent.ACTION_DOWN, from); (1..10).forEach { touch(MotionEvent.ACTION_MOVE, from + it * step) }; touch(MotionEvent.ACTION_UP, from + 10 * step)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    /** Mira picks a picture of [colour] in her profile's photo grid, as the system picker answers it, and it is kept as her photo. */
    private fun pickMyPhoto(colour: Int) {
        val screen = start(Intent(app, MySelreDexActivity::class.java), MySelreDexActivity::class.java)
        val grid = screen.photoItemFragment.requireView().findViewById<RecyclerView>(R.id.rvPhotos)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
        tap(grid.getChildAt(grid.childCount - 1)) // the grid's free cell
        val file = java.io.File(app.cacheDir, "mira.png").apply { writeBytes(squarePng(colour, 80)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(waitFor { GlobalContext.get().get<DatingRepository>().getCurrentProfile()?.medias.orEmpty().firstOrNull()?.startsWith("http") == true })
        closeAll()
    }
    /** [name], on the dating phone of [session], uploads a picture of [colour] as their dating photo and likes Mira. */
    private fun photoAndLike(session: String, name: String, colour: Int) {
        sendFromAnotherPhone(session, "PATCH", "/d2002", """{"updater":{"medias":["${uploadFromAnotherPhone(session, "$name.png", colour, 80)}"]}}""")
        val mira = JSONArray(sendFromAnotherPhone(session, "GET", path(desla.likedMeUsersUrl()))).getJSONObject(0).also { assertEquals("Mira", it.getString("name")) }
        sendFromAnotherPhone(session, "POST", path(desla.userFeelUrl(mira.getString("user_id"))),
            """{"feel":"${mira.getJSONObject("action").getJSONObject("right").getString("feeling_key")}"}""")
    }
    /** The match dialog shown on [screen] shows Mira's photo, of colour [mine], and the matched user's, of [theirs] (80 px, as its views at mdpi). */
    private fun assertMatchPhotos(screen: FragmentActivity, mine: Int, theirs: Int) {
        val match = screen.supportFragmentManager.fragments.filterIsInstance<MatchSuccessDialog>().first { it.dialog?.isShowing == true }.requireView()
        val photos = listOf(R.id.ivUserAvatar, R.id.ivMatchedUserAvatar).map { match.findViewById<android.widget.ImageView>(it)!! }
        assertTrue(photos.map { it.drawable }.toString(), waitFor { photos.map { v -> v.takeIf { it.isShown && it.width > 0 }?.let(::shownColour) } == listOf(mine, theirs) })
    }

    /** Issue 78: Haruka signs up for dating on her phone with her red, green and blue uploads as the wizard sends them; Mira, offered her (320 and 360 dp), sees her row and card load her red one. */
    @Test
    fun theSignUpPhotosOfAUserOfferedShowOnTheirCard() {
        val phone = signUpOnAnotherPhone("Haruka").second
        val photos = listOf(0xCC3333, 0x33CC33, 0x3333CC).mapIndexed { n, colour -> uploadFromAnotherPhone(phone, "haruka$n.png", colour, 80) }
        signUpForDatingOnAnotherPhone(phone, "Haruka", fields = listOf("work_photo", "daily_photo", "hobby_photo").zip(photos).joinToString("") { (field, name) -> ""","$field":"$name"""" })
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = start(Intent(app, MyDatingUsersActivity::class.java), MyDatingUsersActivity::class.java)
            tap(screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
            fun listed() = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().singleOrNull()?.takeIf { it.view != null }?.let(::names)
            assertTrue("$qualifiers ${listed()}", waitFor { listed() == listOf("Haruka") })
            val tab = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().single()
            fun row() = tab.requireView().findViewById<RecyclerView>(R.id.rvDatingUsers)!!.getChildAt(0).findViewById<android.widget.ImageView>(R.id.ivPhoto)!!
            fun card() = tab.childFragmentManager.fragments.filterIsInstance<DatingCardFragment>().singleOrNull { it.dialog?.isShowing == true }
                ?.binding?.cardStackView?.let { stack -> stack.getChildAt(stack.childCount - 1) }?.findViewById<android.widget.ImageView>(R.id.ivPhoto)
            // The picture each shows, once loaded: the address of Haruka's red upload (cropped to the view, it keeps no pixels
            // under Robolectric's legacy graphics). Frames are drawn as time passes (a new row's photo is sized at its first draw).
            fun loaded(view: () -> android.widget.ImageView?) = waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                view()?.takeIf { it.isShown && it.width > 0 && it.drawable != null }?.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
                    .let { it is com.bumptech.glide.request.Request && it.isComplete && Regex("model=http://[^/]+/files/\\d+/${photos[0]},").containsMatchIn(it.toString()) } }
            assertTrue(qualifiers, loaded(::row))
            tap(row())
            assertTrue(qualifiers, loaded(::card))
            closeAll()
        }
    }

    /**
     * Kenji, Ren and Takumi sign up on their phones and Kenji and Ren like Mira: at 320 dp her recommended cards show all three and
     * her liked-me list Kenji and Ren; her like back shows the match with both photos, whose icebreaker opens their chat, listed on
     * both phones. At 360 dp her like back on Ren shows their photos too, her pass on Takumi is sent and nobody is offered again.
     */
    @Test
    fun aLikeBackIsAMatchWhoseIcebreakerOpensTheChatAndAPassedUserIsNotOfferedAgain() {
        // Issue 65: Mira, Kenji and Ren each have an uploaded photo of their own colour, which the match dialog shows.
        pickMyPhoto(0x3366CC)
        val kenji = datingPhone("Kenji"); datingPhone("Takumi")
        photoAndLike(kenji, "Kenji", 0xCC6633); photoAndLike(datingPhone("Ren"), "Ren", 0x33CC66)
        for (n in 1..3) BackendStandIn.store.answer(ReceivedCall("POST", path(desla.chatQuestionsUrl()), emptyMap(), emptyMap(),
            """{"id":"q$n","title":"Question $n","question":"Q$n?","choices":{"1":"a","2":"b"}}""")) // the service's icebreakers
        RuntimeEnvironment.setQualifiers("w320dp-h470dp")
        val screen = start(Intent(app, MyDatingUsersActivity::class.java), MyDatingUsersActivity::class.java)
        val liked = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment>().first()
        assertTrue(waitFor { names(liked).toSet() == setOf("Kenji", "Ren") })
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        assertTrue(waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().singleOrNull()?.let { names(it).toSet() } == setOf("Kenji", "Takumi", "Ren") })
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.select()
        swipe(liked, "Kenji", right = true)
        fun match() = screen.supportFragmentManager.fragments.filterIsInstance<MatchSuccessDialog>().firstOrNull { it.dialog?.isShowing == true }
        assertTrue(waitFor { match() != null })
        assertMatchPhotos(screen, 0x3366CC, 0xCC6633)
        val questions = match()!!.requireView().findViewById<RecyclerView>(R.id.rvChatQuestions)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
        tap(questions.getChildAt(0))
        assertTrue(waitFor { calls("POST", desla.sendUserMessageUrl("")).size == 1 })
        val kenjisChats = JSONArray(sendFromAnotherPhone(kenji, "GET", path(desla.chatsUrl())))
        assertEquals("Mira", kenjisChats.getJSONObject(0).getJSONObject("user").getString("name"))
        assertTrue(kenjisChats.getJSONObject(0).getJSONObject("message").getJSONObject("question").getString("question").matches(Regex("Q[123][?]")))
        closeAll()
        assertEquals("Kenji", chatRow(home().second, R.id.tvUserName))
        closeAll()

        RuntimeEnvironment.setQualifiers("w360dp-h800dp")
        fun recommended(): Fragment {
            val again = start(Intent(app, MyDatingUsersActivity::class.java), MyDatingUsersActivity::class.java)
            again.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            assertTrue(waitFor { again.supportFragmentManager.fragments.any { it is DatingUsersFragment2 && it.view != null } })
            return again.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().single()
        }
        recommended().let { tab -> assertTrue(waitFor { names(tab).toSet() == setOf("Ren", "Takumi") })
            swipe(tab, "Ren", right = true); assertMatchPhotos(tab.requireActivity(), 0x3366CC, 0x33CC66); tapInDialog(tab.requireActivity(), R.id.tvContinue)
            swipe(tab, "Takumi", right = false) }
        assertTrue(waitFor { calls("POST", desla.userFeelUrl("")).any { it.body == """{"feel":"pass"}""" } })
        closeAll()
        val reads = calls("GET", desla.likedMeUsersUrl()).size
        val tab = recommended()
        assertTrue(waitFor { calls("GET", desla.likedMeUsersUrl()).size > reads })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<String>(), names(tab))
    }

    /**
     * Issue 69: on one visit of the users screen, after an icebreaker from the first match dialog, Mira's like back on a second user
     * shows the dialog again with both photos and its questions: at 320 dp its icebreaker reaches Ren's phone, at 360 dp Continue closes it.
     */
    @Test
    fun aSecondLikeBackOnOneVisitShowsItsMatchAfterAnIcebreakerToTheFirst() {
        pickMyPhoto(0x3366CC)
        for (n in 1..3) BackendStandIn.store.answer(ReceivedCall("POST", path(desla.chatQuestionsUrl()), emptyMap(), emptyMap(),
            """{"id":"q$n","title":"Question $n","question":"Q$n?","choices":{"1":"a","2":"b"}}"""))
        for ((qualifiers, first, second) in listOf(Triple("w320dp-h470dp", "Kenji", "Ren"), Triple("w360dp-h800dp", "Sota", "Haru"))) {
            photoAndLike(datingPhone(first), first, 0xCC6633)
            val secondPhone = datingPhone(second).also { photoAndLike(it, second, 0x33CC66) }
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = start(Intent(app, MyDatingUsersActivity::class.java), MyDatingUsersActivity::class.java)
            fun match() = screen.supportFragmentManager.fragments.filterIsInstance<MatchSuccessDialog>().firstOrNull { it.dialog?.isShowing == true }
            fun questions() = match()!!.requireView().findViewById<RecyclerView>(R.id.rvChatQuestions)!!.also { assertTrue(waitFor { it.childCount > 0 }) }
            val liked = screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment>().first()
            assertTrue(waitFor { names(liked).toSet() == setOf(first, second) })
            swipe(liked, first, right = true)
            assertTrue(waitFor { match() != null })
            tap(questions().getChildAt(0))
            assertTrue(waitFor { match() == null })
            screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            val recommended = { screen.supportFragmentManager.fragments.filterIsInstance<DatingUsersFragment2>().singleOrNull { it.view != null } }
            assertTrue(waitFor { recommended()?.let { second in names(it) } == true })
            swipe(recommended()!!, second, right = true)
            assertTrue(qualifiers, waitFor { match() != null })
            assertMatchPhotos(screen, 0x3366CC, 0x33CC66)
            val sent = calls("POST", desla.sendUserMessageUrl("")).size
            if (first == "Kenji") tap(questions().getChildAt(0)) else tapInDialog(screen, R.id.tvContinue)
            assertTrue(qualifiers, waitFor { match() == null })
            assertEquals(if (first == "Kenji") sent + 1 else sent, calls("POST", desla.sendUserMessageUrl("")).size)
            val chat = JSONArray(sendFromAnotherPhone(secondPhone, "GET", path(desla.chatsUrl()))).getJSONObject(0)
            assertEquals("Mira", chat.getJSONObject("user").getString("name"))
            if (first == "Kenji") assertTrue(chat.getJSONObject("message").getJSONObject("question").getString("question").matches(Regex("Q[123][?]")))
            closeAll()
        }
    }

    @Test
    fun theHomesFilterCountsTheDatingUsersItWouldOffer() {
        for ((qualifiers, result) in listOf("w320dp-h640dp" to R.string.dating_filter_result_1, "w360dp-h800dp" to R.string.dating_filter_result_2)) {
            if (result == R.string.dating_filter_result_2) datingPhone("Kenji") // none kept before he signs up on his phone
            RuntimeEnvironment.setQualifiers(qualifiers)
            val home = start(Intent(app, TalteVanActivity::class.java), TalteVanActivity::class.java)
            tap(home.findViewById(R.id.ivFilter)); ShadowLooper.idleMainLooper()
            val filter = home.supportFragmentManager.fragments.filterIsInstance<app.dating2.DatingFilterDialog>().single { it.dialog?.isShowing == true }
            // The distance bar dragged and let go asks for the count.
            val bar = filter.requireView().findViewById<android.widget.SeekBar>(R.id.sbDistance)!!
            assertTrue("${bar.width}x${bar.height}", bar.isShown && bar.width > 0 && bar.height > 0)
            val t = android.os.SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.5f)
                .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.width * x, bar.height / 2f, 0)) }
            val label = filter.requireView().findViewById<TextView>(R.id.tvFilterResult)!!
            assertTrue(label.text.toString(), waitFor { label.text.toString() == home.getString(result) })
            assertTrue("${label.width}x${label.height}", label.isShown && label.width > 0 && label.height > 0)
            closeAll()
        }
    }

    /**
     * Issue 75: on one visit of the home, the filter sheet opened again shows the gender and ages picked before (a picked option
     * is drawn in white), and a new pick is sent and shown on the next open.
     */
    @Test
    fun theFilterOpenedAgainShowsTheGenderAndAgesPickedBefore() {
        for (qualifiers in listOf("w320dp-h640dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val home = start(Intent(app, TalteVanActivity::class.java), TalteVanActivity::class.java)
            fun filter() = home.supportFragmentManager.fragments.filterIsInstance<app.dating2.DatingFilterDialog>().single { it.dialog?.isShowing == true }
            fun open() = tap(home.findViewById(R.id.ivFilter)).let { ShadowLooper.idleMainLooper(); filter().requireView() }
            fun seen(sheet: View, id: Int) = sheet.findViewById<TextView>(id)!!.also { assertTrue("${it.width}x${it.height}", it.isShown && it.getGlobalVisibleRect(android.graphics.Rect())) }
            fun shown(sheet: View) = listOf(R.id.tvMale, R.id.tvFemale, R.id.tvAnyone).filter { seen(sheet, it).currentTextColor == android.graphics.Color.WHITE } to
                seen(sheet, R.id.tvAgeRange).text.toString()
            fun choose(sheet: View, gender: Int, min: Int, max: Int) {
                tap(sheet.findViewById(gender)); ShadowLooper.idleMainLooper()
                val ages = sheet.findViewById<com.github.guilhe.views.SeekBarRangedView>(R.id.sbrvAge)!!
                assertTrue("${ages.width}x${ages.height}", ages.isShown && ages.getGlobalVisibleRect(android.graphics.Rect()))
                // A thumb dragged from where it sits to the middle of the age's step, then let go.
                val (start, end) = (10 * ages.resources.displayMetrics.density).let { ages.paddingLeft + it to ages.width - ages.paddingRight - it }
                fun x(age: Float) = start + (age - ages.minValue) / (ages.maxValue - ages.minValue) * (end - start)
                fun drag(from: Float, to: Int) = listOf(MotionEvent.ACTION_DOWN to x(from), MotionEvent.ACTION_MOVE to x(to + 0.5f), MotionEvent.ACTION_UP to x(to + 0.5f))
                    .forEach { (action, at) -> ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, ages.height / 2f, 0)) }
                val before = calls("GET", desla.filteredUsersUrl()).size
                if (min <= ages.getSelectedMaxValue()) { drag(ages.getSelectedMinValue(), min); drag(ages.getSelectedMaxValue(), max) }
                else { drag(ages.getSelectedMaxValue(), max); drag(ages.getSelectedMinValue(), min) }
                assertTrue(waitFor { calls("GET", desla.filteredUsersUrl()).drop(before).any { it.query["age_min"] == "$min" && it.query["age_max"] == "$max" } })
                assertEquals(qualifiers, listOf(gender) to home.getString(R.string.dating_filter_age, min, max), shown(sheet))
                filter().dialog!!.let { d -> listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { d.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) } }
                assertTrue(waitFor { home.supportFragmentManager.fragments.none { it is app.dating2.DatingFilterDialog && it.dialog?.isShowing == true } })
            }
            choose(open(), R.id.tvFemale, 25, 28)
            open().let { sheet -> assertEquals(qualifiers, listOf(R.id.tvFemale) to home.getString(R.string.dating_filter_age, 25, 28), shown(sheet)); choose(sheet, R.id.tvMale, 30, 40) }
            assertEquals(qualifiers, listOf(R.id.tvMale) to home.getString(R.string.dating_filter_age, 30, 40), shown(open()))
            closeAll()
        }
    }
}
