/*
 * Analytics event for deep links; its name and properties go to AnalyticsEvent.
 */
package payloads;

import java.util.Map;

public final class DeepLinkEvent extends AnalyticsEvent {
    public DeepLinkEvent(EventName eventName, Map props) {
        super(eventName, props);
    }
}
