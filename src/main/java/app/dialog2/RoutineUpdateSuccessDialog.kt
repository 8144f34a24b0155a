/*
 * A non-cancelable notice dialog whose only action is the OK button, which reports a positive
 * result through notifyPositive; every other lifecycle hook is left empty.
 */
package app.dialog2

import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogRoutineUpdateInfoSuccessBinding
import app.extension.setThrottledClickListener

class RoutineUpdateSuccessDialog : BaseDialogScreen<DialogRoutineUpdateInfoSuccessBinding>() {

    init {
        isCancelable = false
    }

    override fun onPrepare() {}

    override fun initViewModel() {}

    override fun updateViews() {}

    override fun observeData() {}

    override fun onViewReady() {}

    override fun bindListeners() {
        binding.tvBtnOk.setThrottledClickListener { notifyPositive() }
    }

    override fun keepOnBackPress() = false

    override fun onDismiss() {}
}
