/*
 * Renders one entry of a lazy list of city districts grouped under collapsible city headers.
 * invoke(index) draws a city header when the city changes from the previous entry, then the
 * district row, which slides open or shut as its city's collapse state changes.
 */
package app.resume.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hiring.format.CityDistrict
import ui.state.ExpandCollapseState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically

public final class CityGroupItem {
    private final val cities: List<CityDistrict>
    private final val collapseStates: Map<String, ExpandCollapseState>
    private final val items: List<CityDistrict>
    private final val onToggle: Function2<String, ExpandCollapseState, Unit>
    // Changed flags handed down from the enclosing composable.
    private final val stateFlags: Int
    private final val onSelect: Function2<CityDistrict, Boolean, Unit>
    public constructor(cities: List<CityDistrict>, collapseStates: Map<String, ExpandCollapseState>, items: List<CityDistrict>, onToggle: Function2<String, ExpandCollapseState, Unit>, stateFlags: Int = 0, onSelect: Function2<CityDistrict, Boolean, Unit>) {
        this.cities = cities
        this.collapseStates = collapseStates
        this.items = items
        this.onToggle = onToggle
        this.stateFlags = stateFlags
        this.onSelect = onSelect
    }

    @Composable
    public operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val city = this.cities
        val collapseStates = this.collapseStates
        val items = this.items
        val onToggle = this.onToggle
        val onSelect = this.onSelect
        // index must lie in 0 until cities.size, or the lookup throws IndexOutOfBoundsException.
        // Districts of one city must be adjacent, because a header is drawn only where the
        // previous entry's city differs.
        val cityDistrict = city[index]
        // At index 0, a default-constructed CityDistrict is compared instead, so city[-1] is never
        // read.
        val previousDistrict = if (index > 0) city[index - 1] else CityDistrict()
        // Cities missing from collapseStates count as collapsed, so their districts start hidden.
        val expandCollapses = collapseStates[cityDistrict.city] ?: ExpandCollapseState.Collapse
        val state = updateTransition(expandCollapses, "toggle state")
        // A header is shown above the first district of each city.
        if (previousDistrict.city != cityDistrict.city) {
            Spacer(Modifier.height(10.dp))
            // The count covers the whole selection, not only visible rows: two selected districts
            // of this city give selectedCount 2 even while collapsed.
            val selectedDistricts = items.filter { it.city == cityDistrict.city }
            val selectedLength = selectedDistricts.size
            CityToggleRow(contentText = cityDistrict.city, selectedCount = selectedLength, toggleOnClick = onToggle, toggleState = expandCollapses)
        }
        val isSelected = items.contains(cityDistrict)
        // Only the district row animates; the header sits outside it, so a collapsed city still
        // shows its toggle row.
        state.AnimatedVisibility(visible = { it == ExpandCollapseState.Expand }, enter = expandVertically(), exit = shrinkVertically()) {
            CityDistrictVisibility(cityDistrict, onSelect, isSelected)
        }
    }
}
