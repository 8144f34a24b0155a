/*
 * Hands each swipe-to-refresh gesture to the owning fragment's refreshChatList.
 */
package chat.sticker

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class StickerRefreshListener(
    private val owner: SocialChatListFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.refreshChatList()
    }
}
