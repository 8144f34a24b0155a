/*
 * Builds the resume language editing screen. LanguageSection turns one Language into a three-text
 * InfoRow of name, proficiency and certificate with a click handler. LanguageScreen lists each
 * entry in the view model's languages whose dataState is not Delete. It shows the active count
 * against a cap of 5 and enables adding only below that cap. Deleted entries stay in the list, so
 * the index a row passes to EditLanguageAction is its position in the full list, not among the
 * visible rows.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar as ResumeActionButtons
import app.dialog.TextButton
import app.hiring.format.formatCertificateString
import app.hiring.format.formatLanguageProficiencyString
import app.labels.DataState
import app.labels.toString
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.Language
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

@Composable
internal fun LanguageSection(
    language: Language,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // orEmpty turns a null display name into an empty first line rather than failing.
    val name = language.language.toString(context).orEmpty()
    val proficiency = language.formatLanguageProficiencyString(context)
    val certificate = language.formatCertificateString()

    InfoRow(
        onClick = onClick,
        modifier = modifier,
        firstText = name,
        secondText = proficiency,
        thirdText = certificate
    )
}

@Composable
internal fun LanguageScreen(
    viewModel: EditResumeViewModel,
    navigator: Navigator
) {
    // ResumeActionButtons here is the import alias for HiringTopBar, not
    // app.dialog.ResumeActionButtons that the other composables call.
    HiringScaffold(
        topBar = {
            ResumeActionButtons(
                title = stringResource(R.string.resume_language),
                onBack = BackAction(navigator)
            )
        },
        modifier = Modifier.imePadding(),
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            val languages = viewModel.languages
            Column(
                modifier = Modifier.fillMaxWidth(1f)
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .imePadding().padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // remember keeps a single derivedStateOf across recompositions, so its result is
                // recomputed only when the state it reads changes, not on every recomposition.
                val activeLangs = remember { derivedStateOf(ActiveLanguages(languages)) }
                val activeLangCount = activeLangs.value.size

                // at most 5 languages can be added
                Text(
                    text = String.format(stringResource(R.string.resume_language_num), activeLangCount, 5),
                    modifier = Modifier.padding(vertical = 5.dp).padding(bottom = 10.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp
                )

                // The loop runs over every index of the full list and skips Delete entries. It
                // does not loop over the active list, because the row's callback needs the real
                // position in viewModel.languages.
                for (idx in languages.indices) {
                    val item = languages[idx]
                    if (item.dataState != DataState.Delete) {
                        LanguageSection(
                            language = item,
                            onClick = EditLanguageAction(viewModel, languages, idx, navigator)
                        )
                    }
                }

                // The same count drives the header and this check: with 4 active entries adding is
                // enabled, and once a fifth is active the count is 5 and the button is disabled.
                TextButton(
                    text = stringResource(R.string.resume_add_language),
                    onClick = AddLanguageAction(viewModel, navigator),
                    enabled = activeLangCount < 5
                )
            }
        }
    )
}
