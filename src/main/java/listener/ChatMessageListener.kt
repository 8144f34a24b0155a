package listener

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.DatingUserProfile

/**
 * What the dating chat's message rows ask of the screen that shows them.
 */
interface ChatMessageListener {

    // The actions sheet of a message; only own messages may be unsent or deleted
    fun showMessageActions(messageInfo: DatingMessageInfo, unsendAllowed: Boolean, deleteAllowed: Boolean)

    // Scrolls to the message a reply quotes
    fun scrollToMessage(info: DatingMessageInfo?)

    fun openUser(user: DatingUser)

    fun openUserProfile(datingUserProfile: DatingUserProfile)

    fun showImageViewer(medias: List<String>)

    // The answer chosen for a question message
    fun onMessageSubmitted(messageId: String, answer: String)

    fun onChatStateChanged()
}
