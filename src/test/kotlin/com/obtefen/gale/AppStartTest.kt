package com.obtefen.gale

import com.alsaria.auth.model.data.login.LoginReqBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.mvvm.view.landing.LandingActivity
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.notification.FcmService
import com.alsaria.social.mvvm.view.login.LoginActivity
import com.google.firebase.messaging.RemoteMessage
import android.content.Intent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.user.UserInfoViewModel
import repository.Result
import standin.backend.BackendStandIn

/**
 * The start's two routes (issue 5): the manifest's Application starts Koin through the startup
 * initializers and opens the landing screen without a session (which goes on to the login), the
 * main screen with a stored one.
 * The start reads the signed-in user from Realm, whose JVM library loads on x86-64 only.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun realmLoads() = assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))

    @After
    fun stopBackend() = BackendStandIn.stop()

    @Test
    fun withoutASessionTheLandingScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TorletiaApplication)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, started.component?.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, started).setup().get()
        // With no one signed in the landing goes on to the login. Waiting for it keeps the landing's
        // work (its failed read of the user, then the logout) inside this test.
        var next: Intent? = null
        repeat(400) { if (next == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25); next = shadowOf(landing).nextStartedActivity } }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun withAStoredSessionTheMainScreenOpens() {
        val app = RuntimeEnvironment.getApplication() as TorletiaApplication
        shadowOf(app).clearNextStartedActivities()
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
        val auth: AuthRepositoryApi = GlobalContext.get().get()
        // Signed up and logged in through the app's own repository, off the main thread, which
        // keeps running its queued work meanwhile.
        var done = false
        CoroutineScope(Dispatchers.IO).launch {
            auth.signUp(SignUpReqBody("fb-token", "A123456789", "male", 1, "Ann")).first { it !is Result.Loading }
            auth.login(LoginReqBody("fb-token", 1)).first { it !is Result.Loading }
            done = true
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertNotNull(GlobalContext.get().get<UserInfoViewModel>().userDetailInfo?.token)
        app.checkSessionAndStart()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The home tab's pager, from the home fragment's own layout, is drawn inside the main screen.
        assertNotNull(main.findViewById<android.view.View>(R.id.viewPager))
    }

    /**
     * Signed up (in review) and passed by the reviewer while away: the landing that the pass_user
     * push (through the app's push worker) or the launcher opens reads the user's current status
     * and goes on to the main screen; while the user is still in review it opens the login.
     */
    @Test
    fun aUserPassedWhileAwayIsLetInByTheLanding() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn.useAsDomain(BackendStandIn.start(0))
        signUpThroughTheApp()
        fun routed(landing: Intent): String? {
            shadowOf(app).clearNextStartedActivities() // the start's own
            val screen = Robolectric.buildActivity(LandingActivity::class.java, landing).setup().get()
            var next: Intent? = null
            repeat(400) { if (next == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25); next = shadowOf(screen).nextStartedActivity } }
            return next?.component?.className
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LandingActivity::class.java)
        assertEquals(LoginActivity::class.java.name, routed(launcher))
        BackendStandIn.review("1", "passed")
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildService(FcmService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("event", "pass_user").build())
        var pushed: Intent? = null
        repeat(200) { if (pushed == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25); pushed = shadowOf(app).nextStartedActivity } }
        assertEquals(LandingActivity::class.java.name, pushed?.component?.className)
        assertEquals(MainActivity::class.java.name, routed(pushed!!))
        assertEquals(MainActivity::class.java.name, routed(launcher))
    }
}
