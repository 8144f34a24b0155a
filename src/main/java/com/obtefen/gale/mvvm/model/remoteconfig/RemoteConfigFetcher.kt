/*
 * Wraps Firebase Remote Config. Construction sets a 30-second minimum fetch interval and loads
 * defaults parsed from the remote_config_defaults XML resource; fetch() then fetches and activates
 * values. When that task completes, whether it succeeded or failed, onFetched copies each key into
 * a public property with a private setter, parsing JSON strings with Moshi and falling back to set
 * values when parsing fails. It then calls the single registered listener. Until that listener
 * fires, the properties keep their initial values.
 */
package com.obtefen.gale.mvvm.model.remoteconfig

import android.util.Log
import android.content.Context
import com.alsaria.social.mvvm.model.data.news.TagData
import com.obtefen.gale.R
import com.squareup.moshi.Types
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.extension.moshi
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.user.UserInfoViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.io.IOException
import com.squareup.moshi.JsonAdapter

class RemoteConfigFetcher : KoinComponent {

    private val userInfoManager: UserInfoViewModel by inject()
    private val remoteConfig: FirebaseRemoteConfig

    /**
     * Fallback for homeEntries, and also its initial value, used when top_entries is null,
     * unparsable or an empty list.
     */
    private val defaultEntries = listOf(
        HomeEntryData(
            key = "hot",
            value = "hot",
            zhName = "熱門",
            enName = "HOT",
            paging = false
        ),
        HomeEntryData(
            key = "new",
            value = "new",
            zhName = "最新",
            enName = "NEWS",
            paging = true
        )
    )

    companion object {
        private const val TOP_ENTRIES = "top_entries"
        private const val NEWS_TOP_ENTRIES = "news_top_entries"
        private const val LAUNCH_POPOUT_WITH_VERSION = "launch_popout_with_version"
        private const val HOSPITAL_RATE_SWITCH = "hospital_rate_switch"
        private const val NEWS_PAGE_ON = "news_page_on"
        private const val MEDIA_TALK_ON = "media_talk_on"
    }

    /**
     * Null until a fetch parses launch_popout_with_version; a later parse failure resets it to
     * null.
     */
    var appUpdateInfoData: AppUpdateInfoData? = null
        private set

    var homeEntries = defaultEntries
        private set

    /**
     * Refreshed only while news_page_on is true, so turning that flag off keeps the last list.
     */
    var newsEntries: List<TagData> = emptyList()
        private set

    /**
     * Overwritten on every fetch by getBoolean, which gives false when the key is in neither the
     * fetched values nor the defaults, so this initial true lasts only until the first fetch.
     */
    var showCompanyComment = true
        private set

    var enableNewsPage = true
        private set

    var isMediaTalkEnable: Boolean = false
        private set

    init {

        val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // With a 30-second interval, a fetch within 30 seconds of the last successful one reuses
        // the cached values instead of calling the backend.
        val settingsInit: FirebaseRemoteConfigSettings.Builder.() -> Unit = { setMinimumFetchIntervalInSeconds(30L) }
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.settingsInit()
        val configSettings = settingsBuilder.build()
        // The returned Task is not awaited, so the settings apply asynchronously.
        config.setConfigSettingsAsync(configSettings)

        // read the key/value entries of the defaults XML
        val context = get<Context>()
        // Filled by the loop below and applied after the try block, so pairs read before a parse
        // exception are still set as defaults.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // The walk records the current tag name on START_TAG, assigns TEXT to key or value
                // by that name, and commits the pair at the end of an entry; e.g.
                // <entry><key>news_page_on</key><value>true</value></entry> stores news_page_on to
                // true.
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Cleared so the next entry cannot reuse a key or value left over from
                            // this one.
                            key = null
                            value = null
                        }
                        // Reset at every end tag so that text between tags is not assigned to the
                        // tag that just closed.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // A defaults map that cannot be processed is logged by the library and not applied.
        config.setDefaultsAsync(defaults)

        // Assigned last because remoteConfig is a val that must be set exactly once in init.
        remoteConfig = config
    }


    /**
     * Invalid JSON makes the inner catch return an empty list, a literal null makes fromJson
     * return null, and [] parses as empty; all three end in defaultEntries.
     */
    private fun getHomePageEntries() {
        try {
            val json = remoteConfig.getString(TOP_ENTRIES)
            val entries: List<HomeEntryData>? = try {
                val adapter: JsonAdapter<List<HomeEntryData>> = moshi.adapter(Types.newParameterizedType(List::class.java, HomeEntryData::class.java))
                adapter.fromJson(json)
            } catch (e: Exception) {
                emptyList()
            }
            homeEntries = entries ?: defaultEntries
            if (homeEntries.isEmpty()) {
                homeEntries = defaultEntries
            }
        } catch (e: Exception) {
            e.printStackTrace()
            homeEntries = defaultEntries
        }
    }

    /**
     * Unlike the home entries, a failure here leaves an empty list rather than a default.
     */
    private fun getNewsPageEntries() {
        try {
            val json = remoteConfig.getString(NEWS_TOP_ENTRIES)
            val entries: List<TagData>? = try {
                val adapter: JsonAdapter<List<TagData>> = moshi.adapter(Types.newParameterizedType(List::class.java, TagData::class.java))
                adapter.fromJson(json)
            } catch (e: Exception) {
                emptyList()
            }
            newsEntries = entries ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            newsEntries = emptyList()
        }
    }

    /**
     * A parse failure clears any earlier value; a failure in getString keeps it, because only the
     * outer catch runs.
     */
    private fun getAppUpdateInfo() {
        try {
            val json = remoteConfig.getString(LAUNCH_POPOUT_WITH_VERSION)
            appUpdateInfoData = try {
                moshi.adapter<AppUpdateInfoData>(AppUpdateInfoData::class.java)
                    .fromJson(json)
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each step catches its own exceptions, so one bad key does not stop the others. The listener
     * is called last so that it sees every updated property.
     */
    private fun onFetched() {
        getHomePageEntries()
        getAppUpdateInfo()
        checkCompanyRate()
        checkNewsPage()
        checkMediaTalkOn()
        onFetchCompletedListener?.invoke()
    }

    private fun checkCompanyRate() {
        try {
            showCompanyComment = remoteConfig.getBoolean(HOSPITAL_RATE_SWITCH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The news entries are parsed only when the page is enabled.
     */
    private fun checkNewsPage() {
        try {
            enableNewsPage = remoteConfig.getBoolean(NEWS_PAGE_ON)
            if(enableNewsPage) {
                getNewsPageEntries()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkMediaTalkOn() {
        try {
            isMediaTalkEnable = remoteConfig.getBoolean(MEDIA_TALK_ON)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * addOnCompleteListener fires on success and on failure. On failure, onFetched reads the last
     * activated values or the defaults.
     */
    fun fetch() {
        // fetch using the stored minimum fetch interval, then activate the fetched values
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                onFetched()
            }
    }


    /**
     * Holds only one listener, and a new one replaces the old. It must be set before the fetch
     * completes, or that completion is missed.
     */
    private var onFetchCompletedListener: (() -> Unit)? = null
    fun setOnFetchCompletedListener(listener: () -> Unit) {
        onFetchCompletedListener = listener
    }
}
