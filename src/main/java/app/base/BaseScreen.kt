/*
 * Bottom-sheet dialog base that seals its init, data and chat hooks as empty finals and can look
 * up its host as an app.ui BaseActivity.
 */
package app.base

import app.ui.BaseActivity
import androidx.viewbinding.ViewBinding
import app.extension.getAppConfig
import app.ui.BaseBottomSheetDialog

abstract class BaseScreen<VB : ViewBinding> : BaseBottomSheetDialog<VB>() {
    fun getBaseActivity(): BaseActivity<*>? {
        return activity as? BaseActivity<*>
    }

    /**
     * Throws on first access without such a host.
     */
    private val app by lazy { getAppConfig(getBaseActivity()!!) }

    final override fun onInitViews() {

    }

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }
}
