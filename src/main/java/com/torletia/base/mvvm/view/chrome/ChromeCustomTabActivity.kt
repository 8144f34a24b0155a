/*
 * Opens the Intent's url in a Chrome Custom Tab with extra request headers, or hands url and
 * headers to Navigation.Launcher.openUrlWithHeaders when Chrome is not installed. onPostBind
 * prepares the result launcher, the tab builder and the service connection. initViews reads url
 * and headers from the Intent. onCreate then builds the tab Intent and launches it, and onStart
 * binds the Custom Tabs service. onCreate depends on these lateinit fields being set by the time
 * super.onCreate returns, and any failure while building or launching shows a toast and closes the
 * activity.
 */
package com.torletia.base.mvvm.view.chrome

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.base.BaseActivity
import app.browser.CustomTabsConnection
import app.browser.HeaderMapIntentExtra
import app.browser.UrlIntentExtra
import app.binding.ChromeTabHandler
import com.torletia.core.databinding.ActivityEmptyBinding
import app.extension.finishWithRightSlide
import app.extension.makeEdgeToEdge
import app.extension.showToast
import androidx.activity.result.ActivityResultLauncher as f_2
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as h_2
import androidx.core.content.ContextCompat
import app.navigation4.Navigation
import android.content.Context
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient as d_2
import androidx.browser.customtabs.CustomTabsIntent as e_2

class ChromeCustomTabActivity : BaseActivity<ActivityEmptyBinding>() {

    /**
     * Set in onPostBind; the results of the launched tab go to ChromeTabHandler.
     */
    private lateinit var authResultLauncher: f_2<Intent>
    private lateinit var customTabsServiceConnection: CustomTabsConnection
    var customTabsClient: d_2? = null
    private lateinit var builder: e_2.Builder

    private val chromePackage: String = "com.android.chrome"
    private var url = ""
    private var headers = HashMap<String, String>()

    override fun handleBack(): Boolean {
        finishWithRightSlide()
        return true
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun initViews() {

        // API 33+ reads through UrlIntentExtra, and older versions read the "intent_url" extra
        // that buildActivityIntentWithUrl writes; a missing or non-String value leaves url as "".
        url = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            UrlIntentExtra.get(intent) as String?
        } else {
            intent.getSerializableExtra("intent_url") as? String
        }) ?: ""
        // The same version split applies to headers; a missing or wrongly typed map becomes an
        // empty HashMap, so the header loop in onCreate then adds nothing.
        headers = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            HeaderMapIntentExtra.get(intent) as HashMap<String, String>?
        } else {
            intent.getSerializableExtra("intent_header_map") as? HashMap<String, String>
        }) ?: HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getPackageInfo throws NameNotFoundException when Chrome is absent; the url then goes to
        // the fallback launcher and this activity finishes without touching builder.
        try {
            packageManager.getPackageInfo(chromePackage, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Navigation.Launcher.openUrlWithHeaders(this, url, headers)
            finishWithRightSlide()
            return
        }

        val customTabsIntent = try {
            // An unset builder or a build failure lands in the catch below, which shows a toast
            // and closes the activity.
            builder.build()
        } catch (e: Exception) {
            showToast(0, e.localizedMessage ?: "")
            finishWithRightSlide()
            return
        }
        val intent = customTabsIntent.intent

        try {
            intent.data = Uri.parse(url)

            val bundle = Bundle()
            // Each header is copied as a string into a Bundle stored under the platform's
            // Browser.EXTRA_HEADERS key, so the headers travel with the request.
            val it = headers.iterator()

            while (it.hasNext()) {
                val item = it.next()
                bundle.putString(item.key, item.value)
            }

            intent.putExtra("com.android.browser.headers", bundle)

            // Pinning the package keeps the tab in Chrome rather than in the user's default
            // browser.
            intent.setPackage(chromePackage)
            authResultLauncher.launch(intent)
        } catch (e: Exception) {
            showToast(0, e.localizedMessage ?: "")
            finishWithRightSlide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Binds again on every start, and relies on onPostBind having already created
        // customTabsServiceConnection.
        d_2.bindCustomTabsService(this, chromePackage, customTabsServiceConnection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostBind() {
        // registerForActivityResult must run before the activity is STARTED, so this has to happen
        // before onStart.
        authResultLauncher =
            registerForActivityResult(
                h_2(),
                ChromeTabHandler(this)
            ) as f_2<Intent>


        builder = e_2.Builder().apply {
            // ORing with 0xff000000 forces full alpha: a color of 0x00FFFFFF becomes 0xFFFFFFFF,
            // while opaque white stays unchanged.
            val colorParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(application, android.R.color.white) or 0xff000000.toInt())
                .setSecondaryToolbarColor(ContextCompat.getColor(application, android.R.color.white) or 0xff000000.toInt())
            setDefaultColorSchemeParams(colorParams.build())
            setShowTitle(true)
            // Keeps the toolbar visible while the page scrolls, and removes sharing through both
            // the share state and the default menu item.
            setUrlBarHidingEnabled(false)
            setShareState(e_2.SHARE_STATE_OFF)

            setDefaultShareMenuItemEnabled(false)
        }

        customTabsServiceConnection = CustomTabsConnection(this)
    }

    override fun prepareData() {
        makeEdgeToEdge()
    }

    override fun onAfterLayout() {
    }

    override fun bindViewModel() {
    }

    override fun onChatSelected(chatId: String, userName: String) {
    }

    override fun onChatUpdated(chatId: String, userName: String) {
    }

    companion object {
        /** The intent Navigation.Launcher.openUrl starts: the url rides in "intent_url". */
        fun buildActivityIntentWithUrl(context: Context, url: String): Intent =
            Intent(context, ChromeCustomTabActivity::class.java).putExtra("intent_url", url)
    }
}
