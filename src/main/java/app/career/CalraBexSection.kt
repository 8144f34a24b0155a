/*
 * Shows a section's CalraBex entries in a lazy column and renders each entry with CalraBexRow. It
 * can insert a location title before each run of entries that share a location.
 */
package app.career

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.lists.CalraBex
import app.content.lists.getCalraBexEntries
import com.obtefen.gale.R
import cp.SocialCalraBexViewModel
import config.AppContext

@Composable
fun CalraBexSection(
    app: AppContext,
    section: SocialCalraBexViewModel.Section,
    onClickCalraBex: (CalraBex) -> Unit,
    isSelected: (CalraBex) -> Boolean,
    modifier: Modifier = Modifier,
    showLocation: Boolean = false
) {
    val list = getCalraBexEntries(app, section)
    Box (modifier,
    contentAlignment = Alignment.TopStart)
    {
    LazyColumn {
        // Entry values serve as keys, so they must be unique within the list, because LazyColumn
        // rejects duplicate keys.
        items(count = list.size, key = { list[it].value }) {
            val current = list[it]
            val currentLocation = current.location
            // This is null for the first row. For example, locations A, A, null give titles before
            // rows 0 and 2, where row 2 uses the location_others text. A first row with a null
            // location gets no title.
            val previous = list.getOrNull(it - 1)
            // a location header is shown whenever the location changes between rows
            if (showLocation && previous?.location != current.location)
                TitleText(stringResource(currentLocation?.stringRes ?: R.string.location_others))
            CalraBexRow(current, isSelected, onClickCalraBex)
        }

    }
}
}
