/*
 * A no-argument callback that asks the chatroom activity's view model to delete the message with
 * the held id.
 */
package com.obtefen.desla.mvvm.view.chat

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageInfoAltAction(
    private val activity: DatingChatroomActivity,
    private val info: DatingMessageInfo
) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.deleteMsg(info.messageId)
    }
}
