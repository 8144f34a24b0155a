/*
 * Records a user's click on a broadcast, with message, user, URL, a fixed service value and the
 * click kind.
 */
package megaphone.analytics

class BroadcastInteractionEvent(
    broadcastMessageId: String,
    userId: String,
    url: String,
    action: BroadcastAction,
) : BroadcastEvent(
    eventName = BroadcastEventName.interaction,
    params = linkedMapOf<String, Any>(
        "broadcast_message_id" to broadcastMessageId,
        "user_id" to userId,
        "service" to "megaphone",
        "action" to action.actionName,
        "url" to url,
    ),
) {
    /**
     * Closed set of click kinds; actionName is the value sent as the action parameter.
     */
    sealed class BroadcastAction(val actionName: String) {
        data object ClickUrl : BroadcastAction("click_url")
        data object ClickPicture : BroadcastAction("click_picture")
    }
}
