/*
 * Shows the activity's login account list dialog when invoked, if one exists.
 */
package com.alsaria.social.mvvm.view.admin

internal class LoginAccountListDialogShower(
    private val activity: NimdaActivity
) : () -> Unit {
    override fun invoke() {
        activity.loginAccountListDialog?.showDialog()
    }
}
