/*
 * Publishes a loaded chat's info to the activity's view model connection state; the result must be
 * a Success, since the cast throws otherwise.
 */
package com.alsaria.social.mvvm.view.chat

import com.alsaria.social.mvvm.model.data.chat.ChatInfo
import repository.Result

internal class ChatStateUpdateCoroutine(
    private val activity: SocialChatroomActivity,
    private val chatInfoResult: Result<ChatInfo>,
) {
    suspend fun update() {
        with(activity) {
            chatViewModel.connectionState.emit(
                value = (chatInfoResult as Result.Success).data
            )
        }
    }
}
