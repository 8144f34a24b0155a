/*
 * Sizes a dialog's window when it appears, using the fragment's settings, and then notifies the
 * fragment. Full-screen fragments get a screen-filling transparent window; the others get the
 * fragment's width and optional height.
 */
package app.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.b_2

class DialogShowListener2(val fragment: DialogUtils, val dialog: b_2) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialog

        if (fragment.isFullScreen) {

            // stretch the window over the whole screen
            val params = WindowManager.LayoutParams()
            // Copying the current attributes keeps every other window setting and changes only the
            // size.
            params.copyFrom(dialog.window!!.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = params

            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            val window = dialog.window!!
            fragment.dialogSizeType()
            // wrap the content when the fragment gives no height
            window.setLayout(fragment.maxWidth(), fragment.maxHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Both notifications run after the window has its final size, in either branch.
        fragment.onDialogShown()

        fragment.onScreenShown?.invoke()
    }

}
