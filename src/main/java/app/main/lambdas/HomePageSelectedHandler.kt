package app.main.lambdas

import app.ui.pager.TabLayoutUtils
import com.obtefen.gale.mvvm.model.remoteconfig.HomeEntryData
import com.obtefen.gale.mvvm.view.main.HomeFragment
import payloads.EventName
import payloads.ReferralEvent

class HomePageSelectedHandler(
    private val fragment: HomeFragment,
    private val entries: List<HomeEntryData>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        TabLayoutUtils.updateTabTypeface(fragment.binding!!.tabLayout, position)
        TabLayoutUtils.updateTabTextSize(fragment.binding!!.tabLayout, position)

        // Page positions must match entries one to one; a position past the list end throws. The
        // tab is restyled before the event is tracked.
        val entry = entries[position]
        val analyticCenter = fragment.analyticCenter.value
        val params = LinkedHashMap<String, String>()
        params["key"] = entry.key
        params["value"] = entry.value
        params["name"] = entry.zhName
        analyticCenter.track(ReferralEvent(EventName.REFERRAL, params))
    }
}
