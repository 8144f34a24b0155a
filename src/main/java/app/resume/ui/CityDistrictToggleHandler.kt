/*
 * Builds the click handler for a city-district picker, keeping at most three picks in the shared
 * snapshot list. Tapping a picked entry removes it. Tapping an unpicked one shows the limit
 * snackbar when the list is full, or else adds it after clearing conflicting entries.
 */
package app.resume.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.hiring.format.CityDistrict
import app.network.state.SnackbarState

fun CityDistrictToggleHandler(
    selectedCityDistricts: SnapshotStateList<CityDistrict>,
    targetDistrict: String,
    limitState: MutableState<SnackbarState>
): (CityDistrict, Boolean) -> Unit = { cityDistrict: CityDistrict, selected: Boolean ->
    val limitAction = ShowWorkLocationsLimit(limitState)
    selectedCityDistricts.apply {
        // The flag gives the state before the tap, so true means the entry is being deselected.
        // The size check comes before any removal, so with three picks even a swap is blocked.
        if (selected) remove(cityDistrict)
        else if (size == 3) limitAction()
        else {
            // Picking the target district first drops every entry that SameCityPredicate matches
            // for this city.
            if (cityDistrict.district == targetDistrict) removeIf(
                SameCityPredicate(
                    cityDistrict
                )
            )
            // drop the same city's entry for the target district before adding this one
            if (contains(cityDistrict.copy(district = targetDistrict)))
                remove(cityDistrict.copy(district = targetDistrict))
            add(cityDistrict)
        }
    }
}
