package app.event

/**
 * An event published on MpFlowBus.
 */
abstract class MpChatsPagingSource
