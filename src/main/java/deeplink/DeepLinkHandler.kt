/*
 * Receives AppsFlyer deep link results, logs an impression for links that carry both a media
 * source and a value, and opens each link as a VIEW intent. FOUND results go to handleDeepLink.
 * Partner_dotinar links go through an internal dotinar URI built from the config scheme. Other
 * values get the constructor scheme added in front. Most finished paths publish Close on
 * DeepLinkFlowBus. A FOUND result with no deep link, an fbconnect scheme, or any other status
 * publishes nothing.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.util.Log
import analytics.deeplink.DeepLinkNavigationEvent
import analytics.deeplink.ImpressionEvent
import app.extension.simpleNameOf
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.flow.DeepLinkFlowBus
import deeplink.flow.DeepLinkEvent as DeepLinkFlowEvent

internal class DeepLinkHandler(
    private val host: AppKoinHolder,
    private val scheme: String
) : DeepLinkListener {


    /**
     * A FOUND result whose deep link is null is dropped silently, with no Close event.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                deepLinkResult.deepLink?.let { deepLinkObject ->
                    handleDeepLink(deepLinkObject)
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                Log.d(host.simpleNameOf(), "Deep link not found")
                DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
            }

            DeepLinkResult.Status.ERROR -> {
                Log.d(host.simpleNameOf(), "Deep link error: ${deepLinkResult.error}")
                DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
            }

            else -> {

            }
        }
    }

    private fun handleDeepLink(deepLinkObject: DeepLink) {
        // Links whose scheme parameter is fbconnect are skipped entirely: no log, no analytics, no
        // navigation and no Close event.
        deepLinkObject.getStringValue("scheme")?.let { if (it == "fbconnect") return }

        Log.d(host.simpleNameOf(), "deep link found: $deepLinkObject")
        val mediaSource = deepLinkObject.mediaSource
        val campaignName = deepLinkObject.campaign
        val deepLinkValue = deepLinkObject.deepLinkValue
        // The impression is logged only when both media source and deep link value are non-empty;
        // the campaign name may still be null.
        if (!mediaSource.isNullOrEmpty() && !deepLinkValue.isNullOrEmpty()) {
            host.analyticsStore.logEvent(
                ImpressionEvent(
                    DeepLinkNavigationEvent,
                    linkedMapOf(
                        "media_source_name" to mediaSource,
                        "campaign_name" to campaignName,
                        "deep_link_url" to deepLinkValue
                    )
                )
            )
        }

        when (deepLinkObject.mediaSource) {
            "Partner_dotinar" -> {
                val externalLink = deepLinkObject.getStringValue("external_link")
                Log.d(host.simpleNameOf(), "Partner_dotinar $externalLink")
                if (externalLink.isNullOrEmpty()) {
                    DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
                    return
                }
                val uri =
                    "${host.appConfig.scheme}://dotinar_internal/?external_link=${Uri.encode(externalLink)}"

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // NEW_TASK is needed because the activity is started from a stored Context
                    // that need not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(uri)
                }
                host.context.startActivity(intent)
                DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
                return

            }

            else -> {
                Log.d(host.simpleNameOf(), "${deepLinkObject.mediaSource} handleDeepLink")
                if (deepLinkValue == null){
                    DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
                    return
                }

                val uri=when{
                    !deepLinkValue.startsWith("$scheme://")-> "$scheme://$deepLinkValue"
                    else -> deepLinkValue
                }

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(uri)
                }
                host.context.startActivity(intent)
                DeepLinkFlowBus.publish(DeepLinkFlowEvent.Close)
            }
        }
    }
}
