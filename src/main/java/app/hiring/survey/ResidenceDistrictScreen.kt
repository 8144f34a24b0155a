/*
 * Shows one survey step whose choices come from a string array picked by the city the view model
 * holds. The step number, city and district are collected as state tied to the lifecycle, and each
 * new step number calls sendEvent. The back button passes the navigator and clickPrevious to
 * NavigateThenInvoke. A tap stores the district, moves the navigator to the next route in
 * NavGraphs.root, and only then calls clickNext.
 */
package app.hiring.survey

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.lists.getDistrictsStringArrayResource
import app.dialog.ColoredText
import app.dialog.Divider as HiringProgressBar
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.ContactViewModel
import kotlinx.coroutines.flow.asStateFlow

/**
 * The survey's residence-district step: lists the districts of the city chosen on the step
 * before; a tap stores the district and goes on to the contact step.
 */
@Composable
fun ResidenceDistrictScreen(
    viewModel: ContactViewModel,
    navigator: Navigator
) {
    // asStateFlow only exists on MutableStateFlow, so currentStep is mutable in the view model,
    // while this screen reads it through a read-only view.
    val progress by viewModel.currentStep.asStateFlow().collectAsStateWithLifecycle()
    val selectedCity by viewModel.selectedCity.collectAsStateWithLifecycle()
    val district by viewModel.district.collectAsStateWithLifecycle()
    // The list is read again from resources on every recomposition, so a change of selectedCity
    // changes the districts shown. Its order is the order of the indexes that onCheckedChange
    // receives.
    val districts = LocalContext.current.resources
        .getStringArray(selectedCity.getDistrictsStringArrayResource()).toList()
    // Keyed on progress, so sendEvent runs once when the step is first shown and again each time
    // the step number changes, not on every recomposition.
    LaunchedEffect(progress) { viewModel.sendEvent() }
    HiringScaffold(
        topBar = {
            HiringTopBar(
                onBack = remember(navigator, viewModel) {
                    // remember keyed on navigator and viewModel keeps the same back handler across
                    // recompositions until either of them changes.
                    NavigateThenInvoke(navigator, viewModel::clickPrevious)
                }
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Fraction of the bar to fill: step 2 gives (2 + 1) / 6 = 0.5, and step 5 fills the
            // bar. Each change slides from the old value over one second.
            val animatedProgress by animateFloatAsState(
                targetValue = (progress + 1) / 6f,
                animationSpec = tween(durationMillis = 1000),
                label = ""
            )
            // Divider from app.dialog, imported under the alias HiringProgressBar, draws the
            // animated fraction.
            HiringProgressBar(animatedProgress)
            Spacer(Modifier.height(30.dp))
            ColoredText(text = stringResource(R.string.hiring_residence_district))
            Spacer(Modifier.height(40.dp))
            // The index points into districts, so the stored value is the district's display
            // string.
            SelectableItemList(
                items = districts,
                selectedItem = district,
                modifier = Modifier.fillMaxWidth().padding(15.dp),
                onCheckedChange = { index ->
                    viewModel.onDistrictSelected(districts[index])
                    navigator.navigateNext()
                    viewModel.clickNext()
                }
            )
        }
    }
}
