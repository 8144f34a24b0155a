package notify.channel

import app.extension.showToast
import com.obtefen.desla.notification.DatingNotificationWorker

/** Runnable that passes the message to [showToast] together with the worker's context. */
class NotificationPostTask(private val worker: DatingNotificationWorker, private val message: String?) : Runnable {

    override fun run() {
        worker.applicationContext.showToast(1, message)
    }

}
