/*
 * Suppressing these two diagnostics lets the tests reach members declared internal in other
 * modules. The tests check how the app opens web addresses and links: openUrl through
 * ChromeCustomTabActivity, WebViewActivity with extra headers, the login terms in a WebViewDialog,
 * and Markwon links tapped on the comments screen. Each step reads the intent the previous screen
 * started with nextStartedActivity and often builds the next activity from it. What the package
 * manager holds, such as Chrome or a dialer, decides which path the launcher takes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torletia.base.mvvm.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.dialog2.WebViewDialog
import app.navigation4.Navigation
import app.search.filter.FilterTag
import app.search.filter.FilterType
import app.text.createMarkwon
import app.text.setMarkdown
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.view.login.LoginActivity
import com.alsaria.social.mvvm.view.post.CommentActivity
import com.alsaria.social.mvvm.view.post.PostsPagingActivity
import com.obtefen.gale.R
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import com.torletia.base.mvvm.view.webview.WebViewActivity
import navigation.Navigator
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendStandIn
import java.util.concurrent.TimeUnit

/** Issue 20 jobs 3 (web pages) and 4 (links in text), through the app's own launchers. */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest {
    /**
     * Runs before every test in this class.
     */
    @Before
    fun setUp() {
        // The app's start (Koin, the signed-in user) opens a Realm.
        Assume.assumeTrue(System.getProperty("os.arch") in listOf("amd64", "x86_64"))
        // Uses the backend's default port.
        BackendStandIn.useAsDomain(BackendStandIn.start())
        // Empties the application's started-activity queue, so later reads see only what the test
        // itself started.
        shadowOf(app).clearNextStartedActivities() // the start's own screen
    }

    @After
    fun tearDown() = BackendStandIn.stop()

    /**
     * A getter, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Twenty rounds that advance the looper clock by 100 ms each (2 s in all), with 30 ms of real
     * sleep between them.
     */
    private fun settle() = repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }

    /**
     * Registers a package with Chrome's name; the custom-tab path depends on it.
     */
    private fun installChrome() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.chrome" })

    /** Opens in a Custom Tab what Navigation.Launcher.openUrl started from [host]. */
    private fun customTab(host: Activity): ChromeCustomTabActivity {
        // Pops the intent openUrl started from host.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ChromeCustomTabActivity::class.java.name, started.component?.className)
        // Only create() is run, since the activity does its work in onCreate.
        return Robolectric.buildActivity(ChromeCustomTabActivity::class.java, started).create().get() // it acts in onCreate
    }

    @Test
    fun aWebAddressOpensInAChromeCustomTab() {
        // Chrome must be present for the tab path.
        installChrome()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An address without a scheme.
        Navigation.Launcher.openUrl(host, "example.org/terms")
        // The tab activity starts its view intent for a result.
        val tab = shadowOf(customTab(host)).nextStartedActivityForResult.intent
        assertEquals(Uri.parse("http://example.org/terms"), tab.data)
        assertEquals("com.android.chrome", tab.`package`)
        // The browser-headers extra rides along on the Chrome path.
        assertTrue(tab.hasExtra("com.android.browser.headers"))
    }

    @Test
    fun theWebViewScreenLoadsTheLinkWithItsHeaders() {
        // The link and a header map go in as extras; a HashMap can be put as an extra because it
        // is Serializable.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("external_link", "https://example.org/faq")
            .putExtra("header_map", hashMapOf("Authorization" to "t1"))
        // setup() runs the lifecycle, so the page loads during the build.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow records what the WebView was last asked to load.
        val web = shadowOf(page.findViewById<WebView>(R.id.webView)!!)
        assertEquals("https://example.org/faq", web.lastLoadedUrl)
        // The header map reaches loadUrl unchanged.
        assertEquals(mapOf("Authorization" to "t1"), web.lastAdditionalHttpHeaders)
    }

    @Test
    fun theLoginsTermsOpenInAWebViewDialog() {
        val intent = Intent(app, LoginActivity::class.java).putExtra("forced_login", true)
        // forced_login opens the login screen straight away.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { settle() }
        // What the terms link's TermsOfUseClickListener does.
        login.loginFragment.termsFragment!!.showDialog(); settle()
        // The dialog lives in the login fragment's child fragment manager, and exactly one must be
        // there.
        val dialog = login.loginFragment.childFragmentManager.fragments.filterIsInstance<WebViewDialog>().single()
        // The expected terms address, taken from the app's own SocialConstants.
        val terms = GlobalContext.get().get<SocialConstants>().termsOfUseUrl()
        // The dialog's WebView must load exactly that address.
        assertEquals(terms, shadowOf(dialog.requireView().findViewById<WebView>(R.id.wvContent)!!).lastLoadedUrl)
        assertEquals(login.getString(R.string.registration_term_of_use_title),
            dialog.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    /** Renders [markdown] with the app's Markwon on the comments screen and taps its one link. */
    private fun tapLink(markdown: String): Activity {
        // A bare Activity hosts the Navigator call.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts the comments screen for post p1.
        Navigator.openComments(host, "p1")
        // Builds the comments screen from the intent the host started.
        val comments = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The TextView belongs to the comments activity, so any click starts from that screen.
        val view = TextView(comments).apply { setMarkdown(createMarkwon(comments), markdown) }
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(view) }
        // Callers read from the returned screen what the link started.
        return comments
    }

    @Test
    fun linksInTextOpenTheirScreens() {
        // A #tag link opens PostsPagingActivity.
        val tag = shadowOf(tapLink("see [icu](#icu)")).nextStartedActivity
        assertEquals(PostsPagingActivity::class.java.name, tag.component?.className)
        // The tag arrives as a FilterTag in the post-type extra.
        assertEquals("icu", (tag.getParcelableExtra("intent_post_type", FilterType::class.java) as FilterTag).tag)
        // A web link passes its address in the intent_url extra.
        val web = shadowOf(tapLink("[faq](https://example.org/faq)")).nextStartedActivity
        assertEquals("https://example.org/faq", web.getStringExtra("intent_url"))
        // The mail intent travels inside EXTRA_INTENT of the started intent.
        val mail = shadowOf(tapLink("[write](mailto:ann@example.org)")).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().endsWith("ann@example.org"))
    }

    @Test
    fun linkAndWebPageRules() {
        // A phone number with no dialer installed, and a mention: nothing opens; with one, it dials.
        assertNull(shadowOf(tapLink("[call](tel:0212345678)")).nextStartedActivity)
        // An ACTION_DIAL intent for the same number.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0212345678"))
        // Registers an activity that resolves the dial intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dial" } })
        // With a dialer registered, the same link starts an intent with the tel address.
        assertEquals(dial.data, shadowOf(tapLink("[call](tel:0212345678)")).nextStartedActivity.data)
        // A mention starts nothing.
        assertNull(shadowOf(tapLink("hi @ann")).nextStartedActivity)
        // Without Chrome the address goes to the browser, with no headers, and the tab screen closes.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Same openUrl call as above, but without Chrome.
        Navigation.Launcher.openUrl(host, "https://example.org/terms")
        // customTab asserts that the tab screen still starts.
        val tab = customTab(host)
        // The tab screen's started intent goes to the browser.
        val view = shadowOf(tab).nextStartedActivity
        // An ACTION_VIEW for the full address.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.org/terms"), view.action to view.data)
        // The tab screen finishes itself after handing the address on.
        assertTrue(tab.isFinishing)
    }
}
