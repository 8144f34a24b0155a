/*
 * Collects an email address, sends it for verification and reacts to the outcome. Typing enables
 * or disables the next button; pressing it stores the address in SettingsViewModel.email and calls
 * DatingViewModel.verifyEmail, whose verifyEmailResult is observed in initObservers. Loading shows
 * the activity's loading dialog, success moves verifyStep to VerifyCode, and failure parses the
 * error body into an inline error section. initArguments must run before any click or result
 * arrives, because loadingDialog and characterListDialog are lateinit and are assigned there.
 */
package app.verify

import app.extension.throttleClick
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.DatingViewModel
import app.dating.viewmodel.SettingsViewModel
import app.dating2.CommonDialogFragment
import app.dating2.DatingCharacterListDialog
import app.extension.hideKeyboard
import app.extension.moshi
import app.loading.LoadingDialog
import app.navigation4.Navigation
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.databinding.FragmentDatingVerifyEmailBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.gale.R
import dating.util.EmailVerifyError
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import repository.Result

/**
 * Email step of the verification flow; its result drives SettingsViewModel.verifyStep.
 */
class VerifyEmailFragment : BaseDeslaDialog<FragmentDatingVerifyEmailBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Taken from the host activity rather than created here, so showing or dismissing it changes
     * the activity's own loading dialog.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var characterListDialog: DatingCharacterListDialog

    /**
     * Set by the host; while it is null the back arrow does nothing.
     */
    var onBackClickListener: (() -> Unit)? = null

    /**
     * Both view models are activity-scoped, so the email and verifyStep written here are shared
     * with any fragment of the same activity that requests them.
     */
    private val verifyEmailViewModel by activityViewModel<DatingViewModel>()
    private val companyViewModel by activityViewModel<SettingsViewModel>()
    private val deslaConstants by inject<DeslaConstants>()

    override fun initViews() = with(binding) {
        ivBack.throttleClick {
            onBackClickListener?.invoke()
        }

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The next button is only enabled while an email is entered
                if (s.toString().isNotEmpty()) {
                    tvBtnNext.background = ContextCompat.getDrawable(baseActivity!!, R.drawable.background_2e6cb7_corner_180dp)
                    tvBtnNext.setTextColor(ContextCompat.getColor(baseActivity!!, android.R.color.white))
                    tvBtnNext.isEnabled = true
                } else {
                    tvBtnNext.background = ContextCompat.getDrawable(baseActivity!!, R.drawable.background_eeeeee_corner_180dp)
                    tvBtnNext.setTextColor(ContextCompat.getColor(baseActivity!!, R.color.color_a3a3a3))
                    tvBtnNext.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        llCharacterList.throttleClick {
            characterListDialog.showDialog()
        }

        tvChangeCompany.throttleClick {
            // Clearing the field goes through onTextChanged with empty text, so the next button is
            // disabled again as well.
            etEmail.setText(null)

            // Together with the cleared field, this returns the screen to its entry state after an
            // error.
            llVerifyErrorSection.isVisible = false
        }

        tvContactUs.throttleClick {
            Navigation.Launcher.openUrl(baseActivity!!, deslaConstants.contactUsUrl())
        }

        tvBtnNext.throttleClick {
            // An empty field is ignored; with the watcher above, the button is disabled in that
            // case anyway.
            when (val text = etEmail.text.toString()) {
                "" -> {

                }
                else -> {
                    // The address is stored in the shared SettingsViewModel before the request is
                    // sent, so it stays there whatever the result.
                    companyViewModel.email = text
                    baseActivity?.hideKeyboard()

                    verifyEmailViewModel.verifyEmail(text)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initArguments() {
        // The cast throws ClassCastException unless the host is DatingVerifyCharacterActivity,
        // which ties this fragment to that activity.
        loadingDialog = (baseActivity!! as DatingVerifyCharacterActivity).loadingDialog
        // The list dialog is attached to this fragment's child fragment manager, not the
        // activity's.
        characterListDialog = DatingCharacterListDialog().apply {
            setFragmentManager(this@VerifyEmailFragment.childFragmentManager)
        }
    }

    override fun initObservers() = with(verifyEmailViewModel) {
        verifyEmailResult.observe(
            viewLifecycleOwner,
            Observer {
                // Loading shows the dialog and both Success and Failure dismiss it, so the dialog
                // is closed whichever way the request ends.
                when (val result = it as Result<String>) {
                    is Result.Loading -> {
                        loadingDialog.showDialog()
                    }
                    is Result.Success -> {
                        loadingDialog.dismissDialog()
                        baseActivity?.hideKeyboard()

                        // Changing verifyStep is the only step forward here; this fragment does no
                        // navigation of its own.
                        companyViewModel.verifyStep.value = SettingsViewModel.VerifyStep.VerifyCode
                    }
                    is Result.Failure -> {
                        loadingDialog.dismissDialog()

                        // An unparsable error body is treated as an unknown error
                        val verifyErrorDetail = result.message?.let {
                            try {
                                moshi.adapter(VerifyEmailResBody::class.java).fromJson(it)
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // A null from EmailVerifyError.from, for example a missing or unparsable
                        // body, opens a generic dialog carrying the failure's code and a fixed
                        // connection message.
                        EmailVerifyError.from(verifyErrorDetail?.result).let { emailVerifyError ->
                            if (emailVerifyError == null) {
                                CommonDialogFragment().apply {
                                    show(this@VerifyEmailFragment.childFragmentManager)
                                    CommonDialogFragment.setTexts(
                                        this,
                                        result.code.toString(),
                                        "網路連線異常",
                                        this@VerifyEmailFragment.baseActivity!!.getString(R.string.common_ok),
                                        null
                                    )
                                    showDialog()
                                }
                            }

                            // The section is shown for every failure; in the unknown case
                            // tvVerifyErrorMessage is given null text.
                            binding.llVerifyErrorSection.isVisible = true

                            binding.tvVerifyErrorMessage.text = emailVerifyError?.getContent(baseActivity!!)

                            // llButtonArea is visible only for EmailCompanyNotFound and hidden for
                            // every other kind, including null.
                            binding.llButtonArea.isVisible = emailVerifyError == EmailVerifyError.EmailCompanyNotFound
                        }

                    }
                }
            }
        )
    }

    override fun initListeners() {

    }

}
