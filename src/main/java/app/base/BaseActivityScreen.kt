/*
 * Compose fragment base that seals its view, data and chat hooks as empty finals.
 */
package app.base

import app.extension.getAppConfig
import app.ui.BaseComposeFragment

abstract class BaseActivityScreen : BaseComposeFragment() {

    /**
     * Throws NullPointerException on first access if the host activity is not a BaseActivity.
     */
    private val app by lazy { getAppConfig((activity as? BaseActivity<*>)!!) }

    final override fun onInitViews() {

    }

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }
}
