/*
 * Launch popup interaction event that records the popup name and whether the user clicked or
 * cancelled; type comes before name in the ordered map.
 */
package analytics2

class LaunchPopupInteractionEvent(
    name: String,
    type: PopupAction
) : BasePopupEvent(
    eventName = PopupEventName.launchPopupInteraction,
    popupParams = linkedMapOf(
        "type" to type.value,
        "name" to name
    )
) {

    /**
     * 使用者行為
     */
    sealed class PopupAction(val value: String) {

        data object Click : PopupAction("click")

        data object Cancel : PopupAction("cancel")

    }
}
