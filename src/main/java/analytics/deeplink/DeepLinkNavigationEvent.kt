/*
 * Singleton event name for deep-link navigation; its value repeats the constructor string.
 */
package analytics.deeplink

import app.analytics3.EventName

object DeepLinkNavigationEvent : EventName("deep_link_navigation") {
    override val value: String
        get() = "deep_link_navigation"
}
