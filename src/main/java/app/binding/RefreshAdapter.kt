/*
 * Casts one untyped target to fit each role: a swipe refresh reloads the chat list fragment, and
 * each player listener receives the target as selection settings.
 */
package app.binding

import app.chat.ChatListFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import media.ListenerGroup
import selection.SelectionSettings

class RefreshAdapter(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (target as ChatListFragment).reloadChats()
    }

    override fun invoke(listener: PlayerApi.Listener) {
        listener.onSelectionSettingsChanged(target as SelectionSettings)
    }
}
