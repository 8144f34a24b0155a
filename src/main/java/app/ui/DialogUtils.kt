package app.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.connectivity.NetworkAware
import app.extension.ClickStreamType
import app.extension.observeClicks
import app.image.ImageLoader
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent

/**
 * Base of the app's dialogs. The binding is inflated from the ViewBinding type argument given
 * in the class hierarchy. A dialog is given its FragmentManager with [setFragmentManager] and
 * then shown with [showDialog]; the hooks run in the order onPrepare (in onCreate), initViewModel,
 * bindListeners, updateViews, observeData, onViewReady (in onViewCreated), so the views' state
 * set in updateViews (a button left unclickable) stands over the listeners. initViewModel and
 * observeData run on the first show only: the dialogs observe with the activity as owner, so
 * their observers outlive the dialog's view and a reopened dialog keeps them; a dialog whose view
 * model lives in its own store, which each dismissal clears, sets [viewModelPerShow] to run them
 * on each show. A dialog dismissed before it has attached is still taken away. isCancelableOnBack
 * (false, or keepOnBackPress true) makes the dialog non-cancelable; isDismissOnTouchOutside false
 * keeps it up on a tap outside it; dialogStyle Bottom sets the window to the bottom of the screen.
 */
abstract class DialogUtils<VB : ViewBinding> : DialogFragment(), NetworkAware, KoinComponent {

    enum class DialogStyle {
        Center,
        Bottom
    }

    companion object {
        /** Runs [action] for the first click of each 500 ms window on [view]. */
        @JvmStatic
        fun setClickAction(dialog: DialogUtils<*>, view: View, action: () -> Unit) {
            dialog.setClickListener(view, action)
        }

        @JvmStatic
        fun setSafeClickListener(dialog: DialogUtils<*>, view: View, action: () -> Unit) {
            dialog.setClickListener(view, action)
        }

        @JvmStatic
        fun loadImage(dialog: DialogUtils<*>, imageView: ImageView, url: String?) {
            dialog.imageLoader.loadUrlSimple(imageView, url)
        }
    }

    private var _binding: VB? = null

    /** Set from onCreateView until onDestroyView; reading it outside that throws. */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding read outside the dialog's view")

    fun requireBinding(): VB = binding

    /** The host activity, or null when it is not an app BaseActivity. */
    val baseActivity: app.ui.BaseActivity<*>?
        @JvmName("baseActivityOrNull") get() = activity as? app.ui.BaseActivity<*>

    private var dialogFragmentManager: FragmentManager? = null

    /** True once initViewModel and observeData have run for this dialog. */
    private var viewModelObserved = false

    /** True from showDialog until the dialog is dismissed, whether it has attached yet or not. */
    private var shown = false

    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
    var onNeutral: (() -> Unit)? = null

    /** Runs after onDismiss each time the dialog is dismissed. */
    var dismissCallback: (() -> Unit)? = null

    /** Runs each time the dialog's view is set up and shown. */
    var showCallback: (() -> Unit)? = null

    private val imageLoader by lazy { ImageLoader(Glide.with(this), requireActivity()) }

    /** True lets the dialog fill the screen; otherwise it takes the width and height hints. */
    open val isFullScreen: Boolean
        get() = false

    /** True where the dialog's view model lives in the dialog's own store: it is set up on each show. */
    open val viewModelPerShow: Boolean
        get() = false

    /** Width of the window when not full screen; null wraps the content. */
    open fun getWidthHint(): Int? = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Height of the window when not full screen; null wraps the content. */
    open fun getHeightHint(): Int? = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Where the window sits: Center, or Bottom of the screen. */
    open fun dialogStyle(): DialogStyle = DialogStyle.Center

    /** False makes the dialog non-cancelable (back and outside touches don't dismiss it). */
    open fun isCancelableOnBack(): Boolean = true

    /** False keeps the dialog up on a tap outside it; the back press still closes it. */
    open fun isDismissOnTouchOutside(): Boolean = true

    /** True keeps the dialog on a back press, the same as isCancelableOnBack false. */
    open fun keepOnBackPress(): Boolean = false

    /** Radius, in pixels, the dialog's content is clipped to. */
    open fun getCornerRadius(): Float = 0f

    open fun onPrepare() {}

    open fun initViewModel() {}

    open fun updateViews() {}

    open fun bindListeners() {}

    open fun observeData() {}

    open fun onViewReady() {}

    /** Called each time the dialog is dismissed. */
    abstract fun onDismiss()

    fun setFragmentManager(fm: FragmentManager) {
        dialogFragmentManager = fm
    }

    /** Keeps [fm] for showDialog; every screen calls this when it creates the dialog. */
    fun show(fm: FragmentManager) {
        setFragmentManager(fm)
    }

    /** Shows the dialog on its FragmentManager unless it is already added or state is saved. */
    fun showDialog() {
        val fm = dialogFragmentManager ?: return
        if (shown || isAdded || fm.isStateSaved) return
        shown = true
        show(fm, javaClass.simpleName)
    }

    /** Also takes away a dialog that showDialog has asked for and that has not attached yet. */
    open fun dismissDialog() {
        if (!isAdded && !shown) return
        shown = false
        dismissAllowingStateLoss()
    }

    /** Dismisses the dialog, then runs the positive callback. */
    fun notifyPositive() {
        dismissDialog()
        onPositive?.invoke()
    }

    /** Dismisses the dialog, then runs the negative callback. */
    fun cancelDialog() {
        dismissDialog()
        onNegative?.invoke()
    }

    /** Loads [url] into this image view with the dialog's image loader. */
    fun ImageView.loadImage(url: String?) {
        imageLoader.loadUrlSimple(this, url)
    }

    /** Runs [action] for the first click of each 500 ms window on [view]. */
    fun setClickListener(view: View, action: () -> Unit) {
        view.observeClicks(viewLifecycleOwner, 500L, ClickStreamType.ThrottleFirst, false, action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isCancelableOnBack() || keepOnBackPress()) isCancelable = false
        onPrepare()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingClass = findViewBindingClass<VB>()
        _binding = bindingClass
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radius = getCornerRadius()
        if (radius > 0f) {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            view.clipToOutline = true
        }
        if (!viewModelObserved || viewModelPerShow) initViewModel()
        bindListeners()
        updateViews()
        if (!viewModelObserved || viewModelPerShow) observeData()
        viewModelObserved = true
        onViewReady()
        showCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        if (!isDismissOnTouchOutside()) dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (isFullScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                window.setLayout(
                    getWidthHint() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    getHeightHint() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            if (dialogStyle() == DialogStyle.Bottom) window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
        onDismiss()
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
