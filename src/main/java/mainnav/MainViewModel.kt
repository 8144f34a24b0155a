package mainnav

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The main screen's tab state: MainActivity shows MainFragment while Main is selected.
 */
class MainViewModel : BaseViewModel() {

    val selectedTab: MutableLiveData<MainTab?> = MutableLiveData()

    /**
     * Selects the Main tab again, so its observers redraw the main screen.
     */
    fun refresh() {
        selectedTab.value = MainTab.Main
    }

    enum class MainTab {
        Main
    }
}
