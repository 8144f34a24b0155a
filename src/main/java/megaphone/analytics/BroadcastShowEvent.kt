/*
 * Records that a broadcast was shown to a user, with its message ID, user ID and a fixed service
 * value.
 */
package megaphone.analytics

class BroadcastShowEvent(
    broadcastMessageId: String,
    userId: String,
) : BroadcastEvent(
    eventName = BroadcastEventName.show,
    params = linkedMapOf<String, Any>(
        "broadcast_message_id" to broadcastMessageId,
        "user_id" to userId,
        "service" to "megaphone",
    ),
)
