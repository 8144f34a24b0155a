/*
 * Row view holder whose bind writes no notification data into its views and only wires a throttled
 * row tap that forwards the notification to the listener, inflated reflectively like the other
 * holders here.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderSocialUnknownNotificationBinding
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import social.callback.NotificationCallback

class UnknownNotificationHolder(parent: ViewGroup, private val listener: NotificationCallback) :
    BindingViewHolder<HolderSocialUnknownNotificationBinding>(
        HolderSocialUnknownNotificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderSocialUnknownNotificationBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0

    }

     fun bind(notificationInfo: SocialNotificationInfo) {
        binding.llNotificationInfoRoot.throttleClick {
            adapterPositionOrNull?.let {
                // Passes null as the type, unlike SocialAnnouncementHolder, and only while the
                // holder still has an adapter position.
                listener.onNotificationBound(null,notificationInfo)
            }
        }
    }
}
