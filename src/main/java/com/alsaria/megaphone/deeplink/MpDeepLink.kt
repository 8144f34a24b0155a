/*
 * Turns deep-link bundles into intents for MpChatroomActivity, copying one id under a renamed
 * extra key.
 */
package com.alsaria.megaphone.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsaria.megaphone.mvvm.view.chat.MpChatroomActivity

object MpDeepLink {

    // Deep link targets: each opens the chat room with the id taken from the link's bundle.
    @SocialAppDeepLink
    @JvmStatic
    fun goMpChatsWithChatId(context: Context, bundle: Bundle): Intent = Intent(
        context,
        MpChatroomActivity::class.java
    ).apply {
        // A missing chat_id becomes an empty string, so intent_chat_id is always set.
        val chatId = bundle.getString("chat_id").orEmpty()
        putExtra("intent_chat_id", chatId)
    }
    
    @SocialAppDeepLink
    @JvmStatic
    fun goMpChatsWithUserId(context: Context, bundle: Bundle): Intent = Intent(
        context,
        MpChatroomActivity::class.java
    ).apply {
        // Same empty-string fallback when user_id is absent.
        val userId = bundle.getString("user_id").orEmpty()
        putExtra("intent_user_id", userId)
    }
}
