/*
 * Reacts to a home pager page being selected. It restyles the tab layout's typeface and text size
 * for the new position, then records a referral event describing the entry at that position.
 */
package app.main.lambdas

import app.ui.pager.updateTabTextSize
import app.ui.pager.updateTabTypeface
import com.obtefen.gale.mvvm.model.remoteconfig.HomeEntryData
import com.obtefen.gale.mvvm.view.main.HomeFragment
import payloads.EventName
import payloads.ReferralEvent

class HomePageSelectedHandler(
    private val fragment: HomeFragment,
    private val entries: List<HomeEntryData>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding!!.tabLayout.updateTabTypeface(position)
        fragment.binding!!.tabLayout.updateTabTextSize(position)

        // position must index entries: position 1 reads entries[1]. A position past the end throws
        // IndexOutOfBoundsException after the tabs are already restyled.
        val entry = entries[position]
        val analyticCenter = fragment.analyticCenter.value
        // LinkedHashMap keeps the parameters in insertion order: key, value, then name, taken from
        // zhName.
        val params = LinkedHashMap<String, String>()
        params["key"] = entry.key
        params["value"] = entry.value
        params["name"] = entry.zhName
        analyticCenter.track(ReferralEvent(EventName.referral, params))
    }
}
