package app.browser

import android.content.ComponentName
import android.os.RemoteException
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import u.`f_2$a`
import u.f_2

class CustomTabsConnection(@JvmField val chromeCustomTabActivity: ChromeCustomTabActivity) :
    f_2() {
    override fun a(componentName: ComponentName, client: `f_2$a`) {
        chromeCustomTabActivity.customTabsClient = client
        // A RemoteException is swallowed, so b() below still runs.
        try { client.a.Q() }
        catch (e: RemoteException) { /* failures here are ignored */ }
        chromeCustomTabActivity.customTabsClient.b()
    }

    /**
     * customTabsClient stays set after a disconnect.
     */
    override fun onServiceDisconnected(name: ComponentName) = Unit
}
