/*
 * Routes SwipeRefreshLayout and RefreshController refresh events into a reload of the chat paging
 * adapter.
 */
package app.chat.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.social.mvvm.view.chat.SocialChatListActivity
import refresh.RefreshController

class ChatRefreshListener(val activity: Any) :
    SwipeRefreshLayout.OnRefreshListener, RefreshController.OnRefreshListener {

    /**
     * Throws ClassCastException unless activity is a SocialChatListActivity.
     */
    override fun onRefresh() {
        (activity as SocialChatListActivity).chatPagingAdapter.refresh()
    }

}
