package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.connectivity.NetworkAware
import app.extension.ClickStreamType
import app.extension.observeClicks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent

/**
 * Base of the app's bottom sheets. The binding is inflated from the ViewBinding type argument
 * given in the class hierarchy. The hooks run in the order initViewModel,
 * setupViews, bindClicks, observeState (in onViewCreated, once the binding exists) and onShown (once the sheet shows);
 * onDismiss, then dismissCallback, run on each dismiss. initViewModel and observeState run on the
 * first show only: the sheets observe with the activity as owner, so a reopened sheet keeps its
 * observers, and a new set would be handed what an earlier show received.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment(), NetworkAware,
    KoinComponent {

    private var _binding: VB? = null

    /**
     * Set in onCreateView; once the view is destroyed it keeps that view's binding, so an observer of a
     * sheet not showing writes to views no longer shown. Reading it before the first view throws.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding read before the sheet's first view")

    fun requireBinding(): VB = binding

    /** The host activity, or null when it is not an app BaseActivity. */
    val baseActivity: app.ui.BaseActivity<*>?
        @JvmName("baseActivityOrNull") get() = activity as? app.ui.BaseActivity<*>

    private var sheetFragmentManager: FragmentManager? = null

    /** True once initViewModel and observeState have run for this sheet. */
    private var stateObserved = false

    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null

    /** Runs after onDismiss each time the sheet is dismissed. */
    var dismissCallback: (() -> Unit)? = null

    /**
     * When set, the sheet opens expanded, and skipCollapsed skips its collapsed state on the way
     * down.
     */
    var expandOnStart: Boolean = false
    var skipCollapsed: Boolean = false

    /** Whether a tap outside the sheet cancels it; applied when the sheet starts. */
    var canceledOnTouchOutside: Boolean = true

    /** True stretches the sheet to the full height and opens it expanded. */
    abstract fun shouldMatchParentHeight(): Boolean

    open fun initViewModel() {}

    open fun setupViews() {}

    open fun bindClicks() {}

    open fun observeState() {}

    open fun onShown() {}

    /** Called each time the sheet is dismissed. */
    abstract fun onDismiss()

    fun setFragmentManager(fm: FragmentManager) {
        sheetFragmentManager = fm
    }

    fun show(fm: FragmentManager) {
        setFragmentManager(fm)
        showDialog()
    }

    /** Shows the sheet on its FragmentManager unless it is already added or state is saved. */
    fun showDialog() {
        val fm = sheetFragmentManager ?: return
        if (isAdded || fm.isStateSaved) return
        show(fm, javaClass.simpleName)
    }

    open fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Dismisses the sheet, then runs the positive callback. */
    fun notifyPositive() {
        dismissDialog()
        onPositive?.invoke()
    }

    /** Dismisses the sheet, then runs the negative callback. */
    fun notifyNegative() {
        dismissDialog()
        onNegative?.invoke()
    }

    /** Runs [action] for the first click of each 500 ms window on [view]. */
    fun setClickListener(view: View, action: () -> Unit) {
        view.observeClicks(viewLifecycleOwner, 500L, ClickStreamType.ThrottleFirst, false, action)
    }

    fun setClickListener(view: View, vibrate: Boolean, action: () -> Unit) {
        view.observeClicks(viewLifecycleOwner, 500L, ClickStreamType.ThrottleFirst, vibrate, action)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = findViewBindingClass<VB>()
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!stateObserved) initViewModel()
        setupViews()
        bindClicks()
        if (!stateObserved) observeState()
        stateObserved = true
        dialog?.setOnShowListener(DialogShowListener(this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (expandOnStart) {
            (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = skipCollapsed
            }
        }
        if (shouldMatchParentHeight()) {
            (dialog as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { sheet ->
                    sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogDismissListener(this).onDismiss(dialog)
    }
}
