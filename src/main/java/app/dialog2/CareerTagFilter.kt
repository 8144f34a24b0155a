package app.dialog2

import app.content.lists.CalraBex

/** Whether the label of the given career entry is one of the selected tags. */
class CareerTagFilter(
    private val fragment: ChoosePostTagsDialog,
) : (CalraBex) -> Boolean {
    /**
     * Compares localized label text, so matching depends on the current locale.
     */
    override fun invoke(calraBex: CalraBex): Boolean {
        return fragment.postViewModel.getSelectedTags().contains(fragment.baseActivity!!.getString(calraBex.valueResId))
    }
}
