/*
 * Opens the market page for the host screen's own package name. hostScreen must be non-null or the
 * !! throws.
 */
package megaphone.chat

import config.AppContext
import app.navigation4.Navigation

internal class PackageVersionAction(private val fragment: ViewGroupWrapper) : () -> Unit {
    override fun invoke() {
        val appContext = AppContext.fromPackageName(fragment.hostScreen!!.packageName)
        Navigation.openMarket(fragment.hostScreen!!, fragment.hostScreen!!.packageName)
    }
}
