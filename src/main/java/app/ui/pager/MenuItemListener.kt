/*
 * Forwards each menu selection to the owner's callback as it stands at call time, so reassigning
 * it later takes effect.
 */
package app.ui.pager

import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView

class MenuItemListener(val owner: BottomNavPagerController): (BottomNavigationComposableView.Menu) -> Unit{
    override fun invoke(menuItem: BottomNavigationComposableView.Menu) {
        owner.menuItemListener?.invoke(menuItem)
    }
}
