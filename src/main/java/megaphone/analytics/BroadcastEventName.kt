/*
 * Broadcast analytics event names; the show and interaction instances are static fields for Java
 * callers.
 */
package megaphone.analytics

import app.analytics3.EventName

class BroadcastEventName(override val value: String) : EventName(value) {
    companion object{
        @JvmField
        val show = BroadcastEventName("broadcast_show")
        @JvmField
        val interaction = BroadcastEventName("broadcast_interaction")
    }
}
