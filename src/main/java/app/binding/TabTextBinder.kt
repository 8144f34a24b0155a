package app.binding

import app.ui.pager.TabsPagerController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import media.ListenerGroup

class TabTextBinder(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Text comes from tabTexts by position; a position past its end throws
     * IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.e = (target as TabsPagerController).tabTexts[position]
        // refresh the tab's view if it is already attached
        tab.h?.e()
    }

    override fun invoke(listener: PlayerApi.Listener) {
        // Listeners get a derived playing flag, not the snapshot.
        listener.onPlayingChanged(PlayerCore.isPlaying(target as PlaybackSnapshot))
    }
}
