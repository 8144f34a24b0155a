/*
 * Passes a list of picked image URIs to the chatroom's upload dialog and shows it.
 */
package app.chat

import android.net.Uri
import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity

internal class UploadImagesCallback(private val activity: MpChatroomActivity) : (List<Uri>) -> Unit {

    override fun invoke(uris: List<Uri>) {
        // Assigned before showDialog so the dialog already holds this list when it opens.
        activity.uploadImagesDialog.uris = uris
        activity.uploadImagesDialog.showDialog()
    }
}
