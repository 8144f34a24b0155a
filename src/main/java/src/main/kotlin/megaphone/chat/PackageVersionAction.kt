package megaphone.chat

import config.AppContext
import app.navigation4.Navigation

private class PackageVersionAction(private val fragment: ViewGroupWrapper) : () -> Unit {
    override fun invoke() {
        // hostScreen must be non-null here; it is read twice.
        val appContext = AppContext.fromPackageName(fragment.hostScreen!!.packageName)
        Navigation.launcher.openMarket(fragment.hostScreen!!, appContext.marketUrl)
    }
}
