/*
 * Shows the work-shift picker, offering each WorkShift entry as a localized label. Selection is
 * kept as label strings. On first composition, the view model's current shifts become strings
 * through their resource ids. Taps then toggle those strings in a snapshot list, and Save maps
 * each one back with toWorkShift before it writes workShiftFlow. showShiftPolicyPicker only wires
 * up SelectionScreen, while showWorkShiftScreen owns the state and the callbacks.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R
import kotlinx.coroutines.flow.update
import app.labels.WorkShift
import app.labels.toWorkShift
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

@Composable
fun showShiftPolicyPicker(
    navigationIconOnClick: () -> Unit,
    selectedSelectionList: MutableList<String>,
    selectionOnClick: (MutableList<String>, String, Boolean) -> Unit,
    saveOnClick: (List<String>) -> Unit
) {
    // Options follow the order of WorkShift.entries and use each entry's stringRes, so they match
    // the preselected strings built from the same resources.
    SelectionScreen(
        titleText = stringResource(R.string.resume_shift_policy),
        navigationIconOnClick = navigationIconOnClick,
        selectedSelectionList = selectedSelectionList,
        selectionList = WorkShift.entries.map { stringResource(it.stringRes) },
        selectionOnClick = selectionOnClick,
        saveOnClick = saveOnClick
    )
}

@Composable
fun showWorkShiftScreen(viewModel: EditResumeViewModel, navigator: Navigator) {
    val context = LocalContext.current
    // Initialize shiftPolicyLiveDataList with the current work shifts
    val shiftPolicyLiveDataList = remember {
        SnapshotStateList<String>().apply {
            viewModel.workShifts.value?.let { shiftList ->
                val workShiftTypes = shiftList.map { shift ->
                    context.resources.getString(shift.stringRes)
                }
                addAll(workShiftTypes)
            }
        }
    }

    // Save drops every label for which toWorkShift returns null, copies the rest into an ArrayList
    // and replaces workShiftFlow's value, then goes back; the back icon discards the edits.
    showShiftPolicyPicker(
        navigationIconOnClick = {
            navigator.back()
        },
        selectedSelectionList = shiftPolicyLiveDataList,
        selectionOnClick = { list, item, isSelected ->
            if (isSelected) {
                list.remove(item) // 如果已经选中，点击会取消选中
            } else {
                list.add(item) // 如果未选中，点击会添加到选中列表
            }
        },
        saveOnClick = { list ->
            val workShifts = list.mapNotNull { it.toWorkShift(context) }
            val arrayList = ArrayList<WorkShift>(workShifts)
            viewModel.workShiftFlow.update { arrayList }
            navigator.back()
        }
    )
}
