/*
 * Scroll analytics event that passes its name and properties to AnalyticsEvent.
 */
package payloads;

import java.util.Map;

public final class ScrollEvent extends AnalyticsEvent {
    public ScrollEvent(EventName eventName, Map props) {
        super(eventName, props);
    }
}
