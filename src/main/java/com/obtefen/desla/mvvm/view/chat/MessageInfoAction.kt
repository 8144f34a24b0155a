/*
 * A no-argument callback that asks the chatroom activity's view model to unsend the message with
 * the held id.
 */
package com.obtefen.desla.mvvm.view.chat

import com.obtefen.desla.mvvm.model.data.DatingMessageInfo

class MessageInfoAction(
    private val activity: DatingChatroomActivity,
    private val info: DatingMessageInfo
) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.unsendMessage(info.messageId)
    }
}
