package com.alsaria.social.mvvm.view.student

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.*
import android.widget.*
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.LoginAccountListDialog
import app.user.UserInfoViewModel
import chat.ChatViewModel
import com.alsaria.auth.constants.AuthConstants
import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.config.AlsariaDomain.CustomDomain
import com.alsaria.social.mvvm.view.admin.NimdaActivity
import com.alsaria.social.mvvm.view.login.LoginActivity
import com.obtefen.gale.*
import com.obtefen.gale.mvvm.view.main.MainActivity
import config.DomainSettings
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import repository.Result
import settings.SettingsViewModel
import standin.backend.BackendStandIn
import step.UpdateStepViewModel

/**
 * Issue 7 jobs 3, 4 and 6: review status (LoginActivity's ReviewStatusFragment), character update
 * (UpdateCharacterActivity), domain and account switch (NimdaActivity from the main screen's
 * drawer, with its LoginAccountListDialog). The session lives in Realm: x86-64 only.
 */
@RunWith(RobolectricTestRunner::class)
class AccountReviewJobTest {
    private val koin get() = GlobalContext.get()
    private lateinit var url: String

    @Before fun setUp() {
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        url = BackendStandIn.start(0).also { BackendStandIn.useAsDomain(it) }
    }

    @After fun tearDown() = BackendStandIn.stop()
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }

    /** Signs up through the app's repository (which stores the session), off the main thread. */
    private fun signUp(token: String, name: String) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            koin.get<AuthRepositoryApi>().signUp(SignUpReqBody(token, "A123456789", "male", 1, name)).first { it !is Result.Loading }
        }
        while (!job.isCompleted) settle()
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    /** A tap a second after the last (the app's buttons ignore taps within half a second). */
    private fun View.tap() { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); performClick(); settle() }
    private fun Activity.click(id: Int) = v<View>(id).tap()
    /** A tap on a view the screen shows with a size, as a finger's. */
    private fun View.press() = also { assertTrue("${width}x$height", isShown && width > 0 && height > 0) }.tap()
    private fun Activity.press(id: Int) = v<View>(id).press()

    @Test
    fun reviewStatusShowsTheRejectedPanelAndReApplyOpensTheIdStep() {
        signUp("fb-a", "Ann")
        // Rejected, on a narrow phone and then a wider one, Ann applies again and is in review again.
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            BackendStandIn.review("1", "rejected")
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { settle() }
            val screen = login.getViewModel<SettingsViewModel>().screen
            assertEquals(SettingsViewModel.Screen.RegistrationReviewStatus, screen.value)
            assertTrue(login.v<View>(R.id.clRejected).isShown && !login.v<View>(R.id.clInReview).isShown && !login.v<View>(R.id.flPassWithExpired).isShown)
            login.press(R.id.tvRejectedContactUs)
            assertEquals(Intent.ACTION_VIEW, shadowOf(login).nextStartedActivity?.action)
            login.press(R.id.tvRejectedApplyAgain)
            assertEquals(SettingsViewModel.Screen.RegisterInfo, screen.value)
            assertEquals(ChatViewModel.RegistrationStep.NationalID, login.getViewModel<ChatViewModel>().currentStep.value)
            applyAgain(login)
            // Sent, the review screen reads her record again: the in-review panel shows.
            assertEquals(SettingsViewModel.Screen.RegistrationReviewStatus, screen.value)
            assertTrue(login.v<View>(R.id.clInReview).isShown && !login.v<View>(R.id.clRejected).isShown)
        }
    }

    /** The registration's ID and license steps on [login]: a new ID, then a license photo picked, uploaded and sent. */
    private fun applyAgain(login: LoginActivity) {
        fun page(type: Class<*>) = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { type.isInstance(it) }.requireView()
        val id = page(registration.NationalIdFragment::class.java)
        id.v<EditText>(R.id.etRealId).setText("B223456782")
        id.v<View>(R.id.tvBtnSubmit).press()
        val license = page(registration.CharacterItemFragment::class.java)
        license.v<View>(R.id.llUploadLicense).press()
        val photo = java.io.File(login.cacheDir, "license.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        license.v<View>(R.id.tvBtnSubmit).press()
        val sent = BackendStandIn.store.received.last { it.method == "PATCH" && it.path.endsWith("/d1007") }.body
        assertTrue(sent, "\"real_id\":\"B223456782\"" in sent && "\"license_url\"" in sent)
    }

    private fun updateScreen() = signUp("fb-a", "Ann").let { Robolectric.buildActivity(UpdateCharacterActivity::class.java).setup().get().also { settle() } }
    private fun UpdateCharacterActivity.progress() = v<TextView>(R.id.tvProgress).text.toString()
    private fun UpdateCharacterActivity.submitId(id: String) { v<EditText>(R.id.etRealId).setText(id); click(R.id.tvBtnSubmit) }
    private fun UpdateCharacterActivity.submitLicense() =
        supportFragmentManager.fragments.first { it is registration.CharacterItemFragment }.requireView().v<View>(R.id.tvBtnSubmit).tap()
    private fun characterRequest() = BackendStandIn.store.received.firstOrNull { it.path.endsWith("/d1012") && it.method == "POST" }?.body

    @Test
    fun updateCharacterSendsTheNewIdAndLicenseForReview() {
        val screen = updateScreen()
        screen.submitId("B223456782")
        // The photo picker answers with a picture, which is uploaded; then the request is sent.
        val photo = java.io.File(screen.cacheDir, "license.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        screen.press(R.id.llUploadLicense)
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        screen.submitLicense()
        val sent = characterRequest().orEmpty()
        val license = Regex("\"license\":\"([^\"]+)\"").find(sent)?.groupValues?.get(1)
        assertTrue(sent, sent.contains("\"real_id\":\"B223456782\""))
        assertTrue(BackendStandIn.store.received.any { it.body.contains("filename=\"$license\"") })
        assertEquals(UpdateStepViewModel.UpdateStep.ReviewStatus, screen.getViewModel<UpdateStepViewModel>().step.value)
    }

    /** The form's checks: a wrong ID, a missing license photo, and back from the photo step. */
    @Test
    fun updateCharacterRejectsAWrongIdAndAMissingLicense() {
        val screen = updateScreen()
        // No earlier request (the backend answers 404): the form opens at the ID step.
        assertEquals("1/2", screen.progress())
        screen.submitId("A323456789")
        assertEquals("1/2" to screen.getString(R.string.registration_real_id_error), screen.progress() to ShadowToast.getTextOfLatestToast())
        screen.submitId("B223456782")
        assertEquals("2/2", screen.progress())
        screen.submitLicense()
        assertEquals(null to screen.getString(R.string.registration_error_hint), characterRequest() to ShadowToast.getTextOfLatestToast())
        screen.click(R.id.ivBack)
        assertEquals("1/2", screen.progress())
    }

    /** Signs [name] in through the app's repository (their account made on their own phone), off the main thread. */
    private fun logIn(name: String) {
        Thread.sleep(1000) // the app keeps login times in seconds: the later login is the current account
        val job = CoroutineScope(Dispatchers.IO).launch { koin.get<AuthRepositoryApi>().login(LoginReqBody("fb-$name", 1)).first { it !is Result.Loading } }
        repeat(30) { if (!job.isCompleted) settle() }
    }

    @Test
    fun adminScreenSwitchesTheDomainAndTheAccount() {
        // Issue 70: Bea and Ann set avatars of their own colours from their phones, then sign in on this one (Ann last).
        val colours = mapOf("Bea" to 0xCC6633, "Ann" to 0x3366CC)
        colours.forEach { (name, colour) -> signUpOnAnotherPhone(name).second.let { session ->
            sendFromAnotherPhone(session, "PATCH", "/d1007", """{"updater":{"picture":"${uploadFromAnotherPhone(session, "$name.png", colour, 48)}"}}""") }
            logIn(name) }
        for ((qualifiers, other) in listOf("w320dp-h640dp" to "Bea", "w360dp-h800dp" to "Ann")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
            main.click(R.id.tvNimda)
            val nimda = Robolectric.buildActivity(NimdaActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { settle() }
            // Domain: the Custom row, the stand-in's address typed in, then submit (read back by the app's constants).
            val root = generateSequence(nimda.v<View>(R.id.composeView)) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first()
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(true)
            fun tap(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                .config[SemanticsActions.OnClick].action!!().also { settle() }
            fun domain() = koin.get<DomainSettings>().domain to koin.get<AuthConstants>().rootUrl
            tap("CUSTOM_DOMAIN")
            assertEquals(CustomDomain("") to "", domain())
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(url))
            tap("submit")
            assertEquals(CustomDomain(url) to url, domain())
            // Account: the dialog lists both stored accounts, each with its avatar's colour; picking the other one makes it the current one.
            tap("Change Account")
            val dialog = nimda.supportFragmentManager.fragments.filterIsInstance<LoginAccountListDialog>().first()
            val list = dialog.requireView().v<RecyclerView>(R.id.rvAccounts)
            settle()
            val rows = (0 until list.childCount).map { list.getChildAt(it)!! }.associateBy { it.v<TextView>(R.id.tvAuthorName).text.toString() }
            fun avatars() = rows.mapValues { (_, row) -> row.v<ImageView>(R.id.ivUserAvatar).takeIf { it.isShown && it.width > 0 }?.let(::shownColour) }
            repeat(10) { if (avatars() != colours) settle() } // the pictures load off the main thread
            assertEquals(qualifiers, colours, avatars())
            assertEquals(qualifiers, other, rows.keys.first { it != koin.get<UserInfoViewModel>().userDetailInfo?.userName })
            rows.getValue(other).press()
            assertEquals(other, koin.get<UserInfoViewModel>().userDetailInfo?.userName)
            assertEquals("landing_internal", shadowOf(nimda).nextStartedActivity?.data?.host)
        }
    }
}
