/*
 * Toggles one hobby tag on a DatingSelfTagsFragment and is passed around as a plain function. A
 * tag missing from selectedTags counts as unselected. New selections are blocked at 9. Next is
 * enabled from 5 selected tags.
 */
package app.dating.birthdate

import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.desla.mvvm.model.data.DatingTagData

class HobbyTagClickAction(
    private val fragment: DatingSelfTagsFragment,
    private val tag: DatingTagData.TagType.Tag,
    private val binding: ViewHobbyTagBinding
) : () -> Unit {
    override fun invoke() {
        val isSelecting = !(fragment.selectedTags[tag.key] ?: false)
        // No more than 9 tags may be selected; deselecting is always allowed
        if (fragment.getSelectedTagKeys().size >= 9 && isSelecting) return

        fragment.bindTagState(binding, tag.key, isSelecting)
        fragment.updateTitle()
        // The count is read again after the toggle, so with 4 selected, selecting a fifth enables
        // Next.
        fragment.updateNextButton(fragment.getSelectedTagKeys().size >= 5)
    }
}
