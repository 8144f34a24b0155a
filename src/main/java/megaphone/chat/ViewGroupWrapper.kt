package megaphone.chat

import android.view.ViewGroup
import app.ui.holder.UnknownMessageHolder

/**
 * The row of a megaphone message kind this version cannot show (like the social
 * ViewGroupHolder); a click opens the store page, where a newer version can be installed.
 */
internal class ViewGroupWrapper(parent: ViewGroup) : UnknownMessageHolder(parent) {
    fun showPackageVersion() = PackageVersionAction(this).invoke()
}
