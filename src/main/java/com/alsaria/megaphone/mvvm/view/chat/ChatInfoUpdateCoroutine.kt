/*
 * Puts the chat info into the activity view model's messageState; any result that is not
 * Result.Success makes the cast throw.
 */
package com.alsaria.megaphone.mvvm.view.chat

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneChatInfo

import repository.Result

internal fun ChatInfoUpdateCoroutine(
    activity: MpChatroomActivity,
    result: Result<MegaphoneChatInfo>,
) {
    activity.viewModel.messageState.value = (result as Result.Success<MegaphoneChatInfo>).data
}
