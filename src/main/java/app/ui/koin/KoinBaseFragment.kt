package app.ui.koin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity
import app.base.BaseScreen
import app.di4.KoinAppHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.Koin

abstract class KoinBaseFragment<VB : ViewBinding> : BaseScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }

    /**
     * Runs after the sheet is dismissed, like dismissCallback.
     */
    var positiveCallback: (() -> Unit)?
        get() = dismissCallback
        set(value) {
            dismissCallback = value
        }

    val hostActivity: BaseActivity<*>?
        get() = baseActivity

    /**
     * The host activity: view models shared with it live in its store, and collections tied to it
     * outlive this sheet.
     */
    val viewModelStoreOwner: ViewModelStoreOwner
        get() = requireActivity()

    val activityLifecycleOwner: LifecycleOwner
        get() = requireActivity()

    /**
     * The lifecycle of this sheet's views.
     */
    val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    fun show() {
        showDialog()
    }

    open fun initDialogs() {}

    open fun createLoadingDialog() {}

    open fun bindListeners() {}

    open fun bindClickListeners() {}

    open fun observeViewModel() {}

    open fun initViewModelObserver() {}

    open fun bindData() {}

    open fun bindReceiptInfo() {}

    open fun initData() {}

    /**
     * initDialogs, createLoadingDialog and observeViewModel run on the first show only, as the
     * base's initViewModel and observeState do: the observers collect with the activity as owner,
     * so they outlive the sheet's view, and a reopened sheet keeps them and its dialogs (a new set
     * would replay the activity-scoped state's last result to a loading dialog never shown).
     * initViewModelObserver, which collects with the view as owner, runs for each view.
     */
    final override fun initViewModel() {
        initDialogs()
        createLoadingDialog()
    }

    final override fun bindClicks() {
        bindListeners()
        bindClickListeners()
    }

    final override fun observeState() {
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }

    final override fun onShown() {
        if (expandOnStart) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = this@KoinBaseFragment.skipCollapsed
            }
        }
        bindData()
        bindReceiptInfo()
        initData()
    }
}
