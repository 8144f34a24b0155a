/*
 * Collects a user name for a registration step, capped at 8 characters. Every edit is copied into
 * userId on the shared SocialAccountViewModel, and a counter shows how many characters remain. The
 * next button checks the field's trimmed text rather than userId and calls onNextListener when
 * that text is not blank. Errors posted to the view model's errorMessage appear on the input
 * field.
 */
package registration

import app.social.account.SocialAccountViewModel
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentRegistrationNameItemBinding
import com.obtefen.gale.R
import app.extension.showToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.extension.throttleClick

class NameItemFragment : KoinServiceDialog<FragmentRegistrationNameItemBinding>() {

    var onNextListener: (() -> Unit)? = null

    // 使用 Activity 作用域来共享 ViewModel
    private val viewModel : SocialAccountViewModel by activityViewModel<SocialAccountViewModel>()

    override fun initViews() {
        // 添加 EditText 输入长度限制的过滤器
        binding.etUserName.filters = arrayOf(InputFilter.LengthFilter(8))
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.userId = s.toString()
                // Uses the same 8 as the length filter, so typing "abc" shows 5; change both
                // numbers together.
                binding.tvUserNameCount.text = "${8 - (s?.length ?: 0)}"
            }
        })

        binding.tvBtnNext.throttleClick {
            // Trimming rejects an all-space name such as "   ", even though userId already holds
            // those spaces.
            if (binding.etUserName.text.toString().trim().isNotEmpty()) {
                onNextListener?.invoke()
            } else {
                baseActivity!!.showToast(0, baseActivity!!.getString(R.string.registration_user_name_hint))
            }
        }
    }

    fun onViewResumed() {

    }

    override fun initArguments() {

    }

    override fun initObservers() {
        // The message is shown as the field's error so the typed name, userId and the counter stay
        // untouched.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.etUserName.error = message
        }
    }

    fun onViewDestroyed() {

    }

}
