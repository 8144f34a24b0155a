/*
 * Tab bar click event recording the given name under the "name" key.
 */
package payloads

class TabbarClickEvent(name: String) : AnalyticsEvent(
    EventName.clickTabbar,
    properties = mapOf("name" to name))
