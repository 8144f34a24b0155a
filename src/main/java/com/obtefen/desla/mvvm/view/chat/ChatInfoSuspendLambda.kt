/*
 * A no-argument callback that takes a chat-info result, casts it to a success without checking,
 * and puts its data into the activity view model's loading state.
 */
package com.obtefen.desla.mvvm.view.chat

import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import repository.Result

class ChatInfoSuspendLambda(
    private val activity: DatingChatroomActivity,
    private val chatInfo: Result<DatingChatInfo>
) : () -> Unit {

    override fun invoke() {
        activity.chatViewModel.loadingState.value = (chatInfo as Result.Success).data
    }
}
