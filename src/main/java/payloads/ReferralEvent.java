/*
 * Referral analytics event that forwards its name and property map to AnalyticsEvent.
 */
package payloads;

import java.util.Map;

public final class ReferralEvent extends AnalyticsEvent {
    public ReferralEvent(EventName eventName, Map props) {
        super(eventName, props);
    }
}
