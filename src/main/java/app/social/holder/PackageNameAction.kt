/*
 * Tap action that opens the market page for its holder's host screen package, throwing if
 * hostScreen is null.
 */
package app.social.holder

import app.navigation4.Navigation

class PackageNameAction(private val holder:ViewGroupHolder):()->Unit {
    override fun invoke() {
        Navigation.openMarket(holder.hostScreen!!,  holder.hostScreen!!.packageName)
    }
}
