/*
 * A dialog step for entering a name that either continues registration or edits an existing
 * profile, depending on isEditing. When registering, Next stores the name in the activity-scoped
 * DatingAccountViewModel's searchText, where the photo step later reads it, and moves the shared
 * ActivityViewModel's registrationStep to BirthDate. When editing, the field starts with the
 * current profile name and Next sends a profile patch instead. A text watcher enables and restyles
 * Next only while the field holds text.
 */
package app.dating.birthdate

import app.extension.throttleClick
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.obtefen.desla.databinding.FragmentDatingRegistrationNameItemBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DatingRegistrationNameFragment :
    BaseDeslaDialog<FragmentDatingRegistrationNameItemBinding>() {
    
    private val navViewModel: ActivityViewModel by activityViewModel()
    private val profileViewModel: DatingAccountViewModel by activityViewModel()
    /**
     * Set only from the "intent_is_editing" argument in initArguments; initViews reads it to
     * choose prefill and button label.
     */
    var isEditing = false
    /**
     * Assigned by the host; when it is null the back button does nothing.
     */
    var onBackClick: (() -> Unit)? = null

    override fun initListeners() {
        with(binding) {
            tvBtnNext.throttleClick {
                val name = binding.etName.text.toString()
                // Only an empty string is rejected, so a name of only spaces passes and is saved.
                if (name.isNotEmpty()) {
                    if (isEditing) {
                        profileViewModel.launchPatchProfile(name)
                    } else {
                        profileViewModel.searchText = name
                        navViewModel.registrationStep.value = ActivityViewModel.RegistrationStep.BirthDate
                    }
                }
            }
            
            ivBack.throttleClick {
                onBackClick?.invoke()
            }

            // Button state changes only on text edits; no initial enabled state is set in this
            // dialog.
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null and "" both count as empty, disabling the button.
                    val isNotEmpty = !s.isNullOrEmpty()
                    with(binding) {
                        tvBtnNext.background =
                            ContextCompat.getDrawable(baseActivity!!, if (isNotEmpty) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp)
                        tvBtnNext.setTextColor(ContextCompat.getColor(baseActivity!!, if (isNotEmpty) android.R.color.white else R.color.color_a3a3a3))
                        tvBtnNext.isEnabled = isNotEmpty
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    override fun initViews() {
        with(binding) {
            if (isEditing) {
                etName.setText(deslaManager.getCurrentUserProfile()?.name)
            }
            // Edit mode labels the button "complete" and registration labels it "continue".
            tvBtnNext.text = parentCallback!!.getString(if (isEditing) R.string.common_complete else R.string.common_continue)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initArguments() {
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }
}
