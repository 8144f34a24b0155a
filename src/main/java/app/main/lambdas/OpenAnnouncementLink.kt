/*
 * Opens an announcement's link and records the click. Its url is parsed into an ACTION_VIEW intent
 * and handed to the activity's deep-link launcher with EmptyAction. A Click launch-popup
 * interaction carrying the title is then tracked.
 */
package app.main.lambdas

import android.content.Intent
import android.net.Uri
import analytics2.LaunchPopupInteractionEvent
import com.alsaria.ad.mvvm.model.data.AnnouncementInfoData
import com.obtefen.gale.mvvm.view.main.MainActivity

class OpenAnnouncementLink(
    private val activity: MainActivity,
    private val announcement: AnnouncementInfoData
) : () -> Unit {
    override fun invoke() {
        activity.deepLinkLauncher.handleDeepLink(
            activity,
            Intent(Intent.ACTION_VIEW, Uri.parse(announcement.url)),
            EmptyAction
        )

        activity.alService.track(
            LaunchPopupInteractionEvent(
                announcement.title,
                LaunchPopupInteractionEvent.PopupAction.Click
            )
        )
    }
}
