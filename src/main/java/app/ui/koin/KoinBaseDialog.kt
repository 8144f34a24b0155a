/*
 * Splits the base dialog screen's lifecycle stages into finer open hooks, each run in a fixed
 * order, so a subclass overrides only the steps it needs. onPrepare, updateViews, bindListeners
 * and observeData each call their hooks in sequence. onStart then applies the outside-touch rule
 * and, when asked, a full-screen window size. The resume, pause and view-destroy callbacks forward
 * to matching hooks. Koin is resolved through KoinAppHolder instead of the default global context.
 */
package app.ui.koin

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity
import app.base.BaseDialogScreen
import app.di4.KoinAppHolder
import config.AppContext
import org.koin.core.Koin

abstract class KoinBaseDialog<VB : ViewBinding> : BaseDialogScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }

    /**
     * The activity showing this dialog.
     */
    val parentHost: BaseActivity<*>?
        get() = baseActivity

    /**
     * The app this dialog runs in, read on first use.
     */
    @get:JvmName("appLazy")
    val app: Lazy<AppContext> = lazy { getApp() }

    /** Loads the drawable [resId] into this image view with the host screen's image loader. */
    fun ImageView.loadImage(resId: Int) {
        // Does nothing when there is no host activity or it has no service, so an image set before
        // attachment stays empty.
        parentHost?.getService()?.loadResource(imageResourceId = resId, imageView = this)
    }

    open fun shouldMatchParentHeight(): Boolean = false

    open fun isOutsideTouchable(): Boolean = true

    open fun isCancelableOnTouchOutside(): Boolean = true

    /**
     * Builds the dialog's parts when it is created.
     */
    open fun initComponents() {}

    open fun initDialogState() {}

    /**
     * Fill the views once they exist: bindViews, then bindData and bindReceiptInfo.
     */
    open fun bindViews() {}

    open fun bindData() {}

    open fun bindReceiptInfo() {}

    open fun setupListeners() {}

    open fun bindClickListeners() {}

    open fun resolveButtonStyles() {}

    open fun createLoadingDialog() {}

    open fun observeViewModel() {}

    open fun onResumeHook() {}

    open fun onPauseHook() {}

    open fun releaseResources() {}

    final override fun onPrepare() {
        initComponents()
        // Runs after initComponents, so the state setup can use the parts built there.
        initDialogState()
    }

    final override fun updateViews() {
        bindViews()
        bindData()
        bindReceiptInfo()
    }

    final override fun bindListeners() {
        setupListeners()
        bindClickListeners()
        resolveButtonStyles()
    }

    final override fun observeData() {
        createLoadingDialog()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Both flags must be true to cancel on an outside touch: isOutsideTouchable true with
        // isCancelableOnTouchOutside false leaves the dialog open.
        dialog?.setCanceledOnTouchOutside(isOutsideTouchable() && isCancelableOnTouchOutside())
        if (shouldMatchParentHeight()) {
            // Applied after super.onStart, on each start, so the window fills the screen in both
            // directions every time the dialog returns.
            dialog?.window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    override fun onPause() {
        // The hook runs before the base pause work, mirroring onResume, where it runs after.
        onPauseHook()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the subclass's resources before the base tears the view down, so they can still
        // reach the views.
        releaseResources()
        super.onDestroyView()
    }
}
