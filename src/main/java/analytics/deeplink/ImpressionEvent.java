/*
 * Deep-link impression event that hands its action and properties to BaseDeepLinkEvent.
 */
package analytics.deeplink;

import java.util.LinkedHashMap;

public final class ImpressionEvent extends BaseDeepLinkEvent {
    public ImpressionEvent(DeepLinkNavigationEvent action, LinkedHashMap props) {
        super(action, props);
    }
}
