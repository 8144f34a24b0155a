/*
 * Callback for granted permissions that only dismisses the activity's permission dialog, ignoring
 * the result and list.
 */
package taltevan

import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import permission.GrantResult

/**
 * 處理權限許可
 */
class PermissionGrantHandler(private val activity: TalteVanActivity) : (GrantResult, List<*>) -> Unit {

    override fun invoke(result: GrantResult, permissions: List<*>) {
        activity.permissionDialog.dismissDialog()
    }
}
