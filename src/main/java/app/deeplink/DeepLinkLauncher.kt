package app.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import config.AppContext
import app.navigation4.Navigation
import app.lambdas.d_2
import app.lambdas.f_2
import app.lambdas.k_2
import app.lambdas.m_2
import app.lambdas.n_2
import app.lambdas.o_2
import app.lambdas.p_2
import app.lambdas.s_2
import app.lambdas.v_2
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

class DeepLinkLauncher : KoinComponent {

    lateinit var deepLinkDelegate: d_2

    lateinit var defaultErrorHandler: () -> Unit

    fun handleDeepLink(
        activity: Activity,
        intent: Intent,
        onFailure: (() -> Unit)? = null
    ) {

        val data = intent.data

        val origins= AppContext.entries.map { it.scheme }

        // A scheme outside the AppContext entries, or a missing data URI, goes to openUrl instead
        // of deep-link matching.
        if (data?.scheme !in origins) {
            Navigation.Launcher.openUrl(activity, "$data")
        } else {
            val entry = data?.let { findDeepLinkEntry(it.toString()) }

            val result = resolveIntent(activity, intent, entry)

            val entryNotNull = result.e_4
            // Both the success flag and an entry are required. Otherwise onFailure runs, or
            // defaultErrorHandler when no onFailure was given.
            if (result.a && entryNotNull != null) {

                    when (entryNotNull.d) {
                        is k_2.c_2 -> {
                            // result.f?.b is preferred. Only when it is absent is result.f?.a
                            // started, and nothing happens if both are null.
                            result.f?.b?.let { controller ->
                                controller.e()
                            } ?: result.f?.a?.let { intent ->
                                activity.startActivity(intent)
                            } ?: Unit
                        }

                        is k_2.a_2 -> {
                            result.f?.a?.let { intent ->
                                activity.startActivity(intent)
                            } ?: Unit
                        }

                        is k_2.b_2 -> {
                            result.h?.a?.a()
                        }
                    }

            } else {

                if (onFailure == null) {
                    defaultErrorHandler.invoke()
                } else {
                    onFailure.invoke()
                }
            }
        }
    }

    private fun findDeepLinkEntry(uriString: String): m_2? {
        val delegate = deepLinkDelegate
        val uri = p_2.f(uriString, false)
        val matches = ArrayList<m_2>()
        // Every registry is tried, and all non-null matches are collected before one is chosen.
        for (registry in delegate.a) {
            val pathSegmentReplacements = delegate.e
            val match: m_2? = if (uri == null) {
                null
            } else {
                val matcher = registry.b
                // Scheme and host elements of the uri, tagged by element type
                val hostElements = listOf(
                    s_2(1, "r".toByteArray(Charsets.UTF_8)),
                    s_2(2, uri.a.toByteArray(Charsets.UTF_8)),
                    s_2(4, p_2.a(0, uri.b.length, uri.b, "^`{}|\\", true, true).toByteArray(Charsets.UTF_8))
                )
                // Each path segment becomes its own element tagged 8. These are placed ahead of
                // the host elements in the list given to the matcher.
                val pathElements = uri.e().map { pathSegment ->
                    s_2(8, pathSegment.toByteArray(Charsets.UTF_8))
                }
                matcher.f(uri, pathElements + hostElements, emptyMap(), 0, 0, registry.b.a.size, pathSegmentReplacements)
            }
            if (match != null) {
                matches.add(match)
            }
        }
        // No match gives null, and a single match is used directly. With several matches, the
        // first after sorting wins.
        return when (matches.size) {
            0 -> null
            1 -> matches.first()
            else -> {
                val topMatches = matches.sorted().take(2)
                // A tie only logs a warning. sorted() is stable, so tied matches keep their
                // registry order and the earlier one is returned.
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

    private fun resolveIntent(activity: Activity, sourceIntent: Intent, entry: m_2?): o_2 {
        val delegate = deepLinkDelegate
        // The trailing numbers mark which result arguments take their defaults
        val uri = sourceIntent.data
            ?: return o_2(false, null, "No Uri in given activity's intent.", null, entry, null, null, null, 234)
        val deepLinkUri = p_2.f(uri.toString(), false)
        if (entry == null) {
            return o_2(false, null, "DeepLinkEntry cannot be null", null, null, null, null, null, 250)
        }
        val parameters = LinkedHashMap<String, String>()
        // Path parameters from the entry go in first. Query values added afterwards overwrite a
        // path value of the same name.
        parameters.putAll(entry.e[deepLinkUri] ?: emptyMap())

        // Query names and values alternate in this list
        val namesAndValues = deepLinkUri.d
        val queryParameterNames = LinkedHashSet<String>()
        if (namesAndValues != null) {
            // Names sit at even indices and values at odd ones, so [a, 1, b, 2] yields the names a
            // and b.
            for (i in 0 until namesAndValues.size step 2) {
                queryParameterNames.add(namesAndValues[i])
            }
        }
        // For a repeated name the last value wins, so ?x=1&x=2 leaves x as 2. A null value is
        // stored as an empty string.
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

        // The incoming extras are copied, and the parameters are then written over them as
        // strings.
        val bundle = if (sourceIntent.extras != null) Bundle(sourceIntent.extras) else Bundle()
        for ((key, value) in parameters) {
            bundle.putString(key, value)
        }
        bundle.putString("deep_link_uri", uri.toString())

        try {
            val intentResult = delegate.e(entry.d, parameters, activity, bundle)
            val taskStackBuilder = intentResult.b
            val destination = intentResult.a
            if (destination != null) {
                // Action and data are taken from the source intent only where the destination
                // leaves them null.
                if (destination.action == null) {
                    destination.action = sourceIntent.action
                }
                if (destination.data == null) {
                    destination.data = sourceIntent.data
                }
                destination.putExtras(v_2.a(bundle, f_2(destination)))
                destination.putExtra("is_deep_link_flag", true)
                destination.putExtra("android.intent.extra.REFERRER", uri)
                // When started for a result, the flags are replaced by FORWARD_RESULT so the
                // result goes back to the original caller.
                if (activity.callingActivity != null) {
                    destination.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                }
                return o_2(true, uri.toString(), null, null, entry, n_2(destination, taskStackBuilder), parameters, intentResult.c, 12)
            }
            // A null destination is reported as a failure, but the task stack builder and
            // intentResult.c are still returned.
            return o_2(false, uri.toString(), "Destination Intent is null!", null, entry, n_2(destination, taskStackBuilder), null, intentResult.c, 72)
        } catch (error: d_2.a_2) {
            return o_2(false, uri.toString(), error.message ?: "", error, entry, null, null, null, 224)
        }
    }

    override fun getKoin(): Koin = KoinComponent.a_3.a()
}
