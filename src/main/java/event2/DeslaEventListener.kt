package event2

import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * Receives the dating events DeslaFlowBus delivers while the listener's lifecycle is active.
 */
interface DeslaEventListener {

    // A liked user liked back
    fun onUserUpdated(user: DatingUser)

    // A new message arrived in a chat
    fun onChatUpdated(chatId: String, userName: String)

    fun onMessageReceived(chatId: String, userName: String) {}

    // The other user read a chat
    fun onChatUpdated2(chatId: String, userName: String) {}

    // The dating account was logged out; listeners that hold no dating state ignore it
    fun onLogout() {}
}
