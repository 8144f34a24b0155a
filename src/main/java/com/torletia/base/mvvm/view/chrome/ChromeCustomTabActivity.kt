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
import h.f_2
import i.h_2
import app.navigation4.Navigation
import u.d_2
import u.e_2

class ChromeCustomTabActivity : BaseActivity<ActivityEmptyBinding>() {

    private lateinit var authResultLauncher: f_2<Intent>
    private lateinit var customTabsServiceConnection: CustomTabsConnection
    private var customTabsClient: d_2? = null
    private lateinit var builder: e_2.a_2

    private val chromePackage: String = "com.android.chrome"
    private var url = ""
    private var headers = HashMap<String, String>()

    /**
     * Back is always reported as handled; the activity closes with a right slide instead of the
     * default transition.
     */
    override fun handleBack(): Boolean {
        finishWithRightSlide()
        return true
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun initViews() {

        // On Android 13 and later the url comes from UrlIntentExtra, on older versions from the
        // serializable "intent_url" extra. A missing value becomes "".
        url = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            UrlIntentExtra.get(intent) as String?
        } else {
            intent.getSerializableExtra("intent_url") as? String
        }) ?: ""
        // Same version split for headers; a missing map becomes an empty one, so later loops need
        // no null check.
        headers = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            HeaderMapIntentExtra.get(intent) as HashMap<String, String>?
        } else {
            intent.getSerializableExtra("intent_header_map") as? HashMap<String, String>
        }) ?: HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getPackageInfo throws when Chrome is not installed. The url and headers then go to
        // Navigation.launcher and this activity closes without running anything below.
        try {
            packageManager.getPackageInfo(chromePackage, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Navigation.launcher.open(this, url, headers)
            finishWithRightSlide()
            return
        }

        // builder and authResultLauncher are lateinit and must be assigned in onPostBind before
        // this runs. Any failure from here on closes the activity with a toast of the exception
        // message, or "" when there is none.
        val customTabsIntent = try {
            builder.a()
        } catch (e: Exception) {
            showToast(0, this, e.localizedMessage ?: "")
            finishWithRightSlide()
            return
        }
        val intent = customTabsIntent.a

        try {
            intent.data = Uri.parse(url)

            // Headers are copied entry by entry into a Bundle of strings. An empty map still sends
            // an empty Bundle.
            val bundle = Bundle()
            val it = headers.iterator()

            while (it.hasNext()) {
                val item = it.next()
                bundle.putString(item.key, item.value)
            }

            intent.putExtra("com.android.browser.headers", bundle)

            // Pinned to the package whose presence was checked above.
            intent.setPackage(chromePackage)
            authResultLauncher.a(intent)
        } catch (e: Exception) {
            showToast(0, this, e.localizedMessage ?: "")
            finishWithRightSlide()
        }
    }

    override fun onStart() {
        super.onStart()
        d_2.a(this, chromePackage, customTabsServiceConnection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostBind() {
        authResultLauncher =
            S0(
                ChromeTabHandler(this),
                h_2()
            ) as f_2<Intent>


        builder = e_2.a_2().apply {
            // OR with 0xff000000 forces full opacity, e.g. 0x00FFFFFF becomes 0xFFFFFFFF.
            val colorParams = u.a_2(
                r3.a_2.d_2.a(application, android.R.color.white) or 0xff000000.toInt(),
                r3.a_2.d_2.a(application, android.R.color.white) or 0xff000000.toInt(),
            )
            c = colorParams.a()
            a.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY",
              1
            )
            // Keeps the URL bar visible while the page scrolls.
            a.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
            d = 2

            a.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
        }

        // Created here so it exists before onStart passes it on.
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
}
