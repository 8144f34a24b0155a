@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.social.mvvm.view.login

import android.content.Intent
import app.model.Gender
import app.model.LoginPlatform
import app.social.account.SocialAccountViewModel
import app.social.account.loginCoroutine
import app.user.UserInfoViewModel
import auth.headers.AppAuthHeaders
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Issue 7 jobs 1, 2, 5 (log in, register, logout) and issue 6 (Retrofit to the backend stand-in,
 * with the app's headers, and an error answer), through LoginActivity and the view model its
 * SocialLoginFragment shares. The session is stored in Realm: x86-64 only.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
    }

    @After fun tearDown() = BackendStandIn.stop()

    /** Runs [block] on the main dispatcher while the test pumps the main looper (as a phone's would run). */
    private fun <T> onMain(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        return job.getCompleted()
    }

    private fun signedUp(token: String, status: String) = onMain {
        val auth: AuthRepositoryApi = koin.get()
        auth.signUp(SignUpReqBody(token, "A123456789", "male", 1, "Ann")).first { it !is Result.Loading }
        BackendStandIn.review("1", status)
        auth.logout().first { it !is Result.Loading }
    }

    private fun loginScreen(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        val intent = Intent(app, LoginActivity::class.java).putExtra("forced_login", true)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** What SocialLoginFragment's sign-in callback runs with the service's token. */
    private fun signInCallback(activity: LoginActivity, token: String) {
        val vm = activity.getViewModel<SocialAccountViewModel>()
        vm.platform = LoginPlatform.Facebook
        onMain { loginCoroutine(token, LoginPlatform.Facebook, vm) }
    }

    @Test
    fun logInStoresTheSessionAndOpensHome() {
        signedUp("fb-token", "passed")
        signInCallback(loginScreen(), "fb-token")
        assertNotNull(koin.get<AppAuthHeaders>().appToken)
        assertEquals("Ann", koin.get<UserInfoViewModel>().userDetailInfo?.userName)
        // The app's deep link to the home tab, which its router opens as the main screen.
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tabs", home.data?.host)
        // The feature libraries signed the user in with messages the app's server signed.
        assertTrue(BackendStandIn.store.received.any { it.path == "/d1603" && it.query["signed_message"].orEmpty().isNotEmpty() })
    }

    @Test
    fun registerSendsTheFormAndAwaitsReview() {
        val vm = loginScreen().getViewModel<SocialAccountViewModel>()
        onMain { vm.signUp("fb-new", "A123456789", Gender.Female, LoginPlatform.Facebook, "Bea", "https://x/license.png") }
        repeat(50) { if (vm.signUpResult.value is Result.Success) return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(40) }
        val sent = BackendStandIn.store.received.first { it.path == "/d1005" }.body
        assertTrue(sent, sent.contains("\"real_id\":\"A123456789\"") && sent.contains("\"license_url\":\"https://x/license.png\""))
        val stored = koin.get<UserInfoViewModel>().userDetailInfo
        assertEquals("Bea" to "inreview", stored?.userName to stored?.reviewStatus?.value)
        // Once the review passes, the app's refresh stores it and the analytics trackers get the new properties.
        BackendStandIn.review("1", "passed")
        val tracked = com.amplitude.api.Amplitude.getInstance().userProperties.apply { remove("is_review_passed") }
        onMain { koin.get<AuthRepositoryApi>().updateAlsariaLibraries(true).first { it !is Result.Loading } }
        assertEquals(true, tracked.opt("is_review_passed"))
    }

    @Test
    fun logoutClearsTheSession() {
        signedUp("fb-token", "passed")
        signInCallback(loginScreen(), "fb-token")
        assertNotNull(koin.get<AppAuthHeaders>().appToken)
        onMain { koin.get<AuthRepositoryApi>().logout().first { it !is Result.Loading } }
        assertNull(koin.get<AppAuthHeaders>().appToken)
        assertNull(koin.get<UserInfoViewModel>().userDetailInfo)
    }

    /** The server's error answer (ApiResponse's failure path): an unknown user (404) is sent to register. */
    @Test
    fun unknownUserErrorAnswerOpensRegistration() {
        val activity = loginScreen()
        signInCallback(activity, "nobody")
        val result = activity.getViewModel<SocialAccountViewModel>().loginResult.value
        assertTrue(result.toString(), result is Result.Failure && result.code == 404)
        assertEquals(SettingsViewModel.Screen.RegisterInfo, activity.getViewModel<SettingsViewModel>().screen.value)
        assertNull(koin.get<AppAuthHeaders>().appToken)
    }
}
