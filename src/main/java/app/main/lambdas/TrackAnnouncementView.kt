/*
 * Only records analytics: a launch-popup interaction event with the announcement title and the
 * Cancel action. It is the counterpart of the Click event tracked by OpenAnnouncementLink.
 */
package app.main.lambdas

import analytics2.LaunchPopupInteractionEvent
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.obtefen.gale.mvvm.view.main.MainActivity

class TrackAnnouncementView(
    private val activity: MainActivity,
    private val announcement: AnnouncementInfoData
) : () -> Unit {
    override fun invoke() {
        activity.alService.track(
            LaunchPopupInteractionEvent(
                announcement.title,
                LaunchPopupInteractionEvent.PopupAction.Cancel
            )
        )
    }
}
