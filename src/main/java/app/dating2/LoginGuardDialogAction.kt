/*
 * When loggedIn is false, opens home via AppLauncher; otherwise does nothing.
 */
package app.dating2

import launcher.AppLauncher

class LoginGuardDialogAction(
    private val loggedIn: Boolean,
    private val host: DatingFilterDialog,
) : () -> Unit {
    override fun invoke() {
        if (!loggedIn) AppLauncher.openHome(host.baseActivity!!)
    }
}
