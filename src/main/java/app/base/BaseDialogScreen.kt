/*
 * Dialog base over DialogUtils that fixes a 15f corner radius, seals the init, data and chat hooks
 * as empty finals, and reads the app config lazily from the host activity.
 */
package app.base

import app.ui.BaseActivity
import androidx.viewbinding.ViewBinding
import config.AppContext
import app.extension.getAppConfig
import app.ui.DialogUtils

abstract class BaseDialogScreen<VB : ViewBinding> : DialogUtils<VB>()  {
    fun getBaseActivity(): BaseActivity<*>? {
        return activity as? BaseActivity<*>
    }

    final override fun onInitViews() {

    }

    final override fun getCornerRadius(): Float {
        return 15f
    }

    /**
     * The host must be a BaseActivity; otherwise the !! throws when getApp is first called.
     */
    private val appProvider by lazy { getAppConfig(getBaseActivity()!!) }

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }

    /** The dialogs' click form: runs [action] for the first click of each 500 ms window. */
    fun android.view.View.setOnClick(action: () -> Unit) = setClickListener(this, action)

    fun getApp(): AppContext {
        return appProvider as AppContext
    }
}
