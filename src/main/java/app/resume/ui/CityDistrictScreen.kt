/*
 * Renders the screen where a résumé's desired work locations are picked from a list of city
 * districts. DesireWorkLocationRoute reads the view model's current districts and owns a map of
 * expand or collapse states per city. It passes both, with callbacks, to DesireWorkLocationScreen.
 * The screen keeps its own editable copy of the selection and hands it to CityDistrictList
 * together with a click handler. Save writes that copy back into the view model and navigates
 * back. CityToggleRow draws a city header whose arrow and count follow the toggle state it is
 * given.
 */
package app.resume.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.lists.District
import app.content.lists.getCityDistrictList
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar as ResumeActionButtons
import app.dialog.TextButtonStyled
import app.hiring.format.CityDistrict
import hiring.viewmodel.EditResumeViewModel
import app.navigation5.Navigator
import app.network.state.SnackbarState
import com.obtefen.gale.R
import kotlinx.coroutines.flow.update
import ui.state.ExpandCollapseState
import ui.state.switchState

@Composable
fun CityDistrictList(
    cityDistricts: List<CityDistrict>,
    selectedCityDistricts: List<CityDistrict>,
    itemOnClick: (CityDistrict, Boolean) -> Unit,
    toggleOnClick: (String, ExpandCollapseState) -> Unit,
    cityToggleStatus: Map<String, ExpandCollapseState>,
    modifier: Modifier = Modifier,
) {
    // Compose requires each item key to be unique, so every district must format to a distinct
    // string.
    LazyColumn(modifier = modifier) {
        items(
            count = cityDistricts.size,
            key = { CityDistrictFormatter.INSTANCE(cityDistricts[it]) }
        ) {
            // Gets the whole list plus the item index rather than a single district; the returned
            // value is invoked with the item scope and that index.
            CityGroupItem(
                cities = cityDistricts,
                onSelect = itemOnClick,
                onToggle = toggleOnClick,
                collapseStates = cityToggleStatus,
                items = selectedCityDistricts,
            )(this, it)
        }
    }
}

@Composable
fun DesireWorkLocationScreen(
    navigationIconOnClick: () -> Unit,
    initDesireWorkLocations: List<CityDistrict>,
    toggleOnClick: (String, ExpandCollapseState) -> Unit,
    cityToggleStateMap: Map<String, ExpandCollapseState>,
    saveOnClick: (List<CityDistrict>) -> Unit,
) {
    val context = LocalContext.current
    // The snackbar state lives here so both the scaffold and the click handler built below read
    // and replace the same holder.
    val snackbarState = remember { mutableStateOf(SnackbarState()) }
    val cityDistrictList = District.getCityDistrictList(context)
    // Seeded only once on first composition, so later changes to initDesireWorkLocations do not
    // reset choices made on this screen.
    val selectedCityDistricts: SnapshotStateList<CityDistrict> = remember {
        SnapshotStateList<CityDistrict>().apply { addAll(initDesireWorkLocations) }
    }
    // stringResource can only be read during composition, so the text is resolved here and passed
    // to the handler that runs on clicks.
    val unrestrictedDistrictContentText = stringResource(R.string.district_unrestricted)
    HiringScaffold(
        topBar = {
            ResumeActionButtons(
                title = stringResource(id = R.string.resume_location_expectation),
                onBack = { navigationIconOnClick() }
            )
        },
        snackbar = snackbarState.value,
        onDismiss = { snackbarState.value = snackbarState.value.copy(isShown = false) },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPadding)
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.resume_already_chosen),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                )
                // Shows the current selection count against a fixed denominator; two selections
                // render as "2/3".
                Text(
                    text = String.format("%d/%d", selectedCityDistricts.size, 3),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                )
            }
            CityDistrictList(
                cityDistricts = cityDistrictList,
                selectedCityDistricts = selectedCityDistricts,
                itemOnClick = remember(selectedCityDistricts, unrestrictedDistrictContentText, snackbarState) {
                    CityDistrictToggleHandler(
                        selectedCityDistricts,
                        unrestrictedDistrictContentText,
                        snackbarState
                    )
                },
                toggleOnClick = toggleOnClick,
                cityToggleStatus = cityToggleStateMap,
                modifier = Modifier.weight(1f),
            )
            TextButtonStyled(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(0.8f),
                text = stringResource(R.string.resume_save),
                onClick = remember(saveOnClick, selectedCityDistricts) {
                    // Receives the live snapshot list, so the callback built here can reach the
                    // selection as it stands when the button is pressed.
                    NotifyListChanged(saveOnClick, selectedCityDistricts)
                }
            )
        }
    }
}

@Composable
fun DesireWorkLocationRoute(
    viewModel: EditResumeViewModel,
    navigator: Navigator
) {
    // Only the value read at composition time is passed down, and the screen copies it once, so
    // later emissions do not reach an open screen.
    val workLocations = viewModel.cityDistricts.collectAsState()
    // Keyed by the city's display text, the same string CityToggleRow sends back on click; it
    // lasts as long as this route stays in composition.
    val toggleStateMap = remember { mutableStateMapOf<String, ExpandCollapseState>() }
    val toggleOnClick: (String, ExpandCollapseState) -> Unit = { key, state ->
        toggleStateMap[key] = state
    }
    // The new list replaces the view model's value before navigating away, so the previous screen
    // sees the saved locations.
    val saveOnClickHandler: (List<CityDistrict>) -> Unit = { updatedList ->
        viewModel.mutableWorkLocations.update { _ -> updatedList }
        navigator.navigateBack()
    }
    DesireWorkLocationScreen(
        navigationIconOnClick = { navigator.navigateBack() },
        initDesireWorkLocations = workLocations.value,
        toggleOnClick = toggleOnClick,
        cityToggleStateMap = toggleStateMap,
        saveOnClick = saveOnClickHandler,
    )
}

@Composable
fun CityToggleRow(
    modifier: Modifier = Modifier,
    contentText: String,
    selectedCount: Int,
    toggleOnClick: (String, ExpandCollapseState) -> Unit,
    toggleState: ExpandCollapseState,
) {
    // Background comes before clickable and padding, so the rounded fill and the click area both
    // cover the inner padding.
    val modifier = modifier
        .fillMaxWidth()
        .background(
            color = colorResource(id = R.color.colorGray5),
            shape = RoundedCornerShape(15.dp)
        )
        .clickable(onClick = { toggleOnClick(contentText, toggleState.switchState()) })
        .padding(horizontal = 10.dp, vertical = 15.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(contentText, color = colorResource(id = R.color.colorGray1), fontSize = 15.sp)
        Spacer(modifier = Modifier.width(10.dp))
        // A count appears only when at least one district of this city is selected; otherwise a
        // weighted spacer fills the same room, keeping the arrow at the right edge.
        if (selectedCount > 0) {
            Text(
                text = stringResource(R.string.resume_selected_count).format(selectedCount),
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.colorObvious2),
                fontSize = 15.sp,
                textAlign = TextAlign.End
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.width(5.dp))
        Icon(
            painter = painterResource(id = R.drawable.icon_arrow_down),
            contentDescription = "toggleIcon",
            modifier = Modifier
                .size(24.dp)
                .rotate(if (toggleState == ExpandCollapseState.Expand) 180f else 0f),
            tint = Color.Unspecified,
        )
    }
}
