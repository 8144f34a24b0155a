package app.base

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import app.extension.findActivity
import app.ui.BaseLayoutView

/**
 * Subclasses must supply layoutHeight, layoutWidth and lifeCycleObserver. The lifecycle hooks
 * below are final no-ops.
 */
abstract class BaseBindingView<VB: ViewBinding> : BaseLayoutView<VB> {
    abstract override fun getLayoutHeight(): Int

    abstract override fun getLayoutWidth(): Int

    abstract override fun getLifeCycleObserver(): LifecycleObserver?

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }

    final override fun onInitViews() {

    }

    /**
     * Returns null when the enclosing activity is not a BaseActivity.
     */
    fun getBaseActivity(): BaseActivity<*>? {
        return findActivity() as? BaseActivity<*>
    }

    val baseActivity: BaseActivity<*>?
        @JvmName("baseActivityOrNull") get() = getBaseActivity()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
    )
}
