/*
 * Hands the bound Custom Tabs client to the owning activity, warms the browser and opens a session
 * through the activity's stored client.
 */
package app.browser

import android.content.ComponentName
import android.os.RemoteException
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection as f_2

class CustomTabsConnection(@JvmField val chromeCustomTabActivity: ChromeCustomTabActivity) :
    f_2() {
    override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
        chromeCustomTabActivity.customTabsClient = client
        // A RemoteException from warmup is swallowed, so the session below is still requested.
        try { client.warmup(0L) }
        catch (e: RemoteException) { /* failures here are ignored */ }
        chromeCustomTabActivity.customTabsClient?.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit
}
