/*
 * Shows every tag from deslaManager as a toggleable chip in a flexbox and lets the user pick up to
 * nine, keeping the title counter and the Next button in step with the picks. The selectedTags map
 * holds each tag's state, and bindTagState is the one place that writes it and restyles the chip,
 * both on first binding and on each click. Next is enabled only at exactly nine picks. isEditing,
 * read from the arguments, decides whether Next patches the profile or moves registration on, and
 * what Back does.
 */
package app.dating.birthdate

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.obtefen.desla.databinding.FragmentDatingRegistrationSelfTagsItemBinding
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.core.content.ContextCompat

class DatingSelfTagsFragment : BaseDeslaDialog<FragmentDatingRegistrationSelfTagsItemBinding>() {

    private val flowViewModel by activityViewModel<ActivityViewModel>()

    private val profileViewModel by activityViewModel<DatingAccountViewModel>()

    /**
     * Maps each tag key to its selected flag. Deselected tags stay in the map as false, so every
     * count filters on the value.
     */
    internal val selectedTags = mutableMapOf<String, Boolean>()

    private var isEditing = false

    var onBackCallback: (() -> Unit)? = null

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)

        val tags = deslaManager.tags
        binding.flexboxLayout.removeAllViews()

        tags.forEach { tag ->
            val isSelected = deslaManager.getUserProfile()?.selfTags?.any { it == tag.key } == true
            val tagBinding = ViewHobbyTagBinding.inflate(layoutInflater)
            tagBinding.tvTagName.setText(tag.displayName)

            // Restalurar estilos visuales según estado
            bindTagState(tagBinding, tag.key, isSelected)

            throttleClick(this, tagBinding.llRoot) {
                // Reads the current state from the map, so each tap flips it.
                val newState = !(selectedTags[tag.key] ?: false)

                val selectedCount = selectedTags.count { it.value }

                // Only selecting a tenth tag is blocked. With 9 selected, tapping an unselected
                // chip returns with no change. Tapping a selected one drops the count to 8 and
                // disables Next.
                if (newState && selectedCount >= 9) return@throttleClick

                bindTagState(tagBinding, tag.key, newState)
                updateTitle()
                updateNextButton(getSelectedTagKeys().size == 9)
            }

            binding.flexboxLayout.addView(tagBinding.root)
        }

        updateTitle()
        updateNextButton(getSelectedTagKeys().size == 9)
    }

    internal fun getSelectedTagKeys(): List<String> {
        // mutableMapOf keeps insertion order, so keys come out in the order tags were first bound,
        // not the order they were clicked.
        return selectedTags.filter { it.value }.keys.toList()
    }

    internal fun updateNextButton(enabled: Boolean) {
        val drawable = if (enabled)
            R.drawable.background_2e6cb7_corner_180dp
        else
            R.drawable.background_eeeeee_corner_180dp

        binding.tvBtnNext.background = ContextCompat.getDrawable(getBaseActivity()!!, drawable)

        val textColor = ContextCompat.getColor(
            getBaseActivity()!!,
            if (enabled) android.R.color.white else R.color.color_a3a3a3
        )
        binding.tvBtnNext.setTextColor(textColor)

        binding.tvBtnNext.isEnabled = enabled
    }

    internal fun bindTagState(tagBinding: ViewHobbyTagBinding, tagKey: String, isSelected: Boolean) {
        // Writing the map here, alongside the styling, keeps stored state and appearance from
        // drifting apart.
        selectedTags[tagKey] = isSelected

        tagBinding.llRoot.background = ContextCompat.getDrawable(
            getBaseActivity()!!,
            if (isSelected) R.drawable.background_ff9900_corner_180dp
            else R.drawable.background_ffffff_corner_180dp
        )

        tagBinding.tvTagName.apply {
            // Deriving from the current typeface keeps the font family and only switches the bold
            // style.
            typeface = Typeface.create(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        getBaseActivity()!!,
                        if (isSelected) android.R.color.white else R.color.color_979797
                    )
                )
            )
        }
    }

    internal fun updateTitle() {
        // The format receives the selected count and the fixed limit, for example 3 and 9.
        binding.tvTitle.text = parentCallback!!.getString(R.string.dating_self_tags, getSelectedTagKeys().size, 9
        )
    }


    override fun initListeners() {
        throttleClick(this, binding.tvBtnNext) {
            val tags = getSelectedTagKeys()
            // In editing mode the tags are sent as a profile patch. In registration they are kept
            // on the view model and the flow advances to the Photo step.
            if (isEditing) {
                profileViewModel.launchPatchProfile(selfTags = tags)
            } else {
                profileViewModel.selectedTags = tags
                flowViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.Photo)
            }
        }

        throttleClick(this, binding.ivBack) {
            // When editing, leaving is delegated to whoever set onBackCallback, and nothing
            // happens if it is null. In registration, Back returns to the Gender step.
            if (isEditing) {
                onBackCallback?.invoke()
            } else {
                flowViewModel.registrationStep.setValue(ActivityViewModel.RegistrationStep.Gender)
            }
        }
    }

    override fun initData() {
        binding.tvBtnNext.text = getBaseActivity()!!.getString(
            if (isEditing) R.string.common_complete else R.string.common_continue
        )
    }

    override fun initViews() {
    }

    override fun initObservers() = Unit

    override fun initArguments() {
        // A missing argument or bundle means registration mode.
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }
}
