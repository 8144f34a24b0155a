/*
 * Turns deep-link bundles into launch intents for the chatroom, post detail and filtered post list
 * screens. Each method reads string extras from the bundle, falls back to an empty string when a
 * value is missing, and hands intent building to the target activity's Launcher.
 */
package com.alsaria.social.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsaria.social.mvvm.view.chat.SocialChatroomActivity
import com.alsaria.social.mvvm.view.post.CommentActivity
import com.alsaria.social.mvvm.view.post.PostsPagingActivity
import app.search.filter.Category
import app.search.filter.FilterTag
import app.search.filter.FilterType
import app.search.filter.HotType

object SocialDeepLink {
    @SocialAppDeepLink
    @JvmStatic
    fun goChatroom(context: Context, bundle: Bundle): Intent {
        // A missing chat_id key yields an empty id instead of null, so the launcher always
        // receives a non-null string.
        return SocialChatroomActivity.Launcher.goChatroom(
            context,
            chatId = bundle.getString("chat_id") ?: ""
        )
    }

    @SocialAppDeepLink
    @JvmStatic
    fun goPostDetail(context: Context, bundle: Bundle): Intent {
        return CommentActivity.Launcher.goPostDetail(
            context,
            postId = bundle.getString("post_id") ?: ""
        )
    }

    @SocialAppDeepLink
    @JvmStatic
    fun goPosts(context: Context, bundle: Bundle): Intent {
        // Without a category or tag the default post list is shown
        val filter: FilterType = if (bundle.containsKey("category")) {
            // Keys are checked in the order category, tag, tags, so a bundle holding both category
            // and tag filters by category only. A key that is present but holds null still gives
            // an empty filter string.
            Category(category = bundle.getString("category") ?: "")
        } else if (bundle.containsKey("tag")) {
            FilterTag(tag = bundle.getString("tag") ?: "")
        } else if (bundle.containsKey("tags")) {
            // The plural key is read as one string and builds the same single FilterTag as tag.
            FilterTag(tag = bundle.getString("tags") ?: "")
        } else {
            HotType
        }

        return PostsPagingActivity.Launcher.launch(context, filter, false)
    }
}
