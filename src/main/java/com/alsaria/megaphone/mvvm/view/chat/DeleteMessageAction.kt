/*
 * A no-argument function object that, when invoked, asks the activity's view model to delete the
 * captured message by its messageId.
 */
package com.alsaria.megaphone.mvvm.view.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage

/**
 * 刪除訊息 Action
 */
internal class DeleteMessageAction(
    private val activity: MpChatroomActivity,
    private val message: MegaphoneMessage,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteMessage(message.messageId)
    }
}
