package app.binding

import app.ui.pager.TabsPagerController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.exoplayer2.Player as PlayerApi
import com.google.android.exoplayer2.util.ListenerSet as ListenerGroup

class TabConfigurator(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Position indexes customViews directly, so it must be below that list's size.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView((target as TabsPagerController).customViews[position])
    }

    /**
     * Only the player's suppression reason is forwarded.
     */
    override fun invoke(listener: PlayerApi.Listener) {
        listener.onPlaybackSuppressionReasonChanged((target as PlayerApi).playbackSuppressionReason)
    }
}
