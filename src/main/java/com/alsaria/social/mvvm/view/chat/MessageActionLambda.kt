/*
 * Wraps a delete request as a no-argument callback that, when invoked, passes the captured
 * message's id to the activity's chat view model.
 */
package com.alsaria.social.mvvm.view.chat

import com.alsaria.social.mvvm.model.data.chat.MessageInfo

internal class MessageActionLambda(
    private val activity: SocialChatroomActivity,
    private val info: MessageInfo,
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            chatViewModel.deleteMessage(info.messageId)
        }
    }
}
