/*
 * Builds a multi-select screen with a header, a scrollable list of options and a save button. The
 * header shows a fixed "already chosen" label, followed by text that CountRatioText derives from
 * the selected list and the full list. Each row is an OptionRow whose click goes through
 * SelectionClickAction to the caller's selectionOnClick. The save button passes
 * selectedSelectionList to saveOnClick through InvokeListCallback. The screen itself never changes
 * the selected list; that is decided by the callbacks it is given.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.ResumeActionButtons
import app.dialog.TextButtonStyled
import app.hiring.survey.OptionRow
import com.obtefen.gale.R

/**
 * Lays out one OptionRow per entry of items in a LazyColumn, so only the rows on screen are
 * composed.
 */
@Composable
fun SelectionList(
    modifier: Modifier,
    onClick: (MutableList<String>, String, Boolean) -> Unit,
    items: List<String>,
    selectedItems: MutableList<String>
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Rows are matched to the selection by string, not by index. With items [A, B, A] and A
        // selected, both A rows show as selected. Each row hands its index and this selected flag
        // to SelectionClickAction.
        items(items.size, itemContent = { index ->
            val value = items[index]
            val selected = selectedItems.contains(value)
            OptionRow(
                text = value,
                onClick = SelectionClickAction(onClick, selectedItems, items, index, selected),
                selected = selected,
            )
        })
    }
}

@Composable
fun SelectionScreen(
    modifier: Modifier = Modifier,
    titleText: String,
    navigationIconOnClick: () -> Unit,
    selectedSelectionList: MutableList<String>,
    selectionList: List<String>,
    selectionOnClick: (MutableList<String>, String, Boolean) -> Unit,
    saveOnClick: (List<String>) -> Unit
) {
    // derivedStateOf recalculates only when snapshot state read during the calculation changes.
    // The keyless remember keeps this one derived object across recompositions, so it keeps
    // reading the lists it first captured even if new ones are passed in later.
    val query = remember { derivedStateOf { CountRatioText(selectedSelectionList, selectionList)() } }
    HiringScaffold(
        topBar = {
            ResumeActionButtons(titleText, navigationIconOnClick)
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime)
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(it)
                .imePadding()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        id = R.string.resume_already_chosen
                    ),
                    color = colorResource(id = R.color.colorPrimaryDark),
                    fontSize = 15.sp
                )
                Text(
                    text = query.value,
                    color = colorResource(id = R.color.colorPrimaryDark),
                    fontSize = 15.sp
                )
            }
            // weight(1f) gives the list all the height left after the header row and the save
            // button. This keeps the button on screen however long the list grows.
            SelectionList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = selectionOnClick,
                items = selectionList,
                selectedItems = selectedSelectionList
            )
            // The button spans 80% of the column width and sits at the start edge because of the
            // column's Start alignment.
            TextButtonStyled(
                text = stringResource(id = R.string.resume_save),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(0.8f),
                onClick = InvokeListCallback(selectedSelectionList, saveOnClick)
            )
        }
    }
}
