/*
 * Supplies NotificationChannelBase with a channel id and name taken from string resources. Both
 * are read once, when the object is built.
 */
package notification

import android.content.Context
import app.notification.NotificationChannelBase
import com.obtefen.gale.R

/**
 * 自定義 NotificationChannel
 *
 * 每個應用程式都會有一個自己專屬的 NotificationChannel ，可實作 NotificationChannelBase() 進行調適。
 */
class NotificationChannelSpec(val context: Context) : NotificationChannelBase(context) {

    /**
     * Resolved in the constructor, so a configuration change after creation does not change what
     * the getters return.
     */
    private val channelId = context.getString(R.string.notification_channel_id)
    private val channelName = context.getString(R.string.notification_channel_name)
    override fun getChannelId(): String {
        return channelId
    }

    override fun getChannelName(): String {
        return channelName
    }

}
