/*
 * Offers three draft choices. Save reports a positive result through notifyPositive, delete only
 * closes the dialog via dismissDialog, and cancel closes it and then calls onNeutral.
 */
package app.dialog2

import android.util.Log
import app.base.BaseDialogScreen
import app.extension.simpleNameOf
import com.alsaria.social.databinding.DialogSaveDraftBinding
import app.extension.setThrottledClickListener

class SaveDraftDialog: BaseDialogScreen<DialogSaveDraftBinding>() {

    override fun onPrepare() {}

    override fun keepOnBackPress() = false

    override fun initViewModel() {}

    override fun updateViews() {}

    override fun observeData() {}

    override fun onViewReady() {}

    override fun bindListeners() {
        binding.llSaveDraft.setThrottledClickListener {
            notifyPositive()
        }
        binding.llDeleteDraft.setThrottledClickListener {
            dismissDialog()
        }
        binding.llCancelDraft.setThrottledClickListener {
            Log.i(simpleNameOf(this), "callOnNeutral")
            // This calls dismiss() directly rather than dismissDialog(), and onNeutral runs only
            // after that; when onNeutral is null, nothing more happens.
            dismiss()
            onNeutral?.invoke()
        }
    }

    override fun onDismiss() {}
}
