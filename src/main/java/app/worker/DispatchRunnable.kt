/*
 * Runs one of three actions chosen by value, casting both untyped fields to the types that action
 * needs; fields of the wrong type make the cast throw when run.
 */
package app.worker

import app.extension.showToast
import com.obtefen.gale.notification.SocialNotificationWorker
import hd.PlaylistViewHolder
import id.OnEditPostAction
import id.PostCoroutineBlock

class DispatchRunnable(
    @JvmField val value: Int,
    @JvmField val transitions: Any?,
    @JvmField val socialNotificationWorker: Any?,
) : Runnable {
    override fun run() {
        when (value) {
            0 -> {
                transitions as SessionState.Listener
                SessionState.FLAGS
                // This branch always fails.
                throw NullPointerException()
            }
            1 -> {
                transitions as PostCoroutineBlock.Handler
                socialNotificationWorker as OnEditPostAction?
                PlaylistViewHolder.VIEW_TYPE
                // The second field may be null and is passed unchanged to the handler's callback.
                transitions.callback.handle(socialNotificationWorker)
            }
            else -> {
                // Every value besides 0 and 1 shows a toast via the worker's application context.
                transitions as SocialNotificationWorker
                socialNotificationWorker as String?
                transitions.applicationContext.showToast(1, socialNotificationWorker)
            }
        }
    }
}
