package app.analytics

import android.app.Application
import android.util.Log
import app.analytics3.AnalyticsEvent
import app.user.UserInfoViewModel
import com.obtefen.gale.constants.Constants
import org.koin.core.component.inject
import payloads.WatchVideoEvent

/**
 * The app's analytics service. The several names the callers use for sending an event (track,
 * logEvent, send, report, postEvent, +=, ...) all go through AnalyticCenter.trackEvent; a
 * WatchVideoEvent given to track starts its timer instead, and the report of the same event
 * when the video stops closes it.
 */
open class AnalyticCenter2(application: Application) : AnalyticCenter(application) {

    override val constants: Constants by inject()

    override val userInfoViewModel: UserInfoViewModel by inject()

    /** The id last given to setUserId or identify; null until then. */
    var userId: String? = null
        private set

    override fun identify(id: String) {
        userId = id
        Log.d(TAG, "identify $id")
    }

    fun setUserId(userId: String) {
        identify(userId)
        syncUserProperties()
    }

    /** The signed-in user's info changed: sends the user properties again. */
    fun onUserInfoUpdated() {
        syncUserProperties()
    }

    override fun trackEvent(event: AnalyticsEvent) {
        super.trackEvent(event)
    }

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun track(event: WatchVideoEvent) = trackTimeEvent(event)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    fun send(event: AnalyticsEvent) = trackEvent(event)

    fun report(event: AnalyticsEvent) = trackEvent(event)

    fun postEvent(event: AnalyticsEvent) = trackEvent(event)

    fun trackCreateResumeEvent(event: AnalyticsEvent) = trackEvent(event)

    operator fun plusAssign(event: AnalyticsEvent) = trackEvent(event)

    companion object {
        private const val TAG = "AnalyticCenter2"
    }
}
