/*
 * Collects an email address and submits a gift order through the shared OrderViewModel, with the
 * address passed as the order's remark. The dialog closes only when submitFlow reports success.
 * Failures show a toast and leave the dialog open for another try.
 */
package app.receipt

import app.extension.throttleClick
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.extension.hideKeyboard
import app.extension.isEmail
import app.extension.showToast
import app.extension.simpleNameOf
import app.loading.LoadingDialog
import app.shop.viewmodel.OrderViewModel
import app.ui.koin.KoinBaseFragment
import com.alsaria.shop.databinding.DialogAddDigitalReceiptInfoBinding
import com.obtefen.gale.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import repository.Result

class DigitalReceiptInfoDialog : KoinBaseFragment<DialogAddDigitalReceiptInfoBinding>() {

    init {
        expandOnStart = true
        skipCollapsed = true
    }

    /**
     * Shared with the activity, so the order data already in the view model is what gets
     * submitted.
     */
    private val viewModel by sharedViewModel<OrderViewModel>()
    private lateinit var loadingDialog: LoadingDialog

    override fun shouldMatchParentHeight(): Boolean = true

    override fun bindData() {

    }

    override fun bindClickListeners() {
        binding.tvCancel.throttleClick() {
            Log.i(simpleNameOf(this), "callOnNegative")
            dismiss()
        }

        binding.tvAdd.throttleClick() {
            baseActivity?.hideKeyboard()

            val mail = binding.etEmail.text.toString().trim()
            // Validation runs on the untrimmed text, while the trimmed value is the one stored.
            if (!binding.etEmail.text.toString().isEmail()) {
                baseActivity!!.showToast(message = baseActivity!!.getString(R.string.receipt_info_error_invalid_email))
            } else {
                // The remark is set before submitGiftOrder2 is called.
                viewModel.remark = mail
                viewModel.submitGiftOrder2()
            }
        }
    }

    override fun onDismiss() {

    }

    override fun createLoadingDialog() {
        // Must run before submitFlow emits, because observeViewModel uses this lateinit dialog.
        loadingDialog = LoadingDialog().apply {
            show(this@DigitalReceiptInfoDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeViewModel() {
        // A null value means nothing has been submitted yet. Failure leaves the form open so the
        // email can be corrected.
        viewModel.submitFlow.onEach {
            when (it) {
                null -> Unit
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success -> {
                    loadingDialog.dismiss()
                    dismissAllowingStateLoss()
                }
                is Result.Failure -> {
                    baseActivity!!.showToast(message = it.message)
                    loadingDialog.dismiss()
                }
            }
        }.launchIn(activityLifecycleOwner.lifecycleScope)
    }

    override fun bindReceiptInfo() {

    }

    companion object {
        private const val requestCode = 0
    }
}
