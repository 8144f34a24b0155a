/*
 * Renders the residence-city step of the hiring survey with Jetpack Compose. ResidenceCityScreen
 * reads the current step index and the city list from ContactViewModel, then hands them to
 * ResidenceCityScreenContent together with the view model's callbacks. ResidenceCityScreenContent
 * draws a top bar, an animated progress bar, a title and a three-column CityGrid. Picking a city
 * runs the selection callback, moves the navigator forward and then runs the next-click callback,
 * in that order. The back button runs the previous-click callback and then navigates to
 * BirthdayScreen, and CheckableRow is a pill-shaped clickable label whose colours follow its
 * checked flag.
 */
package app.hiring.survey

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.asStateFlow
import app.content.lists.District
import hiring.viewmodel.ContactViewModel
import app.navigation5.Navigator
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.dialog.Divider as HiringProgressBar
import app.dialog.ColoredText
import app.extension.clickable as appClickable
import com.obtefen.gale.R

@Composable
fun ResidenceCityScreen(
    viewModel: ContactViewModel,
    navigator: Navigator
) {
    // currentStep is collected as lifecycle-aware state; its value becomes `city`, the step index
    // that drives both the progress bar and the send-event effect.
    val city by viewModel.currentStep.asStateFlow().collectAsStateWithLifecycle()
    val taiwanCities by viewModel.taiwanCities.collectAsState()
    ResidenceCityScreenContent(
        city = city,
        taiwanCities = taiwanCities,
        selectedCity = viewModel.selectedCity.value,
        onCitySelected = viewModel.onValueChange,
        onNextClick = viewModel::onResumeClick,
        onPreviousClick = viewModel::onResumeBack,
        sendEvent = viewModel::sendEvent,
        navigator = navigator
    )

}

@Composable
fun CityGrid(
    items: List<District>,
    selectedItem: District,
    modifier: Modifier = Modifier,
    onCheckedChange: (Int) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(items.size) {
            // Each grid cell gets its index `it`; ResumeItemsRenderer is built from the whole
            // list, the selected item and the callback, then invoked with this grid item scope and
            // that index.
            ResumeItemsRenderer(items, selectedItem, onCheckedChange)(this, it)
        }
    }
}

@Composable
fun ResidenceCityScreenContent(
    city: Int,
    taiwanCities: List<District>,
    selectedCity: District,
    onCitySelected: (Int) -> Unit,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    sendEvent: () -> Unit,
    navigator: Navigator
) {
    // Keyed on city, so sendEvent runs on first composition and again whenever the step index
    // changes, not on every recomposition.
    LaunchedEffect(city) { sendEvent() }
    HiringScaffold(
        topBar = {
            HiringTopBar(
                onBack = remember(navigator, onPreviousClick) {
                    // Remembered by navigator and onPreviousClick, so the same back action is kept
                    // across recompositions until either of them changes; it runs the callback
                    // before navigating.
                    confirmNavigateAction(onPreviousClick, navigator)
                }
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
            ) {
                // Animated progress of the survey step
                val progress by animateFloatAsState(
                    targetValue = (city + 1) / 6f,
                    animationSpec = tween(1000),
                    label = ""
                )
                // Progress is (city + 1) / 6, so step index 2 shows 0.5 and step index 5 fills the
                // bar; each change animates over 1000 ms.
                HiringProgressBar(progress)
                Spacer(Modifier.height(30.dp))
                ColoredText(text = stringResource(R.string.hiring_residence_city))
                Spacer(Modifier.height(40.dp))
                // On a tap, onCitySelected(index) runs first, then navigator.navigateNext(), then
                // onNextClick; the lambda is remembered by those three values.
                CityGrid(
                    taiwanCities,
                    selectedCity,
                    onCheckedChange = remember(onCitySelected, navigator, onNextClick) {
                        { index: Int -> onCitySelected(index); navigator.navigateNext(); onNextClick() }
                    }
                )
            }
        }
    }
}

@Composable
fun CheckableRow(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    // The background is applied before the padding, so the rounded fill spans the full 32 dp pill
    // including its horizontal padding; both the fill and the text colour switch on checked.
    Box(
        modifier = Modifier
            .height(32.dp)
            .background(
                color = if (checked) colorResource(R.color.colorObvious2) else colorResource(R.color.colorPrimary),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp)
            .appClickable { onCheckedChange() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (checked) Color.White else colorResource(R.color.colorGray3),
            fontSize = 15.sp
        )
    }
}
