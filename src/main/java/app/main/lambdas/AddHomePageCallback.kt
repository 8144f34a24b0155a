/*
 * Installs page-selection handling on a pager callback: each invocation assigns a new
 * HomePageSelectedHandler, built from the held fragment and entry list, and replaces any listener
 * already set.
 */
package app.main.lambdas

import app.ui.pager.TabsPagerController
import com.obtefen.gale.mvvm.model.remoteconfig.HomeEntryData
import com.obtefen.gale.mvvm.view.main.HomeFragment

class AddHomePageCallback(
    private val fragment: HomeFragment,
    private val entries: List<HomeEntryData>
) : (TabsPagerController.PageChangeCallback) -> Unit {
    override fun invoke(callback: TabsPagerController.PageChangeCallback) {
        callback.pageSelectedListener =
            HomePageSelectedHandler(fragment, entries)

    }
}
