/*
 * Takes a real-ID number for a registration step and checks it through the shared
 * SocialAccountViewModel before moving on. Each text change is copied into countryCode. On submit
 * that value goes to updateIdCard, and a non-null identity afterwards counts as acceptance. An
 * accepted identity may also publish its gender to genderResult before onSubmitListener runs.
 */
package registration

import app.social.account.SocialAccountViewModel
import android.text.Editable
import android.text.TextWatcher
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentRegistrationNationalIdBinding
import com.obtefen.gale.R
import app.extension.showToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.extension.throttleClick

class NationalIdFragment : KoinServiceDialog<FragmentRegistrationNationalIdBinding>() {

    var onSubmitListener: (() -> Unit)? = null

    // 使用 Activity 作用域来共享 ViewModel
    val viewModel: SocialAccountViewModel by activityViewModel<SocialAccountViewModel>()

    override fun initViews() {
        binding.etRealId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Written on every text change, so countryCode holds the latest field text; submit
                // reads it rather than the EditText.
                viewModel.countryCode = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvBtnSubmit.throttleClick {
            // orEmpty turns a null countryCode, for example before any typing, into "" for
            // updateIdCard.
            val realId = viewModel.countryCode.orEmpty()
            // Parses the entered ID and stores the recognised ID card, or null if it does not match
            viewModel.updateIdCard(realId)
            if (viewModel.identity != null) {
                val gender = viewModel.identity?.gender
                // When identity has no gender, genderResult keeps its earlier value and submit
                // still proceeds.
                if (gender != null) {
                    viewModel.genderResult.value = gender
                }
                onSubmitListener?.invoke()
            } else {
                baseActivity!!.showToast(0, baseActivity!!.getString(R.string.registration_real_id_error))
            }
        }
    }

    fun onViewResumed() {

    }

    override fun initArguments() {

    }

    override fun initObservers() {

    }

    fun onViewDestroyed() {

    }
}
