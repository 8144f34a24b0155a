package app.dating

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * Actions of the "liked me" and recommended rows: send the liked users on, or open a row's chat.
 */
interface LikeListener {

    fun submitUsers(users: List<DatingUser>)

    fun onChatInfoClick(chatInfo: DatingChatInfo)
}
