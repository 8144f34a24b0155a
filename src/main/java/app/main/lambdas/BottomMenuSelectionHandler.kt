/*
 * Handles a bottom-navigation tap. The tapped menu id is mapped to a Section, which is selected on
 * the main view model and tracked with its route. Notification and chat tabs are then left
 * unselected in the view.
 */
package app.main.lambdas

import app.viewmodel2.NavigationViewModel.Section
import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainFragment
import payloads.TabbarClickEvent

class BottomMenuSelectionHandler(
    private val fragment: MainFragment
) : (BottomNavigationComposableView.Menu) -> Unit {
    override fun invoke(menu: BottomNavigationComposableView.Menu) {
        // Ids other than these four give null, so nothing is selected or tracked.
        val target: Section? = when (menu.menuId) {
            R.id.homeTab -> Section.Home
            R.id.notificationTab -> Section.Notification
            R.id.newsTab -> Section.NewsSection.NewsTab
            R.id.chatListTab -> Section.ChatSection.MpTab
            else -> null
        }

        target?.let {
            fragment.mainViewModel.value.selectSection(it)
            fragment.analyticCenter.value.track(TabbarClickEvent(it.route))
        }

        // For example, chatListTab maps to MpTab, a ChatSection, so chatListTab is deselected.
        // Home, news and unknown tabs give null here and keep their state.
        val reselectTabId = when (target) {
            is Section.Notification -> R.id.notificationTab
            is Section.ChatSection -> R.id.chatListTab
            else -> null
        }
        reselectTabId?.let {
            // binding!! throws if the fragment's view binding is gone.
            fragment.binding!!.bottomNavigationView.getMenuById(it).setSelected(false)
        }
    }
}
