/*
 * Groups a bottom navigation view and a ViewPager2 with a replaceable menu-selection callback.
 */
package app.ui.pager

import androidx.viewpager2.widget.ViewPager2
import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView

class BottomNavPagerController(
    val bottomNavigationView: BottomNavigationComposableView,
    val viewPager2: ViewPager2,
    viewPagerBottomNavViewAdapter: FragmentStateListAdapter
){

    /**
     * MenuItemListener reads this on every selection; while it is null, selections are ignored.
     */
    var menuItemListener: ((BottomNavigationComposableView.Menu) -> Unit)? = null
}
