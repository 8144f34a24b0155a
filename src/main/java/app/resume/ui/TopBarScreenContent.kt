/*
 * Lists the cities from the given District entries as localized labels and marks the one whose
 * label matches the view model's residence city. The choice is handed to
 * NavigateToContactDistrictAction together with the view model, navigator, title and entries. The
 * selection is compared by label text, not by enum value.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.lists.District
import app.hiring.survey.SelectableItemList
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel
import kotlin.enums.EnumEntries

/**
 * The contact-address city list: picking a city hands it to the view model and opens that city's
 * district list (NavigateToContactDistrictAction) under the same title.
 */
@Composable
fun TopBarScreenContent(
    innerPadding: PaddingValues,
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    topAppBarTitleText: String,
    cities: EnumEntries<District>,
) {
    val context = LocalContext.current
    // The labels keep the order of cities, so each label sits at its entry's position. They are
    // rebuilt only when cities changes.
    val labels = remember(cities) { cities.map { context.getString(it.stringRes) } }
    // The residence city chosen so far is shown selected.
    val selected = viewModel.residenceCity.value?.let { context.getString(it.stringRes) } ?: ""
    // Items align to the start edge, unlike the centred salary screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .imePadding()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected item is the label of residenceCity as read during this composition.
        SelectableItemList(
            items = labels,
            selectedItem = selected,
            modifier = Modifier
                .padding(bottom = 15.dp)
                .fillMaxSize(),
            onCheckedChange = NavigateToContactDistrictAction(viewModel, navigator, topAppBarTitleText, cities),
        )
    }
}
