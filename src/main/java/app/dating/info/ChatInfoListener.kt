package app.dating.info

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUserProfile

/**
 * Actions of one row of the dating chat list.
 */
interface ChatInfoListener {

    fun onChatInfoClick(chatInfo: DatingChatInfo)

    fun onChatInfoDelete(chatInfo: DatingChatInfo)

    fun onUserClick(user: DatingUserProfile)
}
