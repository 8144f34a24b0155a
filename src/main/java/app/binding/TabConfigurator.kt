package app.binding

import app.ui.pager.TabsPagerController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import media.ListenerGroup

class TabConfigurator(
    @JvmField val target: Any?
) : ListenerGroup.Event<PlayerApi.Listener>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Position indexes tabItems directly, so it must be below that list's size.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.a((target as TabsPagerController).tabItems[position])
    }

    /**
     * Only the snapshot's suppression reason is forwarded.
     */
    override fun invoke(listener: PlayerApi.Listener) {
        listener.onSuppressionReasonChanged((target as PlaybackSnapshot).suppressionReason)
    }
}
