/*
 * Shows the user's saved receipt entries in a one-column list, keeps one of them selected, and
 * submits a gift order with that selection. initData fetches the list through
 * receiptInfoViewModel, and the list observer fills the adapter and selects the first entry in
 * selectionViewModel, which the adapter also holds. Add, edit and delete go through sub-dialogs
 * whose callbacks fetch the list again. The lateinit fields are assigned in initDialogs and read
 * by the other setup methods, so initDialogs must run before them.
 */
package app.receipt

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.extension.showToast
import app.extension.useGridLayoutManager
import app.loading.LoadingDialog
import app.shop.viewmodel.OrderViewModel
import app.shop.viewmodel.ReceiptInfoViewModel
import app.ui.koin.KoinBaseFragment
import com.alsaria.shop.databinding.FragmentMyReceiptInfoBinding
import com.alsaria.shop.mvvm.model.data.ReceiptInfo
import com.obtefen.gale.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.ReceiptInfoDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import shop.adapter.ReceiptInfoAdapter
import app.extension.setThrottledClickListener

class ReceiptInfoDialog :
    KoinBaseFragment<FragmentMyReceiptInfoBinding>(),
    ReceiptInfoDialogListener {

    // Both view models are scoped to the store owner supplied by the base class
    private val receiptInfoViewModel: ReceiptInfoViewModel by viewModel(ownerProducer = { viewModelStoreOwner })
    /**
     * Holds the current selection that the adapter and the confirm button read, and exposes
     * submitFlow for the order result.
     */
    private val selectionViewModel: OrderViewModel by viewModel(ownerProducer = { viewModelStoreOwner })
    /**
     * Reading any of these before initDialogs throws UninitializedPropertyAccessException.
     */
    lateinit var receiptInfoAdapter: ReceiptInfoAdapter
    lateinit var addReceiptInfoDialog: AddReceiptInfoDialog
    lateinit var loadingDialog: LoadingDialog
    lateinit var receiptInfoActionDialog: ReceiptInfoActionDialog

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    /**
     * Shared by initData, the add dialog's positive callback and a successful delete, so each one
     * ends in the same list reload.
     */
    private fun fetchReceiptInfos() {
        receiptInfoViewModel.getReceiptInfoList()
    }

    override fun setupViews() {
        binding.rvReceiptInfo.useGridLayoutManager(1)
        binding.rvReceiptInfo.adapter = receiptInfoAdapter
        // The `!!` throws if hostActivity is null; if getService returns null, no loading
        // animation is started.
        hostActivity!!.getService()?.showLoading(binding.ivLoading)
    }

    override fun bindListeners() {

        binding.llCreateNewReceiptInfo.setThrottledClickListener {
            addReceiptInfoDialog.show()
        }

        binding.tvConfirm.setThrottledClickListener {
            // This is null when the loaded list was empty, because the success branch below
            // selects firstOrNull.
            val receiptInfo = selectionViewModel.receiptInfo
            if (receiptInfo == null) {
                baseActivity!!.showToast(baseActivity!!.getString(R.string.order_error_invalid_receipt))
            } else {
                selectionViewModel.submitGiftOrder()
            }
        }

        // Editing reuses the add dialog by setting its receiptInfo before it is shown.
        receiptInfoActionDialog.onEditListener = {
            addReceiptInfoDialog.receiptInfo = it
            addReceiptInfoDialog.show()
        }

        receiptInfoActionDialog.onDeleteListener = {
            receiptInfoViewModel.deleteReceiptInfo(it.addressId)
        }

        addReceiptInfoDialog.positiveCallback = {
            fetchReceiptInfos()
        }
    }

    override fun initDialogs() {
        receiptInfoAdapter = ReceiptInfoAdapter(selectionViewModel, this)
        // All three dialogs use the activity's supportFragmentManager, and the `!!` throws if
        // baseActivity is null at this point.
        addReceiptInfoDialog = AddReceiptInfoDialog().apply { setFragmentManager(this@ReceiptInfoDialog.baseActivity!!.supportFragmentManager) }
        loadingDialog = LoadingDialog().apply { setFragmentManager(this@ReceiptInfoDialog.baseActivity!!.supportFragmentManager) }
        receiptInfoActionDialog = ReceiptInfoActionDialog().apply { setFragmentManager(this@ReceiptInfoDialog.baseActivity!!.supportFragmentManager) }
    }

    override fun initViewModelObserver() {
        receiptInfoViewModel.receiptInfoList
            .onEach { state ->
                when (state) {
                    // A null state is the flow's idle value and changes nothing on screen.
                    null -> Unit
                    is Result.Loading -> {
                        binding.rvReceiptInfo.isVisible = false
                        binding.llLoading.isVisible = true
                    }

                    is Result.Success -> {
                        binding.llLoading.isVisible = false
                        binding.rvReceiptInfo.isVisible = true
                        val data = state.data
                        // Every reload replaces the current selection: a list [A, B] selects A,
                        // and an empty list selects null, so confirm then shows the
                        // invalid-receipt toast.
                        selectionViewModel.receiptInfo = data.firstOrNull()
                        receiptInfoAdapter.submitList(data)
                        // Redraws every row so each one reflects the selection set above, even
                        // when the submitted items are unchanged.
                        receiptInfoAdapter.notifyDataSetChanged()
                        binding.rvReceiptInfo.post(ScrollToTopRunnable(this))
                    }

                    is Result.Failure -> {
                        binding.llLoading.isVisible = false
                        binding.rvReceiptInfo.isVisible = true
                        // On failure the list shown before the reload stays visible.
                        baseActivity!!.showToast(state.message)
                    }
                }
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        receiptInfoViewModel.deleteReceiptInfoState
            .onEach { state ->
                when (state) {
                    // Only a successful delete changes anything, and it reloads the list; loading
                    // and failure produce no feedback.
                    null -> Unit
                    is Result.Loading -> Unit
                    is Result.Success -> fetchReceiptInfos()
                    is Result.Failure -> Unit
                }
            }
            .launchIn(lifecycleOwner.lifecycleScope)

        selectionViewModel.submitFlow
            .onEach { state ->
                when (state) {
                    null -> Unit
                    is Result.Loading -> {
                        loadingDialog.showDialog()
                    }

                    is Result.Success -> {
                        loadingDialog.dismissDialog()
                        // The loading dialog is closed first, and then this dialog.
                        dismissDialog()
                    }

                    is Result.Failure -> {
                        loadingDialog.dismissDialog()
                        baseActivity!!.showToast(state.message)
                    }
                }
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun initData() {
        fetchReceiptInfos()
    }

    override fun onDismiss() {
    }

    /**
     * Called through the listener passed to the adapter; it stores the chosen entry and redraws
     * all rows against the new selection.
     */
    override fun onReceiptInfoChanged(receiptInfo: ReceiptInfo) {
        selectionViewModel.receiptInfo = receiptInfo
        receiptInfoAdapter.notifyDataSetChanged()
    }

    /**
     * The action dialog's edit and delete callbacks were set in bindListeners, so they act on the
     * entry passed here.
     */
    override fun showActionDialog(receiptInfo: ReceiptInfo) {
        receiptInfoActionDialog.receiptInfo = receiptInfo
        receiptInfoActionDialog.showDialog()
    }

}
