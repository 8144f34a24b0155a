package com.obtefen.desla

import com.obtefen.gale.signUpThroughTheApp
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import standin.backend.ReceivedCall
import app.dating.viewmodel.DatingAccountViewModel
import app.model.Gender
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.gale.R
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
import org.robolectric.shadows.ShadowLooper
import repository.Result
import standin.backend.BackendStandIn
import java.time.LocalDate
import java.time.ZoneId

/**
 * Issue 13: the dating sign-up (job 2) and the dating home (job 3), after an app sign-up and login.
 * The wizard screen itself cannot open yet (its self-tags step reads the missing desla_tags.json
 * asset), so the sign-up goes through the screen's view model as its last step calls it.
 */
@RunWith(RobolectricTestRunner::class)
class DatingSignupHomeJobTest {
    @Before
    fun signIn() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start())
        signUpThroughTheApp()
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return done()
    }

    /** Dating sign-up as the wizard's last step sends it, through the screen's own view model. */
    private fun signUpToDating(vm: DatingAccountViewModel = GlobalContext.get().get()): DatingAccountViewModel {
        vm.launchSignupDatingUser("Mira", Gender.Female, birthday, listOf("t1", "t2"), emptyList(), null, null, null)
        waitFor { vm.signupLive.value.let { it != null && it !is Result.Loading } }
        return vm
    }

    private val birthday = LocalDate.of(1990, 5, 17).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    @Test
    fun signupSendsTheWizardValuesAndStoresTheDatingProfile() {
        val vm = signUpToDating()
        val sent = BackendStandIn.store.received.single { it.method == "POST" && "d2003" in it.path }
        assertTrue(sent.body, "\"name\":\"Mira\"" in sent.body && "\"birthday\":$birthday" in sent.body)
        assertTrue(vm.signupLive.value.toString(), vm.signupLive.value is Result.Success)
        // The answered profile is the app's local dating profile now.
        assertEquals("Mira", vm.profileRepository.value.fetchProfile()?.name)
    }

    @Test
    fun aSecondSignupIsRefusedAndKeepsTheStoredProfile() {
        signUpToDating()
        val again = GlobalContext.get().get<DatingAccountViewModel>()
        again.launchSignupDatingUser("Other", Gender.Male, 0L, emptyList(), emptyList(), null, null, null)
        waitFor { again.signupLive.value.let { it != null && it !is Result.Loading } }
        // The server's refusal reaches the screen's observer as a failure with its message ...
        val failure = again.signupLive.value as Result.Failure<*>
        assertTrue(failure.message.toString(), failure.message.orEmpty().contains("already signed up"))
        // ... and the first profile stays the local one.
        assertEquals("Mira", again.profileRepository.value.fetchProfile()?.name)
    }

    @Test
    fun homeListsTheChatsTheDatingServiceHolds() {
        signUpToDating()
        val chat = """{"chat_id":"c1","message":null,"updated_at":1700000000,"matched_at":1700000000,"read_at":null,
            "badge":0,"user":{"user_id":"u9","name":"Leo","gender":"Male","birthday":631152000,"action":{},"logined_at":1700000000}}"""
        BackendStandIn.store.answer(ReceivedCall("POST", "/ds1001", emptyMap(), emptyMap(), chat))
        val home = Robolectric.buildActivity(TalteVanActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvMessages)!!
        fun names() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName)?.text?.toString() }
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); names().isNotEmpty() }
        // The one chat the service holds is listed under its partner's name.
        assertEquals("Leo", names().first())
        // A new message from Leo: the chats are read again.
        fun reads() = BackendStandIn.store.received.count { it.method == "GET" && it.path.endsWith("/ds1001") }
        val before = reads()
        event2.DeslaFlowBus.publish(event2.ChatUserEventOne("c1", "Leo"))
        assertTrue(waitFor { reads() > before })
    }
}
