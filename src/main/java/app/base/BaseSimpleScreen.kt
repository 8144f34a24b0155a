/*
 * Seals the init, data and chat hooks of BaseActivity2 as empty finals and lazily reads the app
 * config from itself.
 */
package app.base

import app.extension.getAppConfig
import app.ui.BaseActivity2

abstract class BaseSimpleScreen : BaseActivity2() {
    private val app by lazy { getAppConfig(this) }

    final override fun onInitViews() {

    }

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }
}
