/*
 * Renders one city-district option row; a tap passes the location and the expanded flag to
 * onConfirm through ItemSelectedCallback.
 */
package app.resume.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hiring.format.CityDistrict
import app.hiring.survey.OptionRow

/** 區域選單項目 */
@Composable
fun AnimatedVisibilityScope.CityDistrictVisibility(
    location: CityDistrict,
    onConfirm: (CityDistrict, Boolean) -> Unit,
    expanded: Boolean,
) {
    // City and district are joined with no separator, and expanded both marks the row selected and
    // is the flag reported on click.
    OptionRow(
        text = String.format("${location.city}${location.district}"),
        selected = expanded,
        onClick = ItemSelectedCallback(
            item = location,
            callback = onConfirm,
            selected = expanded,
        ),
        modifier = Modifier.padding(horizontal = 10.dp),
    )
}
