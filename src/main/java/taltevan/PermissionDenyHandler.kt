/*
 * Callback for denied permissions that only dismisses the activity's permission dialog, ignoring
 * the result and list.
 */
package taltevan

import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import permission.DenyResult

/**
 * 處理權限否決
 */
class PermissionDenyHandler(private val activity: TalteVanActivity) : (DenyResult, List<*>) -> Unit {

    override fun invoke(result: DenyResult, permissions: List<*>) {
        activity.permissionDialog.dismissDialog()
    }
}
