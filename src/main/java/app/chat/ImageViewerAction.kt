/*
 * Callable action that shows the chatroom activity's image viewer when one exists.
 */
package app.chat

import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity

internal class ImageViewerAction(private val activity: MpChatroomActivity)
    : () -> Unit {
    override fun invoke() {
        activity.imageViewer?.show()
    }
}
