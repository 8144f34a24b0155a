/*
 * Popup session event that forwards its name and properties to BasePopupEvent.
 */
package analytics2;

import java.util.LinkedHashMap;

public final class SessionEvent extends BasePopupEvent {
    public SessionEvent(PopupEventName eventName, LinkedHashMap props) {
        super(eventName, props);
    }
}
