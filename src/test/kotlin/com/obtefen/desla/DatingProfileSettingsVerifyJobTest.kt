/*
 * Checks three flows after an app and dating sign-up: the own profile's info tab, blocking and
 * unblocking chat partners from settings, and the company e-mail verification step. Other users
 * are created and act through sendFromAnotherPhone. Server state is seeded directly with
 * `BackendStandIn.store.answer`, and what the app sent is read back from `store.received`. Several
 * steps are repeated at two screen qualifiers, so layouts are exercised at 320 dp and 360 dp
 * widths.
 */
package com.obtefen.desla

import com.obtefen.gale.signUpThroughTheApp
import com.obtefen.gale.signUpForDatingThroughTheApp
import com.obtefen.gale.signUpForDatingOnAnotherPhone
import com.obtefen.gale.signUpOnAnotherPhone
import com.obtefen.gale.sendFromAnotherPhone
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.desla.mvvm.view.profile.MySelreDexActivity
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.gale.R
import dating.util.getZoneId
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import standin.backend.ReceivedCall
import java.time.LocalDate

/**
 * Issue 14: own dating profile (job 2), blocked users of the settings (job 3) and the company
 * e-mail step (job 4), each after an app sign-up, login and dating sign-up against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DatingProfileSettingsVerifyJobTest {
    /**
     * Midnight of that date in the app's zone, in epoch seconds; the info tab must show it back as
     * 1990-05-17.
     */
    private val birthday = LocalDate.of(1990, 5, 17).atStartOfDay(getZoneId()).toEpochSecond()

    @Before
    fun signIn() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // No self tags: the tag names come from the missing desla_tags.json asset.
        signUpThroughTheApp(); signUpForDatingThroughTheApp(birthday)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Same poll as the other test class: every 50 ms with the main looper idled, for at most 15 s,
     * returning the last result.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return done()
    }

    /**
     * `!!` fails the test at once if the id is missing under that view.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun ownProfileInfoTabShowsTheSignedUpProfile() {
        // Tab 1 must show the info fragment and hide the photo fragment.
        val screen = Robolectric.buildActivity(MySelreDexActivity::class.java).setup().get()
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val info = screen.infoItemFragment
        assertTrue(info.isVisible && !screen.photoItemFragment.isVisible)
        val root = info.requireView()
        assertEquals("Mira", text(root, R.id.tvName))
        assertEquals("1990-05-17", text(root, R.id.tvBirthday))
        assertEquals(screen.getString(R.string.dating_filter_female), text(root, R.id.tvGender))
    }

    /** Taps [v], shown with its size at the screen's width. */
    private fun tap(v: View) = v.also { assertTrue("${it.width}x${it.height}", it.isShown && it.width > 0 && it.height > 0) }.performClick()

    /** The view [id] of the dialog showing on [screen], once laid out. */
    private fun inDialog(screen: androidx.fragment.app.FragmentActivity, id: Int): View {
        // Searches every DialogFragment for a showing dialog that contains the id with nonzero
        // height. If none appears within 15 s, `!!` throws.
        fun target() = screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstNotNullOfOrNull { f -> f.dialog?.takeIf { it.isShowing }?.findViewById<View>(id)?.takeIf { it.height > 0 } }
        waitFor { target() != null }
        return target()!!
    }

    @Test
    fun usersBlockedFromTheirChatroomsAreListedAndEachUnblockedLeavesIt() {
        // Leo and Mia sign up for dating on their phones; each has a chat with Mira, and Mira blocks each from that chatroom.
        val users = listOf("Leo", "Mia").map { name -> signUpForDatingOnAnotherPhone(signUpOnAnotherPhone(name).second, name).first to name }
        // Issue 66: Takumi and Yuki sign up for dating on theirs too, and Yuki blocks Takumi from her phone.
        val (takumiId, takumi) = signUpForDatingOnAnotherPhone(signUpOnAnotherPhone("Takumi").second, "Takumi")
        val yuki = signUpForDatingOnAnotherPhone(signUpOnAnotherPhone("Yuki").second, "Yuki", "Female").second
        // This block is sent from another phone, so it belongs to that phone's user, not to the
        // signed-in one.
        sendFromAnotherPhone(yuki, "POST", "/ds1013/$takumiId", """{"block":true}""")
        // Pass n blocks users[n] at that pass's qualifier, so each screen width covers one block.
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val (id, name) = users[n]
            // Seeds a chat with id "c" followed by the user's id, which the chatroom below opens
            // by extra.
            BackendStandIn.store.answer(ReceivedCall("PUT", "/ds1002/c$id", emptyMap(), emptyMap(), """{"chat_id":"c$id","message":null,"updated_at":1700000000,
                "matched_at":1700000000,"read_at":null,"badge":0,"user":{"user_id":"$id","name":"$name","gender":"Male","birthday":631152000,"action":{},"logined_at":1700000000}}"""))
            val room = Robolectric.buildActivity(DatingChatroomActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(),
                DatingChatroomActivity::class.java).putExtra("intent_dating_chat_id", "c$id")).setup().get()
            // The chatroom has loaded once it shows the partner's name.
            waitFor { text(room.window.decorView, R.id.tvUserName) == name }
            tap(room.findViewById(R.id.ivOptions)!!)
            tap(inDialog(room, R.id.llBlockUser))
            tap(inDialog(room, R.id.tvPositive))
            // A confirmed block closes the chatroom.
            assertTrue(qualifiers, waitFor { room.isFinishing })
        }
        // Each block is its sender's: Takumi's block list is empty, Yuki is still offered Leo and Mia, and Mira's recommended tab Takumi.
        assertEquals("[]", sendFromAnotherPhone(takumi, "GET", "/ds1014"))
        // The other phone's recommendations still list both users blocked by the signed-in user.
        assertEquals(listOf("Leo", "Mia"), org.json.JSONArray(sendFromAnotherPhone(yuki, "GET", "/ds1019")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } })
        val offered = Robolectric.buildActivity(MyDatingUsersActivity::class.java).setup().visible().get()
        offered.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        // Returns null while the fragment or list is not there yet, so waitFor keeps polling until
        // it matches.
        fun offeredNames() = offered.supportFragmentManager.fragments.filterIsInstance<dating.DatingUsersFragment2>().singleOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvDatingUsers)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.filter { it.isShown && it.width > 0 && it.height > 0 }?.map { text(it, R.id.tvUserName) }
        assertTrue(offeredNames().toString(), waitFor { offeredNames() == listOf("Takumi") })
        // Leo unblocked on a narrow phone, then Mia on a wider one: each leaves the list the screen reads again.
        for ((n, qualifiers) in listOf("w320dp-h470dp", "w360dp-h800dp").withIndex()) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val screen = Robolectric.buildActivity(DatingBlockUsersActivity::class.java).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvBlockedUsers)!!
            fun names() = (0 until list.childCount).map { text(list.getChildAt(it), R.id.tvUserName) }
            // drop(n) gives the users still blocked: both users on pass 0, only the second on pass
            // 1.
            waitFor { names() == users.drop(n).map { it.second } }
            assertEquals(users.drop(n).map { it.second }, names())

            val unblock = list.getChildAt(0).findViewById<View>(R.id.llUnblockUser)!!
            assertTrue("$qualifiers ${unblock.width}x${unblock.height}", unblock.width > 0 && unblock.height > 0)
            unblock.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<app.dating2.CommonDialogFragment>()
                .first { it.dialog?.isShowing == true }
            dialog.dialog!!.findViewById<View>(R.id.tvPositive)!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick()
            // The last POST whose path ends with that user's id is the unblock request.
            fun unblock() = BackendStandIn.store.received.lastOrNull { it.method == "POST" && it.path.endsWith("/${users[n].first}") }
            waitFor { unblock()?.body == "{\"block\":false}" }
            // The unblock went to the chosen user's address, as an unblock.
            assertEquals("{\"block\":false}", unblock()?.body)
            // After the unblock, the screen's list drops to drop(n + 1), which is empty after the
            // second pass.
            assertTrue(names().toString(), waitFor { names() == users.drop(n + 1).map { it.second } })
        }
    }

    @Test
    fun emailStepSendsTheTypedCompanyAddress() {
        val screen = Robolectric.buildActivity(DatingVerifyCharacterActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = screen.findViewById<View>(R.id.tvBtnNext)!!
        // Request count before the tap, so an empty address can be shown to send nothing.
        val before = BackendStandIn.store.received.size
        // An empty address sends nothing.
        next.performClick()
        // There is no event to wait for, so the looper is idled about 300 ms before the count is
        // compared.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        assertEquals(before, BackendStandIn.store.received.size)

        screen.findViewById<EditText>(R.id.etEmail)!!.setText("ann@corp.example")
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the click throttle
        next.performClick()
        // Matches the POST by part of the typed address, then the full body is compared exactly.
        fun sent() = BackendStandIn.store.received.firstOrNull { it.method == "POST" && "ann@corp" in it.body }
        waitFor { sent() != null }
        assertEquals("{\"email\":\"ann@corp.example\"}", sent()?.body)
    }
}
