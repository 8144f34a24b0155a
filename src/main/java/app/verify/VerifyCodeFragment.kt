/*
 * Collects a six-character verification code across six single-character fields and submits it
 * through the activity-scoped DatingViewModel. initViews links each field to the next with a
 * CodeTextWatcher and makes backspace step back a field. When the last field completes, the joined
 * code is sent with the user id saved from the email-verification result. initObservers fills the
 * header from verifyEmailResult, and drives the loading dialog, the error text and onDone from
 * updateResult. resetCodeFields returns the fields to their starting state after each submission
 * and whenever the fragment is shown again.
 */
package app.verify

import app.extension.throttleClick
import android.view.KeyEvent
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dating.viewmodel.DatingViewModel
import app.dating.viewmodel.SettingsViewModel
import app.extension.hideKeyboard
import app.extension.moshi
import app.extension.showKeyboard
import app.loading.LoadingDialog
import app.ui.ViewBindingFragment
import com.alsaria.auth.model.data.desla.verify.VerifyCodeResBody
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.obtefen.desla.databinding.FragmentDatingVerifyCodeBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import dating.util.EmailVerifyError
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result

class VerifyCodeFragment : ViewBindingFragment<FragmentDatingVerifyCodeBinding>() {

    private companion object {
        const val NO_CODE = 0
    }
    /**
     * Taken from the host activity in initArguments; the updateResult and verifyEmailResult
     * observers use it, so it must be assigned before either fires.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Called once updateResult reports success, after the loading dialog is dismissed and the
     * keyboard is hidden.
     */
    var onDone: (() -> Unit)? = null

    /**
     * Activity-scoped, so lastUserId and the result LiveData are shared with the host activity and
     * any other fragment that uses the same activity.
     */
    private val companyViewModel: DatingViewModel by activityViewModel()

    private val emailViewModel: SettingsViewModel by activityViewModel()

    /**
     * A disabled field takes no input, and resetCodeFields re-enables only the first field.
     */
    private fun clearField(editText: EditText) {
        editText.isEnabled = false
        editText.setText(null)
    }
    private fun watchField(
        editText: EditText,
        theNextEditText: EditText? = null,
        onComplete: (() -> Unit)? = null,
    ) {
        // The last field gets no next field but carries onComplete, which is where the code is
        // submitted.
        editText.addTextChangedListener(
            CodeTextWatcher(theNextEditText, editText, onComplete)
        )
    }

    override fun initListeners() {
        with(binding.ivBack) {
            // Back moves the shared flow to the VerifyEmail step through the activity-scoped
            // SettingsViewModel.
            throttleClick {
                emailViewModel.verifyStep.value = SettingsViewModel.VerifyStep.VerifyEmail
            }
        }
    }

    private fun resetCodeFields() {
        clearField(binding.etCodeOne)
        clearField(binding.etCodeTwo)
        clearField(binding.etCodeThree)
        clearField(binding.etCodeFour)
        clearField(binding.etCodeFive)
        clearField(binding.etCodeSix)

        with(binding) {
            etCodeOne.isEnabled = true
            // Focus and the keyboard are requested 500 ms later in a posted runnable, which reads
            // binding again at the moment it runs.
            etCodeOne.postDelayed({
                binding.etCodeOne.requestFocus()

                baseActivity?.showKeyboard(binding.etCodeOne)
            }, 500L)

            tvVerifyErrorMessage.isGone = true
            tvVerifyErrorMessage.text = null
        }
    }

    override fun initViews() {
        with(binding) {
            watchField(etCodeOne, etCodeTwo)
            watchField(etCodeTwo, etCodeThree)
            watchField(etCodeThree, etCodeFour)
            watchField(etCodeFour, etCodeFive)
            watchField(etCodeFive, etCodeSix)
            watchField(etCodeSix) {
                // TEXT_GETTER reads each field's text, and the pieces are joined in field order
                // with no separator.
                val code = listOf(
                    etCodeOne,
                    etCodeTwo,
                    etCodeThree,
                    etCodeFour,
                    etCodeFive,
                    etCodeSix,
                ).joinToString(separator = "", transform = TextGetter.TEXT_GETTER)
                // Only a full code is sent: with one character per field, five filled fields give
                // a length of 5 and nothing happens.
                if (code.length == 6) {
                    val userId = companyViewModel.lastUserId
                    // lastUserId is set by the verifyEmailResult observer; while it is null, the
                    // entered code is left in place and not sent.
                    if (userId != null) {
                        companyViewModel.verifyMyCode(code, userId)

                        // The fields are cleared as soon as the request is made, so after a failed
                        // code the user types it again from the first field.
                        resetCodeFields()
                    }
                }
            }

            // Backspace moves back to the previous field and clears it
            etCodeTwo.setOnKeyListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
                    etCodeOne.isEnabled = true
                    etCodeOne.requestFocus()
                    etCodeOne.setText(null)

                    etCodeTwo.isEnabled = false
                    etCodeTwo.clearFocus()
                }
                // Returning false leaves the key event unconsumed, so the field's own handling of
                // the key still runs.
                false
            }
            etCodeThree.setOnKeyListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
                    etCodeTwo.isEnabled = true
                    etCodeTwo.requestFocus()
                    etCodeTwo.setText(null)

                    etCodeThree.isEnabled = false
                    etCodeThree.clearFocus()
                }
                false
            }
            etCodeFour.setOnKeyListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
                    etCodeThree.isEnabled = true
                    etCodeThree.requestFocus()
                    etCodeThree.setText(null)

                    etCodeFour.isEnabled = false
                    etCodeFour.clearFocus()
                }

                false
            }
            etCodeFive.setOnKeyListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
                    etCodeFour.isEnabled = true
                    etCodeFour.requestFocus()
                    etCodeFour.setText(null)

                    etCodeFive.isEnabled = false
                    etCodeFive.clearFocus()
                }

                false
            }

            etCodeSix.setOnKeyListener { _, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_DEL) {
                    etCodeFive.isEnabled = true
                    etCodeFive.requestFocus()
                    etCodeFive.setText(null)

                    etCodeSix.isEnabled = false
                    etCodeSix.clearFocus()
                }

                false
            }
        }
    }

    override fun initArguments() {
        // The host must be attached and be a DatingVerifyCharacterActivity, or this line throws.
        loadingDialog = (baseActivity!! as DatingVerifyCharacterActivity).loadingDialog
    }

    override fun initObservers() {
        companyViewModel.verifyEmailResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    // Success data is assumed to be a VerifyEmailResBody; Loading and Failure do
                    // nothing for this result.
                    val responseBody = result.data as VerifyEmailResBody
                    loadingDialog.dismissDialog()
                    responseBody.character.also {
                        // The completion handler in initViews needs this id; a null character
                        // leaves it null, which blocks submission.
                        companyViewModel.lastUserId = it?.companyId

                        loadImageUrl(this@VerifyCodeFragment, binding.ivCompanyImage, it?.img)
                        binding.tvCompanyName.text = it?.nameSimple
                        binding.tvEmail.text = emailViewModel.email
                    }
                }
                is Result.Failure -> {

                }
            }
        }
        companyViewModel.updateResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    loadingDialog.dismissDialog()

                    baseActivity?.hideKeyboard()

                    this.onDone?.invoke()
                }
                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    // The failure message is parsed as VerifyCodeResBody JSON; if the message is
                    // null or fails to parse, error stays null.
                    var error: String? = null
                    try {
                        result.message?.let {
                            val json = moshi.adapter<VerifyCodeResBody>(
                                VerifyCodeResBody::class.java
                            ).fromJson(it)
                            error = json?.error
                        }
                    } catch (exception: Exception) {

                    }
                    // If from yields null, the error view is still made visible, but with null
                    // text.
                    val verifyError = EmailVerifyError.from(error)
                    with(binding.tvVerifyErrorMessage) {
                        isVisible = true
                        text = verifyError?.getContent(baseActivity!!)
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment again after it was hidden starts a fresh entry, with empty fields
        // and the keyboard raised on the first one.
        if (!hidden) {
            resetCodeFields()
        }
    }

}
