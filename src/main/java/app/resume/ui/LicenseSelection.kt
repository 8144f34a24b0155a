/*
 * Shows the license picker: the certificate list from resources is offered, and licenses already
 * in the view model are preselected by name. Taps toggle names in a local snapshot list. Only Save
 * writes that list back to licenseFlow as License objects and navigates back, while the back icon
 * leaves without saving.
 */
package app.resume.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.alsaria.auth.model.data.hiring.License
import com.obtefen.gale.R
import config.AppContext
import kotlinx.coroutines.flow.update
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel

@Composable
fun showLicenseScreen(viewModel: EditResumeViewModel, navigator: Navigator) {
    val upstream = LocalContext.current.packageName
    // every app variant currently reads the same certificate list
    val tableConstants = when (AppContext.fromPackageName(upstream).ordinal) {
        // Ordinals 0 to 2 map to certificate_list, and any other ordinal throws
        // NoWhenBranchMatchedException.
        0 -> stringArrayResource(R.array.certificate_list).toList()
        1 -> stringArrayResource(R.array.certificate_list).toList()
        2 -> stringArrayResource(R.array.certificate_list).toList()
        else -> throw NoWhenBranchMatchedException()
    }

    // remember is called without keys, so the view model's license names are copied in only on
    // first composition and later changes to them are not picked up here.
    val licenseSelectionList = remember {
        SnapshotStateList<String>().apply {
            viewModel.license.value?.let { list -> addAll(list.map { it.name }) }
        }
    }

    SelectionScreen(
        titleText = stringResource(R.string.resume_choose_license),
        navigationIconOnClick = { navigator.back() },
        selectedSelectionList = licenseSelectionList,
        selectionList = tableConstants,
        selectionOnClick = { list, item, isSelected ->
            if (isSelected) {
                list.remove(item) // 如果已经选中，点击会取消选中
            } else {
                list.add(item) // 如果未选中，点击会添加到选中列表
            }
        },
        saveOnClick = {
            viewModel.licenseFlow.update { licenseSelectionList.map { License(name = it) } }
            navigator.back()
        }
    )
}
