/*
 * On dismiss, runs the owner's onDismiss hook first, then its dismissCallback if one is set.
 */
package app.ui

import android.content.DialogInterface

class DialogDismissListener(private val owner: BaseBottomSheetDialog<*>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        owner.onDismiss()
        owner.dismissCallback?.invoke()
    }
}
