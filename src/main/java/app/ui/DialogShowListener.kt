/*
 * Forwards the dialog's show event to its owner's onShown hook.
 */
package app.ui

import android.content.DialogInterface

class DialogShowListener(private val owner: BaseBottomSheetDialog<*>) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        owner.onShown()
    }
}
