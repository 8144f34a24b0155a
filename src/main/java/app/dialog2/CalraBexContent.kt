package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.career.CalraBexScreen
import config.AppContext

/**
 * Compose content for the career info section, wired to the fragment's selected tags.
 */
class CalraBexContent(
    private val fragment: HobbyTagsFragment,
    private val composeView: ComposeView,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each recomposition that is not skipped creates new filter and counter instances.
            CalraBexScreen.CalraBexSection(
                AppContext.Apen,
                NationalIdFragment(fragment),
                CareerTagFilter(fragment),
                CareerMatchCounter(fragment, composeView),
                composer,
                6,
            )
        }
    }
}
