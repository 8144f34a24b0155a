// Stand-in: DeepLinkDispatch 5.x's BaseDeepLinkDelegate (see BaseRegistry.kt), the base of the
// delegate the annotation processor generates. Only what the app's code uses: finding the entry a
// link matches in the registries, building the result (parameters, extras, intent) and dispatching.
package com.airbnb.deeplinkdispatch

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.airbnb.deeplinkdispatch.handler.DeepLinkHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

open class BaseDeepLinkDelegate @JvmOverloads constructor(
    val registries: List<BaseRegistry>,
    val configurablePathSegmentReplacements: Map<String, String> = emptyMap(),
) {

    /** The most concrete match over all registries; with a tie the earlier registry wins. */
    fun findEntry(uriString: String): DeepLinkMatchResult? {
        val uri = DeepLinkUri.parse(uriString)
        val matches = registries.mapNotNull { it.idxMatch(uri, configurablePathSegmentReplacements) }
        return when (matches.size) {
            0 -> null
            1 -> matches.first()
            else -> {
                val topMatches = matches.sorted().take(2)
                if (topMatches.first().compareTo(topMatches.last()) == 0) {
                    Log.w(TAG, "More than one match with the same concreteness!! (${topMatches.first()}) vs. (${topMatches.last()})")
                }
                topMatches.first()
            }
        }
    }

    fun supportsUri(uriString: String): Boolean = findEntry(uriString) != null

    @JvmOverloads
    fun dispatchFrom(activity: Activity, sourceIntent: Intent = activity.intent): DeepLinkResult {
        val uri = sourceIntent.data
            ?: return DeepLinkResult(false, null, "No Uri in given activity's intent.")
        val result = createResult(activity, sourceIntent, findEntry(uri.toString()))
        if (result.isSuccessful) {
            when (result.deepLinkMatchResult?.deeplinkEntry) {
                is DeepLinkEntry.MethodDeeplinkEntry -> {
                    result.methodResult?.taskStackBuilder?.startActivities()
                        ?: result.methodResult?.intent?.let { activity.startActivity(it) }
                }
                is DeepLinkEntry.ActivityDeeplinkEntry -> result.methodResult?.intent?.let { activity.startActivity(it) }
                is DeepLinkEntry.HandlerDeepLinkEntry -> result.deepLinkHandlerResult?.let {
                    it.deepLinkHandler.handleDeepLink(activity, it.deepLinkHandlerArgs)
                }
                null -> Unit
            }
        }
        return result
    }

    /**
     * The result of opening [deepLinkMatchResult] for the link in [sourceIntent]: path parameters,
     * then query parameters over them, written over the intent's extras; the destination intent gets
     * those extras, `deep_link_uri`, `is_deep_link_flag`, the referrer, and FORWARD_RESULT when the
     * activity was started for a result.
     */
    fun createResult(activity: Activity, sourceIntent: Intent, deepLinkMatchResult: DeepLinkMatchResult?): DeepLinkResult {
        val uri = sourceIntent.data
            ?: return DeepLinkResult(false, null, "No Uri in given activity's intent.", deepLinkMatchResult = deepLinkMatchResult)
        val deepLinkUri = DeepLinkUri.parse(uri.toString())
        if (deepLinkMatchResult == null) {
            return DeepLinkResult(false, null, "DeepLinkEntry cannot be null")
        }
        val parameters = LinkedHashMap<String, String>()
        parameters.putAll(deepLinkMatchResult.getParameters(deepLinkUri))
        for (name in deepLinkUri?.queryParameterNames().orEmpty()) {
            for (value in deepLinkUri?.queryParameterValues(name).orEmpty()) {
                if (parameters.containsKey(name)) {
                    Log.w(TAG, "Duplicate parameter name in path and query param: $name")
                }
                parameters[name] = value
            }
        }
        val bundle = if (sourceIntent.extras != null) Bundle(sourceIntent.extras) else Bundle()
        for ((key, value) in parameters) {
            bundle.putString(key, value)
        }
        bundle.putString(URI, uri.toString())
        return try {
            val intentResult = createIntentFromEntry(deepLinkMatchResult.deeplinkEntry, parameters, activity, bundle)
            val destination = intentResult.intent
            if (destination != null) {
                if (destination.action == null) destination.action = sourceIntent.action
                if (destination.data == null) destination.data = sourceIntent.data
                destination.putExtras(bundle)
                destination.putExtra(IS_DEEP_LINK, true)
                destination.putExtra(REFERRER_URI, uri)
                if (activity.callingActivity != null) {
                    destination.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                }
                DeepLinkResult(true, uri.toString(), "", null, deepLinkMatchResult,
                    IntentAndTaskStackBuilder(destination, intentResult.taskStackBuilder), parameters, intentResult.deepLinkHandlerResult)
            } else {
                DeepLinkResult(false, uri.toString(), "Destination Intent is null!", null, deepLinkMatchResult,
                    IntentAndTaskStackBuilder(null, intentResult.taskStackBuilder), emptyMap(), intentResult.deepLinkHandlerResult)
            }
        } catch (error: DeeplLinkMethodError) {
            DeepLinkResult(false, uri.toString(), error.message ?: "", error, deepLinkMatchResult)
        }
    }

    /**
     * What [entry] opens: an Activity intent; a static factory method's Intent / TaskStackBuilder /
     * IntentAndTaskStackBuilder (called with (Context, Bundle) or (Context)); or a handler with the
     * parameters as its arguments (no intent).
     */
    fun createIntentFromEntry(
        entry: DeepLinkEntry,
        parameters: Map<String, String>,
        activity: Activity,
        bundle: Bundle,
    ): IntentCreationResult = when (entry) {
        is DeepLinkEntry.ActivityDeeplinkEntry -> IntentCreationResult(Intent(activity, entry.clazz), null, null)
        is DeepLinkEntry.HandlerDeepLinkEntry -> {
            val clazz = entry.clazz
            @Suppress("UNCHECKED_CAST")
            val handler = (runCatching { clazz.getField("INSTANCE").get(null) }.getOrNull()
                ?: clazz.getDeclaredConstructor().newInstance()) as DeepLinkHandler<Any>
            // In this stub the handler is called with the link's raw parameter map as its
            // arguments. DeepLinkDispatch instead builds a typed argument object from those
            // parameters, using the argument class the handler declares.
            IntentCreationResult(null, null, DeepLinkHandlerResult(handler, parameters))
        }
        is DeepLinkEntry.MethodDeeplinkEntry -> {
            try {
                val clazz = entry.clazz
                val withBundle = runCatching { clazz.getMethod(entry.method, Context::class.java, Bundle::class.java) }.getOrNull()
                val method = withBundle ?: clazz.getMethod(entry.method, Context::class.java)
                val receiver = if (Modifier.isStatic(method.modifiers)) null else clazz.getField("INSTANCE").get(null)
                val returned = if (withBundle != null) method.invoke(receiver, activity, bundle) else method.invoke(receiver, activity)
                when (returned) {
                    is Intent -> IntentCreationResult(returned, null, null)
                    is TaskStackBuilder -> {
                        if (returned.intentCount == 0) {
                            throw DeeplLinkMethodError("Could not deep link to method: ${entry.method} intents length == 0", null)
                        }
                        IntentCreationResult(returned.editIntentAt(returned.intentCount - 1), returned, null)
                    }
                    is IntentAndTaskStackBuilder -> IntentCreationResult(returned.intent, returned.taskStackBuilder, null)
                    else -> IntentCreationResult(null, null, null)
                }
            } catch (exception: NoSuchMethodException) {
                throw DeeplLinkMethodError("Deep link to non-existent method: ${entry.method}", exception)
            } catch (exception: NoSuchFieldException) {
                throw DeeplLinkMethodError("Deep link to non-static method: ${entry.method}", exception)
            } catch (exception: IllegalAccessException) {
                throw DeeplLinkMethodError("Could not deep link to method: ${entry.method}", exception)
            } catch (exception: InvocationTargetException) {
                throw DeeplLinkMethodError("Could not deep link to method: ${entry.method}", exception)
            } catch (exception: ClassNotFoundException) {
                throw DeeplLinkMethodError("Deep link to non-existent class: ${entry.className}", exception)
            }
        }
    }

    companion object {
        const val TAG = "DeepLinkDelegate"
        /** The extras every deep-link intent gets (DeepLink.URI / IS_DEEP_LINK / REFERRER_URI). */
        const val URI = "deep_link_uri"
        const val IS_DEEP_LINK = "is_deep_link_flag"
        const val REFERRER_URI = "android.intent.extra.REFERRER"
    }
}
