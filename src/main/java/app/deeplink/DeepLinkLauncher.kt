/*
 * Routes an incoming intent's URI. A URI whose scheme is not one of the AppContext schemes is
 * passed as a string to Navigation.Launcher.openUrl. Any other URI is matched against the
 * delegate's registries by findDeepLinkEntry. resolveIntent then merges path and query parameters
 * into extras and builds a DeepLinkResult, which handleDeepLink starts, hands to a handler, or
 * turns into a failure callback. Both lateinit properties are shared state that must be assigned
 * before an app-scheme URI is handled.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import config.AppContext
import app.navigation4.Navigation
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkMatchResult
import com.airbnb.deeplinkdispatch.DeepLinkResult
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.DeeplLinkMethodError
import com.airbnb.deeplinkdispatch.IntentAndTaskStackBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

class DeepLinkLauncher : KoinComponent {

    /**
     * Supplies the registries, path segment replacements and intent building; it is read only on
     * the app-scheme branch, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkDelegate: DeepLinkDelegate

    /**
     * Called only when resolution fails and no onFailure was passed, so it must be assigned before
     * such a call.
     */
    lateinit var defaultErrorHandler: () -> Unit

    fun handleDeepLink(
        activity: Activity,
        intent: Intent,
        onFailure: (() -> Unit)? = null
    ) {

        val data = intent.data

        val origins= AppContext.entries.map { it.scheme }

        if (data?.scheme !in origins) {
            Navigation.Launcher.openUrl(activity, "$data")
        } else {
            val entry = data?.let { findDeepLinkEntry(it.toString()) }

            val result = resolveIntent(activity, intent, entry)

            val entryNotNull = result.deepLinkMatchResult
            // A result is acted on only when it is flagged successful and carries a match; a
            // handler-only result with a null destination also gets here, since resolveIntent
            // marks it successful.
            if (result.isSuccessful && entryNotNull != null) {

                    when (entryNotNull.deeplinkEntry) {
                        is DeepLinkEntry.MethodDeeplinkEntry -> {
                            // The task stack builder is preferred. Only when it is absent is the intent
                            // started, and nothing happens if both are null.
                            result.methodResult?.taskStackBuilder?.let { controller ->
                                controller.startActivities()
                            } ?: result.methodResult?.intent?.let { intent ->
                                activity.startActivity(intent)
                            } ?: Unit
                        }

                        is DeepLinkEntry.ActivityDeeplinkEntry -> {
                            result.methodResult?.intent?.let { intent ->
                                activity.startActivity(intent)
                            } ?: Unit
                        }

                        is DeepLinkEntry.HandlerDeepLinkEntry -> {
                            // Handler entries run the handler with the arguments resolved for this
                            // URI instead of starting an activity; nothing happens when no handler
                            // result came back.
                            result.deepLinkHandlerResult?.let { it.deepLinkHandler.handleDeepLink(activity, it.deepLinkHandlerArgs) }
                        }
                    }

            } else {

                // A caller-supplied onFailure replaces defaultErrorHandler rather than running
                // alongside it.
                if (onFailure == null) {
                    defaultErrorHandler.invoke()
                } else {
                    onFailure.invoke()
                }
            }
        }
    }

    /**
     * Asks every registry for a match and returns the best one, or null when none matches or the
     * URI string cannot be parsed.
     */
    private fun findDeepLinkEntry(uriString: String): DeepLinkMatchResult? {
        val delegate = deepLinkDelegate
        val uri = DeepLinkUri.parse(uriString)
        val matches = ArrayList<DeepLinkMatchResult>()
        for (registry in delegate.registries) {
            val pathSegmentReplacements = delegate.configurablePathSegmentReplacements
            val match: DeepLinkMatchResult? = if (uri == null) {
                null
            } else {
                registry.idxMatch(uri, pathSegmentReplacements)
            }
            if (match != null) {
                matches.add(match)
            }
        }
        // One match is returned as is; with several, the lowest in DeepLinkMatchResult's sort
        // order wins, and a tie between the two lowest is only logged, the first after sorting
        // still being returned.
        return when (matches.size) {
            0 -> null
            1 -> matches.first()
            else -> {
                val topMatches = matches.sorted().take(2)
                if (topMatches.first().compareTo(topMatches.last()) == 0) {
                    Log.w(
                        "DeepLinkDelegate",
                        "More than one match with the same concreteness!! (${topMatches.first()}) vs. (${topMatches.last()})"
                    )
                }
                topMatches.first()
            }
        }
    }

    /**
     * Fails early when the intent has no URI or the entry is null; otherwise merges parameters
     * into a copy of the intent's extras and asks the delegate to build the destination.
     */
    private fun resolveIntent(activity: Activity, sourceIntent: Intent, entry: DeepLinkMatchResult?): DeepLinkResult {
        val delegate = deepLinkDelegate
        val uri = sourceIntent.data
            ?: return DeepLinkResult(false, null, "No Uri in given activity's intent.", deepLinkMatchResult = entry)
        val deepLinkUri = DeepLinkUri.parse(uri.toString())
        if (entry == null) {
            return DeepLinkResult(false, null, "DeepLinkEntry cannot be null")
        }
        // Path parameters go in first, so query parameters with the same name overwrite them.
        val parameters = LinkedHashMap<String, String>()
        parameters.putAll(entry.getParameters(deepLinkUri))

        // Query names and values alternate in this list
        val namesAndValues = deepLinkUri?.queryNamesAndValues
        val queryParameterNames = LinkedHashSet<String>()
        if (namesAndValues != null) {
            for (i in 0 until namesAndValues.size step 2) {
                queryParameterNames.add(namesAndValues[i])
            }
        }
        // Each query name collects all its values in order, and the last one is kept. For
        // ?a=1&b=2&a=3 the list is a,1,b,2,a,3, the names are a and b, and a ends up as 3 with b
        // as 2. A name with no value is stored as an empty string.
        for (queryParameter in queryParameterNames) {
            val values = ArrayList<String?>()
            if (namesAndValues != null) {
                for (i in 0 until namesAndValues.size step 2) {
                    if (queryParameter == namesAndValues[i]) {
                        values.add(namesAndValues[i + 1])
                    }
                }
            }
            for (value in values) {
                if (parameters.containsKey(queryParameter)) {
                    Log.w("DeepLinkDelegate", "Duplicate parameter name in path and query param: $queryParameter")
                }
                parameters[queryParameter] = value ?: ""
            }
        }

        // Works on a copy of the source extras; a parameter with the same name as an extra
        // replaces it, and deep_link_uri is written last, so it wins over any parameter of that
        // name.
        val bundle = if (sourceIntent.extras != null) Bundle(sourceIntent.extras) else Bundle()
        for ((key, value) in parameters) {
            bundle.putString(key, value)
        }
        bundle.putString("deep_link_uri", uri.toString())

        try {
            val intentResult = delegate.createIntentFromEntry(entry.deeplinkEntry, parameters, activity, bundle)
            val taskStackBuilder = intentResult.taskStackBuilder
            val destination = intentResult.intent
            if (destination != null) {
                if (destination.action == null) {
                    destination.action = sourceIntent.action
                }
                if (destination.data == null) {
                    destination.data = sourceIntent.data
                }
                destination.putExtras(bundle)
                destination.putExtra("is_deep_link_flag", true)
                destination.putExtra("android.intent.extra.REFERRER", uri)
                // When this activity was started for a result, the destination forwards that
                // result to the original caller.
                if (activity.callingActivity != null) {
                    destination.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                }
                return DeepLinkResult(true, uri.toString(), "", null, entry, IntentAndTaskStackBuilder(destination, taskStackBuilder), parameters, intentResult.deepLinkHandlerResult)
            }
            // A null destination is reported as a failure unless a handler result is present, and
            // the task stack builder and the handler result are still returned.
            return DeepLinkResult(intentResult.deepLinkHandlerResult != null, uri.toString(), "Destination Intent is null!", null, entry, IntentAndTaskStackBuilder(destination, taskStackBuilder), emptyMap(), intentResult.deepLinkHandlerResult)
        } catch (error: DeeplLinkMethodError) {
            // A DeeplLinkMethodError thrown while building the intent becomes a failed result that
            // keeps the match and the error.
            return DeepLinkResult(false, uri.toString(), error.message ?: "", error, entry)
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
