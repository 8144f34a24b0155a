/*
 * Supplies the notification channel id and name from string resources, plus the app's large and
 * small notification icons.
 */
package notify.channel

import android.content.Context
import com.obtefen.gale.R
import notification.BaseChannelConfig

class NotificationChannelConfig(private val context: Context) : BaseChannelConfig(context) {

    /**
     * Resolved once at construction, so the getters return cached strings and do no further
     * resource lookups.
     */
    private val channelId: String = context.getString(R.string.notification_channel_id)

    private val channelName: String = context.getString(R.string.notification_channel_name)

    val icon: Int = R.mipmap.desla_logo

    val smallIcon: Int = R.drawable.icon_notification_small_icon

    override fun getChannelId(): String = channelId

    override fun getChannelName(): String = channelName

}
