/*
 * Shows the main activity's characterRemindingDialog when invoked.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity

class ShowSettingsDialog(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.characterRemindingDialog.showDialog()
    }
}
