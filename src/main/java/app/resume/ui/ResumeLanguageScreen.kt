/*
 * Edits one language entry of a resume, in either add or edit mode. LanguageSection reads the view
 * model's current language and copies its fields into local Compose state. The user then changes
 * the language, four skill levels and the certificate fields. Save writes a copy of that data with
 * the edited values through viewModel.saveLanguage at itemIndex and goes back; delete calls
 * deleteLanguage at the same index. LanguageLevelGroup titles one skill, and LanguageLevelRow
 * draws one LanguageOption per level, passing each tap back up through callbacks into levelsState.
 */
package app.resume.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.extension.BorderSide
import app.extension.sideBorder
import app.labels.ProficiencyLevel as LanguageLevel
import app.labels.toString
import app.navigation5.Navigator
import app.network.state.ChangeType
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

@Composable
fun LanguageSection(
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    itemIndex: Int,
    mode: ChangeType
) {
    // 取得目前語言狀態
    val languageData by viewModel.language.collectAsStateWithLifecycle()

    // 使用 Compose State 保存互動狀態
    val languageState = remember { mutableStateOf(languageData.language) }
    // These remember calls, like the one for languageState, have no keys. They take languageData's
    // values only on first composition, so later emissions of viewModel.language do not overwrite
    // what the user has typed.
    val certificateState = remember { mutableStateOf(languageData.certificateName) }
    // This is true only when the certificate name is non-null and contains a non-whitespace
    // character. For example, null or "  " gives false, while "TOEIC" gives true. It drives
    // whether the score field is enabled.
    val hasCertificateState by remember { derivedStateOf { !certificateState.value.isNullOrBlank() } }
    val certificateScoreState = remember { mutableStateOf(languageData.testScore) }

    // 四個能力選項
    val options = listOf(
        stringResource(id = R.string.resume_listening),  // 聽 "Listening"
        stringResource(id = R.string.resume_speaking),   // 說 "Speaking"
        stringResource(id = R.string.resume_reading),    // 讀 "Reading"
        stringResource(id = R.string.resume_writing)     // 寫 "Writing"
    )
    // The order here must match options: listening, speaking, reading, writing. Index i of options
    // is paired with levelsState[i], and save reads indices 0 to 3 back in this same order.
    // Reordering only one of these lists would store a level under the wrong skill.
    val levelInit = listOf(
        languageData.listeningLevel,  // 聽 "Listening"
        languageData.speakingLevel,   // 說 "Speaking"
        languageData.readingLevel,    // 讀 "Reading"
        languageData.writingLevel     // 寫 "Writing"
    )
    // A SnapshotStateList makes replacing one slot recompose the group that reads it. It is filled
    // once from levelInit and always holds exactly four entries, because nothing adds or removes
    // items.
    val levelsState = remember { SnapshotStateList<LanguageLevel>().apply { addAll(levelInit) } }
    // Delete is enabled from the local selection, not from the stored data. Picking a language in
    // this form turns it on, in either mode.
    val isDeleteState by remember { derivedStateOf { languageState.value != null } }

    HiringScaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            val title = when (mode) {
                // The when is used as a value, so it must cover every ChangeType. A new ChangeType
                // case would need a title branch here.
                ChangeType.Edit -> stringResource(id = R.string.resume_edit_language)
                ChangeType.Add -> stringResource(id = R.string.resume_add_language)
            }
            HiringTopBar(
                title = title,
                onBack = { navigator.back() }
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // 主畫面
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding()
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 可捲動的表單內容，下方保留操作按鈕
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                // 語言名稱
                Text(
                    text = stringResource(R.string.resume_language),
                    modifier = Modifier.padding(vertical = 5.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp
                )
                // The chosen language's label, as the language list shows it; null (the row's
                // hint) while none is chosen.
                val languageText = languageState.value.toString(androidx.compose.ui.platform.LocalContext.current)

                // 語種選擇提示
                val languageTypeTitle = stringResource(R.string.resume_language_type)
                // EducationRequiredTextField returns a composable function, which is called at
                // once with the label's lambda argument. It is handed languageState, the navigator
                // and the same title string shown in the label.
                requiredFieldLabel(stringResource(R.string.resume_language_type), isRequired = true) {
                    EducationRequiredTextField(languageText, viewModel, navigator, languageTypeTitle, languageState)(it)
                }

                // Each of the four groups shows every LanguageLevel entry. A tap replaces only
                // that group's slot, for example index 2 for reading.
                options.forEachIndexed { index, option ->
                    LanguageLevelGroup(
                        titleText = option,
                        options = LanguageLevel.entries,
                        selectedOption = levelsState[index],
                        onOptionSelected = { newValue -> levelsState[index] = newValue }
                    )
                }

                Text(
                    text = stringResource(R.string.resume_language_certificate),
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .padding(top = 30.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp
                )
                // 是否取得證照的選擇
                requiredFieldLabel(stringResource(R.string.resume_acquired_certificate), isRequired = false) {
                    // orEmpty shows a null name as an empty field. After any edit the state holds
                    // a String, so clearing the field saves "" rather than null.
                    OutlinedTextField(
                        value = certificateState.value.orEmpty(),
                        onValueChange = { certificateState.value = it }
                    )
                }

                requiredFieldLabel(stringResource(R.string.resume_certificate_score), isRequired = false) {
                    OutlinedTextField(
                        value = certificateScoreState.value.orEmpty(),
                        onValueChange = { certificateScoreState.value = it },
                        enabled = hasCertificateState
                    )
                }
            }

            // The buttons sit outside the scrolling column, so they stay visible. The form above
            // takes the remaining height through weight(1f). On save, fields not edited here come
            // from languageData as read when the click happens, because the delegated property is
            // read inside the lambda.
            saveDeleteButtons(
                text = stringResource(R.string.resume_delete_language),
                enabled = isDeleteState,
                saveOnClick = {
                    viewModel.saveLanguage(
                        itemIndex,
                        languageData.copy(
                            language = languageState.value,
                            listeningLevel = levelsState[0],
                            speakingLevel = levelsState[1],
                            readingLevel = levelsState[2],
                            writingLevel = levelsState[3],
                            certificateName = certificateState.value,
                            testScore = certificateScoreState.value
                        )
                    )
                    navigator.back()
                },
                deleteOnClick = {
                    viewModel.deleteLanguage(itemIndex)
                    navigator.back()
                }
            )
        }
    }
}


// 單個語言選項
@Composable
fun LanguageOption(
    selected: Boolean,
    onOptionSelected: () -> Unit,
    optionText: String,
    modifier: Modifier = Modifier
) {
    // The whole rounded box is the tap target. selectable gives it selected-state semantics, so
    // accessibility services can report which level is chosen.
    Box(
        modifier = modifier
            .background(
                color = if (selected) colorResource(R.color.colorFemale) else
                    colorResource(R.color.colorPrimary),
                shape = RoundedCornerShape(15.dp)
            )
            .selectable(
                selected = selected,
                onClick = onOptionSelected
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text color flips along with the background so the label stays readable on both the
        // selected and unselected colors.
        Text(
            text = optionText,
            modifier = Modifier.padding(vertical = 5.dp),
            color = if (selected) colorResource(R.color.white) else
                colorResource(R.color.colorGray2),
            fontSize = 15.sp
        )

    }
}

// 一組語言選項 (如語種分別選 "聽", "說", "讀", "寫")
@Composable
fun LanguageLevelGroup(
    titleText: String,
    options: List<LanguageLevel>,
    selectedOption: LanguageLevel,
    onOptionSelected: (LanguageLevel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The bottom border draws a divider under each skill group, and the vertical padding sits
    // inside that border.
    Column(
        modifier = modifier
            .sideBorder(BorderSide.BOTTOM, 1f, colorResource(R.color.colorGray4))
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = titleText, color = colorResource(R.color.colorGray2), fontSize = 15.sp)
        Spacer(modifier = modifier.height(10.dp))
        LanguageLevelRow(
            options = options,
            selectedOption = selectedOption,
            onOptionSelected = onOptionSelected
        )
    }
}

// 渲染單個語言選項的選擇行
@Composable
fun LanguageLevelRow(
    options: List<LanguageLevel>,
    selectedOption: LanguageLevel,
    onOptionSelected: (LanguageLevel) -> Unit,
    modifier: Modifier = Modifier
) {
    // selectableGroup marks the row as one set of options for accessibility, matching the
    // selectable modifier on each LanguageOption.
    Row(
        modifier = modifier
            .selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every option gets weight(1f), so all levels share the row width equally. Selection is
        // decided by equality with selectedOption, so if that value is not in options, no option
        // is highlighted.
        options.forEach { option ->
            val isSelected = option == selectedOption
            // The label comes from each level's own stringRes, so it follows the device language
            // rather than the enum name.
            LanguageOption(
                optionText = stringResource(option.stringRes), selected = isSelected,
                onOptionSelected = { onOptionSelected(option) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
