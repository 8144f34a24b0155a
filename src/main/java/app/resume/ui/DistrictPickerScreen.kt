/*
 * Shows the list of districts for the resume being edited and lets the user choose one. The names
 * come from a string array resource picked by the view model's current resume district. The
 * highlighted entry is the view model's editingText, and what a choice does is left to
 * OnItemIndexSelected, which gets the view model, the navigator and this same list.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.lists.getDistrictsStringArrayResource
import app.dialog.HiringScaffold
import app.hiring.survey.SelectableItemList
import hiring.viewmodel.EditResumeViewModel
import app.navigation5.Navigator

@Composable
fun DistrictPickerScreen(
    topAppBarTitleText: String,
    viewModel: EditResumeViewModel,
    navigator: Navigator
) {
    // Requires currentResumeDistrict to be set, since !! throws when it is null. The array is not
    // remembered, so it is read again on every recomposition.
    val districts = LocalContext.current.resources.getStringArray(
        viewModel.currentResumeDistrict!!.getDistrictsStringArrayResource()
    ).toList()
    HiringScaffold(topBar = { TitleBarContent(topAppBarTitleText, navigator) }, contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime)) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(it)
            .imePadding()
            .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The districts list passed here is the same one given to OnItemIndexSelected, so a
            // row's index names the same district in both. A null editingText is passed on as an
            // empty string.
            SelectableItemList(
                items = districts,
                selectedItem = viewModel.editingText?:"",
                modifier = Modifier
                    .padding(bottom = 15.dp)
                    .fillMaxSize(),
                onCheckedChange = OnItemIndexSelected(viewModel, navigator, districts)
            )
        }
    }
}
