/*
 * Edits the resume's self-introduction on its own screen. A local copy of viewModel.bio is taken
 * once; remember has no key, so later changes to viewModel.bio do not refresh it. All typing
 * changes only that copy. The top bar's save runs SaveAction, which is given the view model, the
 * navigator and the copy, while back goes through NavigateBackAction.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obtefen.gale.R
import app.dialog.TextInputField
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.navigation5.Navigator as AppNavigator
import hiring.viewmodel.EditResumeViewModel

/**
 * 自傳編輯畫面。
 *
 * 視覺要點：
 *  - ResumeActionButtons：back + title + save
 *  - 主體 column：HintedTextField（多行）
 */
@Composable
fun SelfIntroductionScreen(
    viewModel: EditResumeViewModel,
    navigator: AppNavigator,
) {
    // 編輯中的自傳文字，初值取自 viewModel，儲存時交給 SaveAction
    val bio = remember { mutableStateOf(viewModel.bio.value) }
    // Content insets include both the system bars and the IME, and the column adds imePadding and
    // 15dp side padding on top of the scaffold padding.
    HiringScaffold(
        topBar = {
            HiringTopBar(
                title = stringResource(R.string.resume_self_introduction),
                onBack = remember(navigator) { NavigateBackAction(navigator) },
                showSave = true,
                saveText = stringResource(R.string.resume_save),
                onSave = SaveAction(viewModel, navigator, bio),
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .imePadding()
                .padding(horizontal = 15.dp),
        ) {
            // The field takes 70% of the available height and caps text at 300 characters; each
            // change goes through a remembered TextSetter into the local bio state.
            TextInputField(
                value = bio.value,
                hint = stringResource(R.string.resume_bio_hint),
                maxLength = 300,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f),
                onValueChange = remember(bio) { TextSetter(bio) },
            )
        }
    }
}
