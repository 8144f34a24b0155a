/*
 * Popup and banner event names, kept as shared companion instances for show and interaction events
 * of launch popups and banners.
 */
package analytics2

import app.analytics3.EventName

class PopupEventName(
    override val value: String
) : EventName(value) {
    companion object {
        val launchPopupShow = PopupEventName("launch_popup_show")
        val launchPopupInteraction = PopupEventName("launch_popup_interaction")
        val bannerInteraction = PopupEventName("banner_interaction")
        val bannerShow = PopupEventName("banner_show")
    }
}
