/*
 * Robolectric tests that drive the app's deep-link and push paths through objects taken from the
 * global Koin context. Before each test the backend from BackendStandIn is bound as the app's
 * domain, and after each test it is stopped. Deep links go in as ACTION_VIEW intents or AppsFlyer
 * results, and each test checks the intent the host activity or application starts next. Push
 * messages and a new token go into a created FcmService; the tests check what the chat listeners
 * collect or what the backend store records. Background work is awaited by polling: sleep, drain
 * the main looper, check again, up to a fixed number of rounds.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obtefen.gale.mvvm.view.main.Jobs
import com.obtefen.gale.mvvm.view.main.MpChats
import com.obtefen.gale.mvvm.view.main.MainActivity
import app.connectivity.GeneralFlowBus
import app.connectivity.NetworkAware
import com.alsaria.deeplink.compose.ui.classic.onelink.OneLinkActivity
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.messaging.RemoteMessage
import deeplink.AppKoinHolder
import deeplink.DeepLinkHandler
import com.obtefen.gale.notification.FcmService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Assume
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn

/** Issue 20: a deep link opens its screen (job 2); a push message reaches the social worker, which publishes its event, and a new push token goes to the backend (job 1). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {
    @Before
    fun start() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        BackendStandIn.useAsDomain(BackendStandIn.start(8089))
        // Runs the tasks already queued on the main looper, so anything the start-up posted there
        // has run before the test body.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun newsLinkWithHireTabOpensTheJobsTabOfTheMainScreen() {
        val launcher = GlobalContext.get().get<DeepLinkLauncher>()
        // A plain Activity serves only as the context to start from, and its shadow records
        // whatever it starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var failed = false

        // The lambda is the failure callback and only flips the flag, so the assertions below show
        // that the link was handled without the callback being called.
        launcher.handleDeepLink(host, Intent(Intent.ACTION_VIEW, Uri.parse("apen://news?tab=hire"))) { failed = true }

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(false, failed)
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // The tab value hire must map to the Jobs navigation, and the raw link must be passed on
        // unchanged under deep_link_uri.
        assertEquals(Jobs, opened.getParcelableExtra<MainActivity.DeepLinkNavigation>("deep_link_main_activity_navigation"))
        assertEquals("apen://news?tab=hire", opened.getStringExtra("deep_link_uri"))
    }

    @Test
    fun appsFlyersFoundLinkOpensItInTheAppsSchemeAndClosesTheOneLinkScreen() {
        val holder = GlobalContext.get().get<AppKoinHolder>()
        val oneLink = Robolectric.buildActivity(OneLinkActivity::class.java).setup().get()
        // What AppsFlyer hands the listener the app subscribes (AppInitializer) once a OneLink is resolved.
        val link = DeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to "news?tab=hire", "media_source" to "mail"))
        // The handler is built directly from the holder and the configured scheme, then fed a
        // result with a link and a null error, as if AppsFlyer had resolved one.
        DeepLinkHandler(holder, holder.appConfig.scheme).onDeepLinking(DeepLinkResult(link, null))
        // The close event goes out on a background coroutine.
        repeat(100) { if (!oneLink.isFinishing) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // The link is started from the application context, so the application's shadow records
        // the intent, not the OneLink activity's.
        val opened = shadowOf(holder.context as android.app.Application).nextStartedActivity
        assertEquals("${holder.appConfig.scheme}://news?tab=hire", opened.dataString)
        assertEquals(true, oneLink.isFinishing)
    }

    /** The links the app's own screens send: the hiring tab (NavigationHub), the missions' résumé and megaphone chats. */
    @Test
    fun theAppsOwnLinksOpenTheirScreens() {
        val launcher = GlobalContext.get().get<DeepLinkLauncher>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // open hands a link to the launcher, fails the test with that link if the failure callback
        // runs, and returns the intent the host started next.
        fun open(link: Uri): Intent { launcher.handleDeepLink(host, Intent(Intent.ACTION_VIEW, link)) { fail("$link") }; return shadowOf(host).nextStartedActivity }
        app.navigation3.NavigationHub.navigator.openHiringTab(host)
        // The link comes from the intent that openHiringTab started, so this checks a link the app
        // builds itself rather than one written in the test.
        val hire = open(shadowOf(host).nextStartedActivity.data!!)
        assertEquals(Jobs, hire.getParcelableExtra<MainActivity.DeepLinkNavigation>("deep_link_main_activity_navigation"))
        assertEquals("com.alsaria.hiring.mvvm.view.editresume.ResumeActivity", open(Uri.parse("apen://resume")).component?.className)
        assertEquals(MpChats, open(Uri.parse("apen://tabs/chats/?tab=mp_chats")).getParcelableExtra<MainActivity.DeepLinkNavigation>("deep_link_main_activity_navigation"))
    }

    @Test
    fun chatPushesReachTheChatScreensThroughTheSocialWorker() {
        val read = mutableListOf<String>(); val updated = mutableListOf<String>()
        val owner = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        // The listener is registered with a live ComponentActivity as its owner; setup() has
        // already taken that activity through create, start and resume.
        GeneralFlowBus.initListener(object : NetworkAware {
            override fun onChatSelected(chatId: String, userName: String) { read += chatId }
            override fun onChatUpdated(chatId: String, userName: String) { updated += chatId }
        }, owner)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // Read by the other side: the chatroom refetches its detail (read marks); a new message: the chats reload.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("event", "read_chat").addData("chat_id", "c9").build())
        // The gcm.n keys give this second message a notification body as well as its data.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("event", "new_message").addData("chat_id", "c8")
            .addData("gcm.n.e", "1").addData("gcm.n.body", "Hi").build())

        // Polls up to 100 times, 50 ms apart, until both lists hold an entry.
        repeat(100) { if (read.isEmpty() || updated.isEmpty()) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // Comparing the pair checks that each event reached its own callback and that neither
        // callback fired for the other chat.
        assertEquals(listOf("c9") to listOf("c8"), read to updated)
    }

    @Test
    fun newPushTokenIsPatchedToTheBackend() {
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("tok-42")
        // sent finds the first recorded PATCH whose body contains the token; it is re-evaluated on
        // each call, so the poll below sees requests as they arrive.
        fun sent() = BackendStandIn.store.received.firstOrNull { it.method == "PATCH" && "tok-42" in it.body }
        repeat(100) { if (sent() == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // The user's own record (the me address) gets the new token.
        assertEquals(java.net.URI(GlobalContext.get().get<com.alsaria.auth.constants.AuthConstants>().meUrl()).path, sent()?.path)
        // The body must match exactly: the token nested under updater.push_token and nothing else.
        assertEquals("{\"updater\":{\"push_token\":\"tok-42\"}}", sent()?.body)
    }
}
