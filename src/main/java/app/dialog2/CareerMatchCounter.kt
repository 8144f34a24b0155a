/*
 * Looks up a section's entries through the app config, turns each entry's string resource into its
 * label, and intersects those labels with the post view model's selected tags.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import cp.SocialCalraBexViewModel
import app.content.lists.getCalraBexEntries
import app.extension.getAppConfig

/** Counts how many of the section's career entries are among the selected tags. */
class CareerMatchCounter(
    private val fragment: ChoosePostTagsDialog,
    private val composeView: ComposeView,
) : @Composable (SocialCalraBexViewModel.Section) -> Int {
    @Composable
    override fun invoke(section: SocialCalraBexViewModel.Section): Int {
        val appContext = getAppConfig(fragment.getBaseActivity()!!)
        val items = getCalraBexEntries(appContext, section)
        val labels = items.map { composeView.context.getString(it.valueResId) }
        // Because intersect yields a set, a label shared by two entries counts only once.
        val count = fragment.postViewModel.selectedTags().intersect(labels.toSet()).size
        return count
    }
}
