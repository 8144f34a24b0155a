/*
 * Strategy for a TabLayoutMediator that ignores both the tab and its position, so this strategy
 * never sets text or icons.
 */
package app.legal

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigStrategy : TabLayoutMediator.TabConfigurationStrategy {

    // Tabs are left as they are.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
       val index = SocialLoginFragment.defaultIndex
    }
}
