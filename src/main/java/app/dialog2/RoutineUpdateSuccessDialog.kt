package app.dialog2

import app.base.BaseDialogScreen
import com.alsaria.social.databinding.DialogRoutineUpdateInfoSuccessBinding

class RoutineUpdateSuccessDialog : BaseDialogScreen<DialogRoutineUpdateInfoSuccessBinding>() {

    init {
        // Back presses and outside taps cannot close this dialog, so tvBtnOk is its only exit.
        isCancelable = false
    }

    override fun initDefaults() {}

    override fun initAdapters() {}

    override fun bindViews() {}

    override fun observeData() {}

    override fun refreshData() {}

    override fun bindListeners() {
        binding.tvBtnOk.setThrottledClickListener { notifyPositive() }
    }

    override fun keepOnBackPress() = false

    override fun onDismiss() {}
}
