/*
 * Tracks a launch-popup-show session event named by the announcement title, then passes the
 * announcement id to the database's updateAnnouncement.
 */
package app.main.lambdas

import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.obtefen.gale.mvvm.model.data.realm.Database
import com.obtefen.gale.mvvm.view.main.MainActivity
import analytics2.PopupEventName
import analytics2.SessionEvent
import kotlin.Lazy

class MarkAnnouncementRead(
    private val activity: MainActivity,
    private val announcement: AnnouncementInfoData,
    private val repository: Lazy<Database>
) : () -> Unit {
    override fun invoke() {
        val alService = activity.alService
        val params = LinkedHashMap<String, String>()
        params["name"] = announcement.title
        alService.track(SessionEvent(PopupEventName.launchPopupShow, params))
        // The Lazy is read only here, so building this object does not resolve the database.
        repository.value.updateAnnouncement(announcement.id)
    }
}
