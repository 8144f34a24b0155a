/*
 * Share analytics event that hands its name and properties to AnalyticsEvent.
 */
package payloads;

import java.util.Map;

public final class ShareEvent extends AnalyticsEvent {
    public ShareEvent(EventName eventName, Map props) {
        super(eventName, props);
    }
}
