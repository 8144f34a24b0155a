package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.career.CalraBexSectionList
import app.content.lists.getCalraBexEntries
import app.extension.getAppConfig

/**
 * The career tags of the app's flavour, grouped by section; a tap selects or clears a tag
 * ([CareerTagListener]) and each section card counts its selected tags.
 */
@Composable
internal fun PostTagsSheetContent(
    dialog: ChoosePostTagsDialog,
    composeView: ComposeView
) {
    val app = composeView.context.getAppConfig()
    val selectedTags by dialog.postViewModel.selectedTagsState.collectAsState()

    CalraBexSectionList(
        app = app,
        onClickCalraBex = CareerTagListener(dialog),
        isTagSelected = CareerTagFilter(dialog),
        getSelectedTagsCount = { section ->
            // As CareerMatchCounter: distinct labels of the section that are selected.
            val labels = getCalraBexEntries(app, section).map { composeView.context.getString(it.valueResId) }
            selectedTags.intersect(labels.toSet()).size
        },
    )
}
