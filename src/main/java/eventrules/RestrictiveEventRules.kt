/*
 * Holds restrictive-data rules taken from the app settings that FetchedAppSettingsManager returns
 * for the current application id. loadRules parses the restrictiveDataSetting JSON, keyed by event
 * name, into Rule objects and a set of event names flagged with process_event_name.
 * getMatchedRuleType then looks up a parameter key among the rules for one event. Both methods
 * return early while CrashShieldHandler reports this object as crashing, and pass non-Exception
 * throwables to CrashShieldHandler.handleThrowable. The state lives in this singleton, so lookups
 * match nothing until loadRules has filled rules.
 */
package eventrules

import android.util.Log
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRules {

    val TAG: String = RestrictiveEventRules::class.java.canonicalName
    val rules: MutableList<Rule> = ArrayList()
    val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

    var enabled: Boolean = false

    /**
     * restrictiveParams maps a parameter key to the rule type string that getMatchedRuleType
     * returns.
     */
    class Rule(var eventName: String, var restrictiveParams: Map<String, String>) {
    }

    /**
     * Finds the matched restricted rule suggestion based on event name and param key
     *
     * @param eventName Name of the event.
     * @param paramKey Param key of the event.
     * @return Rule type for the matched rule
     */
    fun getMatchedRuleType(eventName: String?, paramKey: String?) : String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            // Loops over a copy of rules rather than the live list that loadRules clears and
            // refills. The first matching rule wins. A null eventName or paramKey never equals a
            // rule's strings, so the method returns null.
            for (rule in ArrayList(rules)) {
                if (rule.eventName != eventName) {
                    continue
                }
                for (key in rule.restrictiveParams.keys) {
                    if (paramKey == key) {
                        return rule.restrictiveParams[key]
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
        return null
    }

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            // When the settings are null, or the setting string is null or empty, the method
            // returns before clearing, so previously loaded rules stay in place.
            val fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return

            val restrictiveEventsJsonRules = fetchedAppSettings.restrictiveDataSetting
            if (restrictiveEventsJsonRules.isNullOrEmpty()) {
                return
            }
            val ruleJson = JSONObject(restrictiveEventsJsonRules)

            // Clearing happens only after the JSON has parsed, so a malformed setting makes
            // JSONObject throw and leaves the old rules untouched.
            rules.clear()
            processEventNames.clear()

            val keys = ruleJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getJSONObject throws a JSONException when a value is not an object. The empty
                // catch below then ends the loop, and rules added before that entry are kept.
                val values = ruleJson.getJSONObject(key) ?: continue
                val restrictiveParamJson = values.optJSONObject("restrictive_param")
                if (restrictiveParamJson != null) {
                    val restrictiveParams = Utility.convertJSONObjectToStringMap(restrictiveParamJson)
                    rules.add(Rule(key, restrictiveParams))
                }
                // Only the presence of process_event_name is checked, and an event may be added
                // both as a rule and to this set.
                if (values.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
