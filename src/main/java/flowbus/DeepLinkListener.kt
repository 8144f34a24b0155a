package flowbus

/**
 * Receiver of DeepLinkFlowBus: told when the deep-link flow is done with the screen waiting for it.
 */
interface DeepLinkListener {
    fun onFinishEvent()
}
