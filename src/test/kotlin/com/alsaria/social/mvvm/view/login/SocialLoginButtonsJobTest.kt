package com.alsaria.social.mvvm.view.login

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.social.account.SocialAccountViewModel
import com.facebook.CustomTabActivity
import org.robolectric.android.controller.ActivityController
import app.loading.LoadingDialog
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.obtefen.gale.R
import com.facebook.FacebookActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.Result
import settings.SettingsViewModel
import standin.backend.BackendStandIn

/**
 * Issue 32: the login screen's Facebook and Google buttons, tapped, sign a person in through the
 * real SDKs and their stand-ins (stubs/src/standin/signin): an unknown person goes on to the app's
 * registration, one the backend knows and has passed to the main screen; a cancelled or failed
 * sign-in leaves the login screen as the app's code says. The session is kept in Realm: x86-64 only.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SocialLoginButtonsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
    }

    @After fun tearDown() = BackendStandIn.stop()

    private fun pump(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun loginScreen(): LoginActivity {
        shadowOf(app).clearNextStartedActivities()
        val intent = Intent(app, LoginActivity::class.java).putExtra("forced_login", true)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** The button a person taps, measured as the screen lays it out, then tapped. */
    private fun tap(screen: LoginActivity, id: Int) {
        val button = screen.loginFragment.requireView().findViewById<View>(id)!!
        assertTrue("${button.width}x${button.height}", button.isShown && button.width > 0 && button.height > 0)
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens what [intent] names or, implicit, what the manifest resolves it to, as a phone would; [caller] asked for a result. */
    private fun open(intent: Intent, caller: Activity?): ActivityController<out Activity> {
        val name = intent.component?.className ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name ?: error("nothing opens $intent ${intent.data} ${intent.`package`} ${intent.categories}")
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent)
        caller?.let { shadowOf(controller.get()).setCallingActivity(it.componentName) }
        return controller.setup()
    }

    /** Hands [child]'s result back to [caller] once it has finished. */
    private fun returnResult(caller: Activity, child: Activity) {
        pump { child.isFinishing }
        assertTrue("${child.javaClass.simpleName} is still open", child.isFinishing)
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    private class FacebookLogin(val facebook: Activity, val tab: ActivityController<out Activity>, val page: Activity)

    /** Tap, then the SDK's FacebookActivity, its Custom Tab activity, and Facebook's page in the browser. */
    private fun openFacebookPage(screen: LoginActivity): FacebookLogin {
        tap(screen, R.id.llFacebookLogin)
        val facebook = open(shadowOf(screen).nextStartedActivityForResult.intent, screen).get()
        assertTrue(facebook is FacebookActivity)
        val tab = open(shadowOf(facebook).nextStartedActivityForResult.intent, facebook)
        val browser = shadowOf(tab.get()).nextStartedActivity
        assertEquals("m.facebook.com", browser.data?.host)
        // The browser's page comes over the SDK's activity.
        tab.pause().stop()
        return FacebookLogin(facebook, tab, open(browser, null).get())
    }

    /** Taps [label] on Facebook's page; its redirect comes back into the app, and the results go back to the login screen. */
    private fun answerFacebookPage(screen: LoginActivity, login: FacebookLogin, label: String) {
        allViews(login.page.window.decorView).filterIsInstance<Button>().first { it.text == label }.performClick()
        val redirect = open(shadowOf(login.page).nextStartedActivity, null).get()
        assertTrue(redirect is CustomTabActivity)
        // It brings the SDK's Custom Tab activity back to the front with the page's answer.
        login.tab.newIntent(shadowOf(redirect).nextStartedActivityForResult.intent)
        returnResult(login.facebook, login.tab.get())
        returnResult(screen, login.facebook)
    }

    private fun loginsSent() = BackendStandIn.store.received.filter { it.method == "POST" && it.path in listOf("/d1003", "/d1004") }

    private fun screenShown(screen: LoginActivity) = screen.getViewModel<SettingsViewModel>().screen.value

    /** The backend learns [token] from a sign-up through the app's repository, then its reviewer passes the user. */
    private fun knownAndPassed(token: String) {
        val job = CoroutineScope(Dispatchers.Main).async {
            val auth: AuthRepositoryApi = GlobalContext.get().get()
            auth.signUp(SignUpReqBody(token, "A123456789", "male", 1, "Ann")).first { it !is Result.Loading }
            BackendStandIn.review("1", "passed")
            auth.logout().first { it !is Result.Loading }
        }
        pump { job.isCompleted }
        job.getCompleted()
    }

    private fun opensTheMainScreen() {
        val home = shadowOf(app).nextStartedActivity
        assertEquals("tabs", home?.data?.host)
    }

    @Test
    fun facebookButtonSignsInANewPersonThenAPassedOne() {
        val screen = loginScreen()
        answerFacebookPage(screen, openFacebookPage(screen), "Continue")
        pump { loginsSent().isNotEmpty() && screenShown(screen) != SettingsViewModel.Screen.Login }
        val sent = JSONObject(loginsSent().single().body).getString("token")
        // The app sends the Facebook user's id that the SDK's token carries; unknown, it registers.
        assertTrue(sent, sent.matches(Regex("\\d{15}")))
        assertEquals(SettingsViewModel.Screen.RegisterInfo, screenShown(screen))

        signsInAgainPassed(sent) { answerFacebookPage(it, openFacebookPage(it), "Continue") }
    }

    @Test
    fun facebookPageCancelledLeavesTheLoginScreen() {
        val screen = loginScreen()
        answerFacebookPage(screen, openFacebookPage(screen), "Cancel")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(loginsSent().isEmpty())
        assertEquals(SettingsViewModel.Screen.Login, screenShown(screen))
        // The app's code dismisses its loading dialog on the cancelled sign-in.
        val loading = screen.loginFragment.childFragmentManager.fragments.filterIsInstance<LoadingDialog>()
        assertTrue(loading.none { it.isAdded })
    }

    @Test
    fun googleButtonSignsInANewPersonThenAPassedOne() {
        AccountManager.get(app).addAccountExplicitly(Account("ann@gmail.com", "com.google"), null, null)
        val screen = loginScreen()
        tap(screen, R.id.llGoogleLogin)
        pump { loginsSent().isNotEmpty() && screenShown(screen) != SettingsViewModel.Screen.Login }
        val sent = JSONObject(loginsSent().single().body).getString("token")
        // The Google ID token made on the device for this app's server client id.
        val claims = JSONObject(String(android.util.Base64.decode(sent.split('.')[1], android.util.Base64.URL_SAFE)))
        assertEquals("ann@gmail.com", claims.getString("email"))
        assertEquals(SettingsViewModel.Screen.RegisterInfo, screenShown(screen))

        signsInAgainPassed(sent) { tap(it, R.id.llGoogleLogin) }
    }

    @Test
    fun googleButtonWithoutAGoogleAccountSendsNothing() {
        val screen = loginScreen()
        tap(screen, R.id.llGoogleLogin)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(loginsSent().isEmpty())
        assertEquals(SettingsViewModel.Screen.Login, screenShown(screen))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A view a person taps, shown with its size, tapped a second after the last (the steps' buttons ignore quicker taps). */
    private fun press(view: View) {
        assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        view.performClick()
        repeat(15) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
    }

    /**
     * Issue 54: a person registering after the Google button whose account another phone has signed up meanwhile
     * gets the registration error dialog, which closes with its button and with back, at 320 and 360 dp.
     */
    @Test
    fun registrationErrorDialogClosesWithItsButtonAndWithBack() {
        AccountManager.get(app).addAccountExplicitly(Account("ann@gmail.com", "com.google"), null, null)
        for (qualifiers in listOf("w320dp-h470dp", "w360dp-h800dp")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            BackendStandIn.stop(); BackendStandIn.useAsDomain(BackendStandIn.start(0))
            val screen = loginScreen()
            tap(screen, R.id.llGoogleLogin)
            pump { screenShown(screen) == SettingsViewModel.Screen.RegisterInfo }
            fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            fun page(type: Class<*>) = all(screen.supportFragmentManager).first { type.isInstance(it) }
            page(registration.NameItemFragment::class.java).requireView().findViewById<android.widget.EditText>(R.id.etUserName)!!.setText("Ann")
            press(page(registration.NameItemFragment::class.java).requireView().findViewById(R.id.tvBtnNext)!!)
            page(registration.NationalIdFragment::class.java).requireView().findViewById<android.widget.EditText>(R.id.etRealId)!!.setText("A123456789")
            press(page(registration.NationalIdFragment::class.java).requireView().findViewById(R.id.tvBtnSubmit)!!)
            val license = page(registration.CharacterItemFragment::class.java).requireView()
            press(license.findViewById(R.id.llUploadLicense)!!)
            val photo = java.io.File(screen.cacheDir, "license.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
            repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(30) } // the license's upload
            // Meanwhile the same Google account signs up on another phone.
            val token = JSONObject(loginsSent().single().body).getString("token")
            BackendStandIn.store.answer(standin.backend.ReceivedCall("POST", "/d1005", emptyMap(), emptyMap(),
                """{"token":"$token","real_id":"A123456789","gender":"male","platform":2,"name":"Ann"}"""))
            val info = page(registration.RegistrationInfoFragment::class.java) as registration.RegistrationInfoFragment
            fun error() = info.childFragmentManager.fragments.filterIsInstance<app.dialog2.RegistrationErrorDialog>().singleOrNull()?.dialog?.takeIf { it.isShowing }
            for (close in listOf<(android.app.Dialog) -> Unit>({ press(it.findViewById(R.id.tvBtnContactUs)!!) },
                    { d -> listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { d.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) } })) {
                press(license.findViewById(R.id.tvBtnSubmit)!!)
                pump { error() != null }
                assertTrue("${BackendStandIn.store.received.map { "${it.method} ${it.path}" }} ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", error() != null)
                assertTrue(qualifiers, error()!!.findViewById<View>(R.id.tvErrorMessage)!!.isShown)
                close(error()!!)
                pump { error() == null }
                assertNull(qualifiers, error())
            }
            screen.finish()
        }
    }

    /** The backend knows [sent]'s person and has passed them: signed in again, they reach the main screen. */
    private fun signsInAgainPassed(sent: String, signIn: (LoginActivity) -> Unit) {
        knownAndPassed(sent)
        val again = loginScreen()
        signIn(again)
        pump { loginsSent().size == 2 && again.getViewModel<SocialAccountViewModel>().loginResult.value is Result.Success }
        assertEquals(sent, JSONObject(loginsSent()[1].body).getString("token"))
        opensTheMainScreen()
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}

