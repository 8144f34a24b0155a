package app.binding

import app.ui.pager.TabsPagerController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.exoplayer2.Player as PlayerApi
import com.google.android.exoplayer2.util.ListenerSet as ListenerGroup

class TabTextBinder(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Text comes from titles by position; a position past its end throws
     * IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (target as TabsPagerController).titles[position]
        // refresh the tab's view if it is already attached
        tab.view.invalidate()
    }

    override fun invoke(listener: PlayerApi.Listener) {
        // Listeners get a derived playing flag, not the player state.
        listener.onIsPlayingChanged((target as PlayerApi).isPlaying)
    }
}
