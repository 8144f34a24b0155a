/*
 * Shows an editor for a contact time window, with the earliest and latest times each entered as
 * hour and minute text. The four fields live in remembered state, seeded once from
 * EditResumeViewModel. A derived flag enables Save only when every field passes its range check
 * and the earliest time comes before the latest. Save hands the view model, navigator and the four
 * states to SaveTimeRangeAction. TimeInputField lays out one hour and minute pair as two short
 * number fields around a colon.
 */
package app.resume.ui

import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.dialog.InputFieldCore
import app.dialog.TextButtonStyled
import app.extension.isNumberInRange
import androidx.activity.compose.BackHandler as BackNavigationIcon
import androidx.compose.material3.Text as BasicText
import androidx.compose.ui.graphics.Color
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel
import kotlin.text.toIntOrNull

@Composable
fun ResumeTimeScreen(
    viewModel: EditResumeViewModel,
    navigator: Navigator
) {
    // Fields hold the raw typed text and start from the stored time, as the salary bounds do.
    // Numbers are derived from this text only in the check below.
    val earliestHour = remember { mutableStateOf(viewModel.availableStartHour.value.orEmpty()) }
    // remember has no key, so the view model is read only on first composition, and later changes
    // to the stored time do not overwrite typed text.
    val earliestMinute = remember { mutableStateOf(viewModel.availableStartMinute.value.orEmpty()) }
    val latestHour = remember { mutableStateOf(viewModel.availableEndHour.value.orEmpty()) }
    val latestMinute = remember { mutableStateOf(viewModel.availableEndMinute.value.orEmpty()) }
    // derivedStateOf reads the four text states, so it recomputes when one changes and notifies
    // readers only when the true or false result flips.
    val isSaveEnabled by remember {
        derivedStateOf {
            // 1. 验证所有字段是否为有效数字
            if (!earliestHour.value.isNumberInRange(23) ||
                !earliestMinute.value.isNumberInRange(59) ||
                !latestHour.value.isNumberInRange(23) ||
                !latestMinute.value.isNumberInRange(59)) {
                // Any field that fails its check, with 23 as the bound for hours and 59 for
                // minutes, disables Save before any arithmetic runs.
                return@derivedStateOf false
            }

            // 2. 将时间转换为总分钟数以便比较
            val earliestTotalMinutes = (earliestHour.value.toIntOrNull() ?: 0) * 60 + (earliestMinute.value.toIntOrNull() ?: 0)
            // The comparison is strict, so equal times such as 08:00 and 08:00 give 480 < 480,
            // which is false.
            val latestTotalMinutes = (latestHour.value.toIntOrNull() ?: 0) * 60 + (latestMinute.value.toIntOrNull() ?: 0)

            // 3. 检查时间范围是否有效 (最早时间 < 最晚时间)
            earliestTotalMinutes < latestTotalMinutes
        }
    }
    // BackHandler, imported under this alias, routes system back to navigator.navigateBack through
    // NavigateBackAction2.
    BackNavigationIcon(onBack = NavigateBackAction2(navigator))
    // The scaffold gets the union of system bar and keyboard insets, and the column applies its
    // padding before imePadding and the 15dp side margin. The top bar's back action is remembered
    // per navigator.
    HiringScaffold(
        topBar = {
            HiringTopBar(
                stringResource(R.string.resume_contact_time),
                remember(navigator) { NavigateBackAction(navigator) }
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .imePadding()
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this scrolling column all height left after the Save button, so the
            // button stays at the bottom while the fields scroll.
            Column (
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ){
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    BasicText(
                        text = stringResource(R.string.resume_fill_contact_info),
                        modifier = Modifier.padding(end = 10.dp),
                        color = colorResource(R.color.colorPrimaryDark),
                        fontSize = 15.sp
                    )
                    BasicText(
                        text = stringResource(R.string.resume_24_hour),
                        color = colorResource(R.color.colorGray2),
                        fontSize = 13.sp
                    )
                }
                // 时间筛选
                requiredFieldLabel(
                    stringResource(R.string.resume_earliest_time),
                    modifier = Modifier.padding(top = 10.dp)
                ) {
                    // DualTextFieldContent is built with the earliest hour and minute states and
                    // invoked with the value the label passes to its content.
                    DualTextFieldContent(earliestHour, earliestMinute)(it)
                }
                requiredFieldLabel(stringResource(R.string.resume_latest_time)) {
                    DualTextFieldContent(latestHour, latestMinute)(it)
                }
            }
            // The click action holds the view model, navigator and all four text states, and the
            // button's enabled flag comes from the check above.
            TextButtonStyled(
                modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth(0.8f),
                text = stringResource(R.string.resume_save),
                onClick = SaveTimeRangeAction(viewModel, navigator, earliestHour, earliestMinute, latestHour, latestMinute),
                enabled = isSaveEnabled
            )
        }

    }
}

/**
 * Holds no state of its own: it takes both texts from the caller and reports each edit back
 * through the two callbacks.
 */
@Composable
fun TimeInputField(
    hour: String,
    minute: String,
    modifier: Modifier = Modifier,
    onHourTextChange: (String) -> Unit,
    onMinuteTextChange: (String) -> Unit,
    color: Color,
    cornerRadius: Float
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hour field with a two-character limit and a number keyboard; nothing here checks the
        // value's range.
        InputFieldCore(
            color = color,
            value = hour,
            maxLength = 2,
            // The field reports an extra flag that is not needed here
            onValueChange = remember(onHourTextChange) { { text: String, _: Boolean -> onHourTextChange(text) } },
            fontSize = 15.sp,
            keyboardType = KeyboardType.Number,
            cornerRadius = cornerRadius,
        )
        BasicText(
            ":",
            color = colorResource(R.color.colorAccent),
            fontSize = 15.sp
        )
        // remember keyed on the callback keeps the same wrapper lambda across recompositions until
        // the caller passes a different onMinuteTextChange.
        InputFieldCore(
            color = color,
            value = minute,
            maxLength = 2,
            onValueChange = remember(onMinuteTextChange) { { text: String, _: Boolean -> onMinuteTextChange(text) } },
            fontSize = 15.sp,
            keyboardType = KeyboardType.Number,
            cornerRadius = cornerRadius
        )
    }

}
