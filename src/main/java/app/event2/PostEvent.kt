package app.event2

/**
 * Emitted on CoreActivityFlowBus.eventFlow to close every subscribed activity.
 */
class PostEvent
