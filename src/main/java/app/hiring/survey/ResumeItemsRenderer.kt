/*
 * Renders one grid row per district index, labelled from that district's string resource and
 * checked when it equals the selected district.
 */
package app.hiring.survey

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.content.lists.District

class ResumeItemsRenderer(private val items: List<District>, private val selected: District?, private val onSelect: (Int) -> Unit) {

  @Composable
  operator fun invoke(scope: LazyGridItemScope, index: Int) {

    val label = stringResource(items[index].stringRes)
    // A null selection leaves every row unchecked, since no list item equals null.
    val isSelected = items[index] == selected
    // Keyed on index and onSelect, so recomposition reuses the click action until either changes.
    val clicker = remember(index, onSelect) { IntValueAction(index, onSelect) }

    CheckableRow(label, isSelected, clicker)
  }
}
