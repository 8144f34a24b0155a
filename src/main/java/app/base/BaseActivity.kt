/*
 * Adapts the app.ui activity base: it lazily fetches the app config, builds a Router bound to this
 * activity on first use, and leaves the view and chat hooks empty, sealing the first two with
 * final.
 */
package app.base

import androidx.viewbinding.ViewBinding
import app.connectivity.ConnectivityEvents
import app.connectivity.GeneralFlowBus
import config.AppContext
import app.extension.finishWithRightSlide
import app.extension.getAppConfig
import app.navigation.Router
import app.ui.BaseActivity as UiBaseActivity

abstract class BaseActivity<VB : ViewBinding> : UiBaseActivity<VB>() {

    private val appProvider by lazy {
        getAppConfig(this)
    }

    fun getApp(): AppContext {
        return appProvider as AppContext
    }

    final override fun onInitViews() {

    }

    final override fun onDataReady() {

    }

    override fun handleBack(): Boolean {
        // Only a task-root activity publishes NO_NETWORK first; returning true marks the back
        // press as handled.
        if (isTaskRoot) {
            GeneralFlowBus.publish(ConnectivityEvents.NO_NETWORK)
        }
        finishWithRightSlide()
        return true
    }

    val router : Router by lazy {
        Router().also { router ->
            router.activity = this
        }
    }

    override fun onChatSelected(chatId: String, userName: String) {

    }

    override fun onChatUpdated(chatId: String, userName: String) {

    }
}
