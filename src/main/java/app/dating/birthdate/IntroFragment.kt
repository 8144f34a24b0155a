/*
 * Step where the user writes a free-text intro, used both during registration and when editing an
 * existing profile. An argument sets the editing mode. That mode decides whether next sends a
 * profile patch through the registration view model or only stores the text on it, and it also
 * picks the button label. A text watcher keeps next enabled only while the field has text, and
 * back is handed to whatever callback the host puts in onBackClick.
 */
package app.dating.birthdate

import app.extension.throttleClick
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.obtefen.desla.databinding.FragmentDatingRegistrationIntroItemBinding
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IntroFragment : BaseDeslaDialog<FragmentDatingRegistrationIntroItemBinding>() {

    private val mainViewModel: ActivityViewModel by activityViewModel()
    private val registrationViewModel: DatingAccountViewModel by activityViewModel()

    var isEditing: Boolean = false

    var onBackClick: (() -> Unit)? = null

    override fun initArguments() {
        // Missing arguments or a missing key both fall back to registration mode.
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }

    override fun initObservers() {}
    override fun initListeners() {
        binding.apply {
            tvBtnNext.throttleClick {
                val intro = binding.etIntro.text.toString()
                // Empty text is ignored, matching the watcher that keeps the button disabled while
                // the field is empty.
                if (intro.isNotEmpty()) {
                    if (isEditing) {
                        registrationViewModel.launchPatchProfile(intro = intro)
                    } else {
                        registrationViewModel.intro = intro
                    }
                }
            }
            ivBack.throttleClick {
                onBackClick?.invoke()
            }
            etIntro.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Runs on every edit, so clearing the field disables next again and typing the
                // first character enables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val isEmpty = s.isNullOrEmpty()
                    binding.tvBtnNext.background = ContextCompat.getDrawable(
                        getBaseActivity()!!,
                        if (!isEmpty) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp
                    )
                    binding.tvBtnNext.setTextColor(
                        ContextCompat.getColor(getBaseActivity()!!, if (!isEmpty) android.R.color.white else R.color.color_a3a3a3)
                    )
                    binding.tvBtnNext.isEnabled = !isEmpty
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    override fun initViews() {
        // Prefills from the stored profile; with no profile or no intro the field starts empty.
        binding.etIntro.setText(deslaManager.getProfile()?.intro)
        // parentCallback must already be set here, or the !! throws.
        binding.tvBtnNext.text = parentCallback!!.getString(if (isEditing) R.string.common_complete else R.string.common_continue)
    }

    override fun initData() {}

    companion object {
    }
}
