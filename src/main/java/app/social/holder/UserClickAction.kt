/*
 * Callback that passes the captured chat's user to the owning ChatInfoHolder's listener through
 * onUserClicked.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.chat.ChatInfo

private class UserClickAction(
    private val owner: ChatInfoHolder,
    private val chatInfo: ChatInfo,
) : () -> Unit {
    override fun invoke() {
        owner.listener.onUserClicked(chatInfo.user)
    }

}
