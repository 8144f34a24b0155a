/*
 * Switches the activity's shown fragment when a tab is selected: position 0 shows
 * photoItemFragment and position 1 shows infoItemFragment, while any other position is ignored.
 */
package selredex

import com.google.android.material.tabs.TabLayout
import com.obtefen.desla.mvvm.view.profile.MySelreDexActivity

class MySelreDexTabListener(private val activity: MySelreDexActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Reselecting the current tab does not switch fragments again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> MySelreDexActivity.switchFragment(
                activity = activity,
                fragment = activity.photoItemFragment
            )
            1 -> MySelreDexActivity.switchFragment(
                activity = activity,
                fragment = activity.infoItemFragment
            )
        }
    }
}
