/*
 * Lets the user enter a recipient's name, phone, postcode and address, then either adds a new
 * receipt entry or updates an existing one through the shared ReceiptInfoViewModel. The caller
 * sets receiptInfo before the dialog shows: bindReceiptInfo then fills the fields and picks the
 * title and button text, and tvAdd uses it to choose between update and add. Results come back
 * through two flows collected in observeViewModel. Each flow drives the same loading dialog and
 * closes this dialog on success. receiptInfo is cleared on dismiss so the next showing starts in
 * add mode.
 */
package app.receipt

import app.extension.throttleClick
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.extension.hideKeyboard
import app.extension.showToast
import app.extension.simpleNameOf
import app.loading.LoadingDialog
import app.shop.viewmodel.ReceiptInfoViewModel
import app.ui.koin.KoinBaseFragment
import com.alsaria.shop.databinding.FragmentAddReceiptInfoBinding
import com.alsaria.shop.mvvm.model.data.AddNewReceiptInfoReqBody
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.obtefen.gale.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import repository.Result

class AddReceiptInfoDialog : KoinBaseFragment<FragmentAddReceiptInfoBinding>() {
    init {
        expandOnStart = true
        skipCollapsed = true
    }
    /**
     * Scoped to the host activity rather than this fragment, so the add and update flows outlive
     * this dialog.
     */
    val viewModel by sharedViewModel<ReceiptInfoViewModel>()
    /**
     * Assigned only in createLoadingDialog, which must run before either flow emits a non-null
     * value, or the first access throws.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Null means add mode. When non-null, its fields prefill the form and its addressId is the
     * target of an update.
     */
    var receiptInfo: ReceiptInfo? = null

    override fun shouldMatchParentHeight(): Boolean = true

    override fun bindClickListeners() {
        binding.tvCancel.throttleClick() {
            Log.i(simpleNameOf(this), "callOnNegative")
            dismiss()
        }

        binding.tvAdd.throttleClick() {
            baseActivity?.hideKeyboard()
            with(binding) {
                val receiver = etReceiver.text.toString().trim()
                val receiptPhone = etPhone.text.toString().trim()
                val postCode = etPostCode.text.toString().trim()
                val receiptAddress = etAddress.text.toString().trim()

                // All four fields must be non-empty, or a toast is shown and nothing is sent.
                if (etReceiver.text.isNotEmpty() && etPhone.text.isNotEmpty() && etPostCode.text.isNotEmpty() && etAddress.text.isNotEmpty()) {
                    val addReqBody = AddNewReceiptInfoReqBody(receiver, receiptPhone, postCode, receiptAddress)
                    // An existing entry with a null addressId is also treated as new and goes
                    // through addReceiptInfo.
                    val addressId = receiptInfo?.addressId
                    if (addressId == null) viewModel.addReceiptInfo(addReqBody) else viewModel.updateReceiptInfo(addressId, addReqBody)
                } else {
                    baseActivity!!.showToast(message = baseActivity!!.getString(R.string.receipt_info_error_invalid_recipt_info))
                }
            }
        }
    }

    override fun onDismiss() {
        // Without this reset, an edited entry would stay set and a later showing would reopen in
        // edit mode.
        receiptInfo = null
    }

    override fun createLoadingDialog() {
        // Shows the loading dialog right away through the activity's fragment manager. Loading
        // results call showDialog on it again, while results that end a request dismiss it.
        loadingDialog = LoadingDialog().apply {
            show(this@AddReceiptInfoDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeViewModel() {
        viewModel.addReceiptInfo.onEach {
            // null is the flow's idle value and is ignored. Loading, Success and Failure follow
            // one request through its lifecycle.
            when (it) {
                null -> Unit
                is Result.Loading -> loadingDialog.showDialog()
                is Result.Success -> {
                    loadingDialog.dismiss()
                    // Uses the state-loss variant because the result may arrive after the activity
                    // has saved its state, since collection runs in the activity's scope.
                    dismissAllowingStateLoss()
                }
                is Result.Failure -> {
                    baseActivity!!.showToast(message = it.message)
                    loadingDialog.dismiss()
                }
            }
        }.launchIn(activityLifecycleOwner.lifecycleScope)

        // Handled exactly like the add flow, so edits and additions give the same feedback.
        viewModel.updateReceiptInfo.onEach {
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

    override fun bindData() {

    }

    override fun bindReceiptInfo() {
        // Title and button text switch between edit and add wording based on whether an entry was
        // supplied.
        receiptInfo?.let {
            binding.tvTitle.text = baseActivity!!.getString(R.string.receipt_info_edit_info_title)
            binding.tvAdd.text = baseActivity!!.getString(R.string.common_ok)
        } ?: run {
            binding.tvTitle.text = baseActivity!!.getString(R.string.receipt_info_add_new_info_title)
            binding.tvAdd.text = baseActivity!!.getString(R.string.receipt_info_add_new_info)
        }

        // With no entry, each field gets null text and is therefore empty.
        binding.etReceiver.setText(receiptInfo?.name)
        binding.etPhone.setText(receiptInfo?.phone)
        binding.etPostCode.setText(receiptInfo?.postcode)
        binding.etAddress.setText(receiptInfo?.address)
    }

    companion object {
        private const val requestCode = 0
    }
}
