/*
 * Custom view base that finds its enclosing app.ui BaseActivity and reads the app config from it
 * on first use. The init, data and chat hooks are sealed as empty finals, and subclasses must
 * supply a lifecycle observer.
 */
package app.base

import app.ui.BaseActivity
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import config.AppContext
import app.extension.findActivity
import app.extension.getAppConfig
import app.ui.BaseCustomView as UiBaseCustomView

abstract class BaseCustomView : UiBaseCustomView {
    /**
     * Needs an enclosing BaseActivity: the !! throws on first access if findActivity yields none
     * or another type.
     */
    private val appProvider by lazy { getAppConfig(getBaseActivity()!!) }

    fun getApp(): AppContext {
        return appProvider as AppContext
    }

    fun getBaseActivity(): BaseActivity<*>? {
        return findActivity() as? BaseActivity<*>
    }

    val baseActivity: BaseActivity<*>?
        @JvmName("baseActivityOrNull") get() = getBaseActivity()

    final override fun onInitViews() {

    }

    final override fun onDataReady() {

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The two-argument form delegates with defStyleAttr set to 0.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }

    abstract override val lifeCycleObserver: LifecycleObserver
}
