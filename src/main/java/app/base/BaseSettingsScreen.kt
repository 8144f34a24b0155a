/*
 * Binding fragment base that keeps onInitViews and onChatUpdated open for subclasses while sealing
 * the data and selection hooks as empty finals.
 */
package app.base

import app.ui.BaseActivity
import androidx.viewbinding.ViewBinding
import app.extension.getAppConfig
import app.ui.ViewBindingFragment

abstract class BaseSettingsScreen<VB : ViewBinding> : ViewBindingFragment<VB>() {
    /**
     * Reading this throws if the host is not a BaseActivity.
     */
    private val app by lazy { getAppConfig(getBaseActivity()!!) }

    override fun onInitViews() {

    }
    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    override fun onChatUpdated(chatId: String, userName: String) {

    }

    fun getBaseActivity(): BaseActivity<*>? {
        return activity as? BaseActivity<*>
    }
}
