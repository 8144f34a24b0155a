package deeplink.flow

/**
 * What the deep-link flow publishes on [DeepLinkFlowBus]. Close: the link has been handed on (or
 * dropped), so the screen waiting for it may finish.
 */
sealed class DeepLinkEvent {
    data object Close : DeepLinkEvent()
}
