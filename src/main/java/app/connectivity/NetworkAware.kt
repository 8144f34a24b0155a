package app.connectivity

import app.extension.NetworkStatus

/**
 * Listener of GeneralFlowBus: the internet status, a chat opened or left, a refresh and a reset.
 * Every hook does nothing unless overridden.
 */
interface NetworkAware {
    fun onInternetStatusChanged(internetStatus: NetworkStatus) {}

    fun onChatSelected(chatId: String, userName: String) {}

    fun onChatUpdated(chatId: String, userName: String) {}

    fun onDataReady() {}

    fun onInitViews() {}
}
