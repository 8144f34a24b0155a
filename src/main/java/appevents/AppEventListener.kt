package appevents

import app.extension.NetworkStatus

/**
 * Application-wide events handed to the Application by AppLifecycle.
 */
interface AppEventListener {
    fun onNewMessage(chatId: String, userName: String)
    fun onChatRead(chatId: String, userName: String)
    fun onResume()
    fun onForeground()
    fun onBackground()
    fun onNetworkStatusChanged(internetStatus: NetworkStatus)
}
