/*
 * Wraps the dialog as a composable that renders CalraBexSectionList for AppContext.Apen, with
 * tag-selection, tag-filter and match-count callbacks all built from the same fragment.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.career.CalraBexSectionList
import config.AppContext

class CalraBexContent(
    private val fragment: ChoosePostTagsDialog,
    private val composeView: ComposeView,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CalraBexSectionList(
            AppContext.Apen,
            CareerTagListener(fragment),
            CareerTagFilter(fragment),
            CareerMatchCounter(fragment, composeView),
        )
    }
}
