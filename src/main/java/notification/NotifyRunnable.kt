/*
 * When run, shows the given message, which may be null, as a long toast through the worker's app
 * context.
 */
package notification

import android.widget.Toast
import app.extension.showToast
import com.alsaria.megaphone.notification.MegaphoneNotificationWorker

class NotifyRunnable(private val worker: MegaphoneNotificationWorker, private val message: String?) : Runnable {
    override fun run() {
        worker.appContext.showToast(Toast.LENGTH_LONG, message)
    }
}
