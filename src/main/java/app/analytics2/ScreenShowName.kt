/*
 * Singleton event name whose value is the string screen_show.
 */
package app.analytics2

import app.analytics3.EventName

object ScreenShowName : EventName("screen_show") {
    override val value: String = "screen_show"
}
