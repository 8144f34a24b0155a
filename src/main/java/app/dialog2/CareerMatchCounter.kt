package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import cp.SocialCalraBexViewModel
import app.content.lists.getCalraBexEntries

/** Counts how many of the section's career entries are among the selected tags. */
class CareerMatchCounter(
    private val fragment: HobbyTagsFragment,
    private val composeView: ComposeView,
) : (SocialCalraBexViewModel.Section, Composer, Int) -> Int {
    override fun invoke(section: SocialCalraBexViewModel.Section, composer: Composer, changed: Int): Int {
        // Group bookkeeping of a composable lambda body.
        composer.startReplaceableGroup(-1585380207)
        val appContext = fragment.app.value
        val items = getCalraBexEntries(appContext, section, composer, changed shl 3 and 0x70)
        val labels = items.map { composeView.context.getString(it.valueResId) }
        // Duplicates count once because of toSet and intersect. For example, selected {A, B} and
        // labels [A, A, C] give 1.
        val count = fragment.postViewModel.selectedTags().intersect(labels.toSet()).size
        // Must pair with startReplaceableGroup before returning, or the group structure breaks.
        composer.endReplaceableGroup()
        return count
    }
}
