/*
 * Screen-show event whose only parameter, screen_name, holds the given name.
 */
package app.analytics2

class ScreenEvent(screenName: String) : BaseEvent(ScreenShowName, linkedMapOf<String, Any>().apply {
    put("screen_name", screenName)
})
