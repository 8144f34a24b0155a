package chatevent

/**
 * Receives the chat events ChatBus delivers while the listener's lifecycle is active.
 */
interface ChatListener {

    // Something asked the main screen to switch to the chat section
    fun onNavigateToChat()
}
