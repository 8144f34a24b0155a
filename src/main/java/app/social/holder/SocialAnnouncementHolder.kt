/*
 * Row view holder for an official announcement: bind shows the app logo and the announcement text,
 * then wires two throttled taps to the listener. The avatar tap passes the image view itself with
 * the notification, while the row tap passes the type parsed by NotificationType.from, computed
 * once per bind.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.notification3.NotificationType
import com.alsaria.social.databinding.HolderSocialAnnouncementNotificationBinding
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.obtefen.gale.R
import social.callback.NotificationCallback

class SocialAnnouncementHolder(parent: ViewGroup, private val listener: NotificationCallback) :
    BindingViewHolder<HolderSocialAnnouncementNotificationBinding>(
        HolderSocialAnnouncementNotificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderSocialAnnouncementNotificationBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bind(notificationInfo: SocialNotificationInfo) {
        val notificationType = NotificationType.from(notificationInfo.type)

        binding.ivOfficialAvatar.loadImageResource(R.mipmap.icon_logo)
        // Uses msg unless it is null or empty, then msgZh, then msgEn; with msg empty and msgZh
        // null the text is msgEn, and with all three null it is null.
        binding.tvOfficialAnnouncement.text =
            notificationInfo.msg?.takeIf { it.isNotEmpty() } ?: notificationInfo.msgZh
            ?: notificationInfo.msgEn
        binding.ivOfficialAvatar.throttleClick {
            listener.onNotificationImageBound(binding.ivOfficialAvatar, notificationInfo)
        }
        binding.llNotificationInfoRoot.throttleClick {

            // Drops the tap when the holder has no adapter position; the position itself is never
            // passed on.
            adapterPositionOrNull?.let {
                listener.onNotificationBound(notificationType, notificationInfo)
            }
        }
    }

}
