package app.analytics4

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AppEvent
import org.json.JSONObject
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

/**
 * "废弃事件/参数" 过滤器。
 *
 * 按应用设置中下发的名单,在上报前移除被整体废弃的事件,
 * 并记录每个事件里被废弃的参数。
 */
object DeprecatedEventFilter {

    /**
     * 设置中的 deprecated_param 标记:某个事件里哪些参数被废弃。
     */
    class EventRule(
        /** 事件名。 */
        var eventName: String,
        /** 在这个事件里被废弃的参数名数组。 */
        var deprecateParams: List<String>
    )

    /** 总开关,为 false 时不做过滤。 */
    @JvmField
    var filterEnabled = false

    /** 按事件分组的参数级 deprecated 标记。 */
    @JvmField
    val eventRules = ArrayList<EventRule>()

    /** 整个事件被废弃的事件名。 */
    @JvmField
    val deprecatedEvents = HashSet<String>()

    /**
     * 入口:过滤掉 deprecated 事件。
     *
     * 只做事件级过滤:事件名在 deprecatedEvents 中 → 直接删。
     * eventRules 中的参数级标记在这里不会被使用。
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        // CrashReporter 护栏 —— 过滤异常不阻塞上报主流程
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            // When CrashReporter has disabled this class, the list is returned untouched and
            // nothing is reported.
            return
        }
        try {
            // With the switch off, every event passes, even if names are loaded.
            if (!filterEnabled) return
            // 迭代器 remove,避免 ConcurrentModificationException
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Only the event-level name set is checked. Each matching event is removed in
                // place, so the caller's list shrinks.
                if (deprecatedEvents.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            // Any failure is reported and swallowed, so events after the failing one stay in the
            // list.
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * 从应用设置加载 deprecated 名单。`@Synchronized` 避免多次加载重入。
     *
     * 设置内容形如:
     * ```
     * {
     *   "event_a": { "is_deprecated_event": true },
     *   "event_b": { "deprecated_param": ["foo", "bar"] }
     * }
     * ```
     */
    @Synchronized
    fun loadEventRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            // The rule JSON comes from restrictiveDataSetting. Null or an empty string keeps the rules
            // from earlier loads.
            val rules = appSettings.restrictiveDataSetting ?: return
            if (rules.isNotEmpty()) {
                val jsonObject = JSONObject(rules)
                // Both eventRules and deprecatedEvents are reset before the new rules are read.
                eventRules.clear()
                deprecatedEvents.clear()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A value that is not an object throws here. The load then ends with only the
                    // rules read so far.
                    val typeObject = jsonObject.getJSONObject(key) ?: continue
                    // A missing flag counts as false. A deprecated event gets no EventRule, so its
                    // deprecated_param list is dropped.
                    if (typeObject.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val array = typeObject.optJSONArray("deprecated_param")
                        val params: MutableList<String> = ArrayList()
                        val eventRule = EventRule(key, params)
                        // Without deprecated_param, the rule keeps an empty parameter list.
                        if (array != null) {
                            val deprecateParams = Utility.convertJSONArrayToList(array)
                            eventRule.deprecateParams = deprecateParams
                        }
                        eventRules.add(eventRule)
                    }
                }
            }
        } catch (ignored: Exception) {
            // 异常静默忽略 —— 过滤功能退化不影响主流程
        } catch (e: Throwable) {
            // Parse errors were already swallowed above, so only non-Exception throwables reach
            // the reporter.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
