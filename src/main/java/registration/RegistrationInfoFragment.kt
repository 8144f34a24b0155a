/*
 * Runs a three-step registration dialog (name, national ID, character) in which one step value,
 * held in an activity-scoped view model, decides which of three child fragments is visible.
 * initArguments creates the children and dialogs, and initData adds all three children to one
 * container with only the first shown. initViews wires each child's callback to advance the step
 * or, at the last step, to send a sign-up or an account update. initObservers maps step changes to
 * progress and visibility, and maps sign-up, link and profile results to the loading and error
 * dialogs and to the onApproved or onCompleted callbacks. The lateinit fields are assigned only in
 * initArguments, so it must run before initData, initViews and initObservers use them.
 */
package registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.commit as createNavigation
import com.alsaria.social.databinding.FragmentRegistrationInfoBinding
import chat.ChatViewModel
import chat.ChatViewModel.RegistrationStep.Character
import chat.ChatViewModel.RegistrationStep.Name
import chat.ChatViewModel.RegistrationStep.NationalID
import navigation.Navigator
import app.model.LoginPlatform
import app.dialog2.RegistrationErrorDialog
import app.enums.ReviewStatus
import app.loading.LoadingDialog
import app.extension.getVersionName
import app.extension.showToast
import app.extension.throttleClick
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import auth.FacebookAuthViewModel
import auth.GoogleAuthViewModel
import vo.KoinServiceDialog
import app.social.account.SocialAccountViewModel
import repository.Result.Failure
import repository.Result.Loading
import repository.Result.Success

class RegistrationInfoFragment : KoinServiceDialog<FragmentRegistrationInfoBinding>() {
    /**
     * Invoked when the flow ends without approval: back from NationalID with a known review
     * status, a sign-up result that is neither version-matched nor Passed, or a successful link.
     */
    var onCompleted: (() -> Unit)? = null
    /**
     * Invoked after the home hot tab is opened following a sign-up that counts as approved.
     */
    var onApproved: (() -> Unit)? = null

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var nameItemFragment: NameItemFragment
    private lateinit var nationalIdFragment: NationalIdFragment
    private lateinit var characterItemFragment: CharacterItemFragment
    private lateinit var registrationErrorDialog: RegistrationErrorDialog

    /**
     * All four view models are scoped to the host activity, so the step and account data outlive
     * this dialog and are shared with the activity's other fragments.
     */
    private val googleAuthViewModel: GoogleAuthViewModel by activityViewModel()
    private val facebookAuthViewModel: FacebookAuthViewModel by activityViewModel()
    private val registrationViewModel: SocialAccountViewModel by activityViewModel()
    private val stepViewModel: ChatViewModel by activityViewModel()


    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)
        // Resets the shared step each time the view is built, so the flow restarts at step 1 even
        // though the view model keeps the last step.
        stepViewModel.currentStep.value = Name
    }
    /**
     * Returns true when the press was consumed here; on Name or a null step it returns false so
     * the caller handles it.
     */
    fun handleBackPress(): Boolean {
        return when(stepViewModel.currentStep.value) {
            Character -> { // Character goes back to NationalID
                stepViewModel.currentStep.value = NationalID
                true
            }
            NationalID -> if(registrationViewModel.pendingReviewStatus != null) { // with a known review status leave the flow, else go back to Name
                onCompleted?.invoke()
                return true
            } else {
                stepViewModel.currentStep.value = Name
                true
            }
            else -> false
        }
    }

    override fun initViews() {
        // The step observer makes this icon invisible on Name, so clicks normally arrive only from
        // NationalID or Character.
        binding.ivBack.throttleClick { handleBackPress() }

        nameItemFragment.apply {
            onNextListener = {
                stepViewModel.currentStep.value = NationalID
            }
        }

        nationalIdFragment.apply {
            onSubmitListener = {
                stepViewModel.currentStep.value = Character
            }
        }
        characterItemFragment.apply {
            onSubmitListener = {
                if(registrationViewModel.pendingReviewStatus == null) {
                    // No pending review status means no account yet, so a full sign-up is sent
                    // with the token of the matching platform, or an empty string when that token
                    // is null; genderResult must already hold a value or the !! throws.
                    when (registrationViewModel.platform) {
                        LoginPlatform.Facebook -> registrationViewModel.signUp(
                            token = facebookAuthViewModel.accessToken ?: "",
                            realId = registrationViewModel.countryCode,
                            gender = registrationViewModel.genderResult.value!!,
                            platform = LoginPlatform.Facebook,
                            name = registrationViewModel.userId,
                            licenseUrl = registrationViewModel.nickname
                        )
                        LoginPlatform.Google -> registrationViewModel.signUp(
                            token = googleAuthViewModel.idToken ?: "",
                            realId = registrationViewModel.countryCode,
                            gender = registrationViewModel.genderResult.value!!,
                            platform = LoginPlatform.Google,
                            name = registrationViewModel.userId,
                            licenseUrl = registrationViewModel.nickname
                        )
                        else -> (baseActivity)?.showToast("unknown platform")
                    }
                } else {
                    // With a review status already stored, only realId and licenseUrl are sent for
                    // the existing account.
                    registrationViewModel.updateAccount(
                        realId = registrationViewModel.countryCode,
                        licenseUrl = registrationViewModel.nickname
                    )
                }
            }
        }
    }


    override fun initData() {
        // All three children are added once, tagged by their hash codes; later steps only show or
        // hide them, so each keeps its entered state.
        childFragmentManager.createNavigation{
            add(binding.fragmentContainerView.id, nameItemFragment, nameItemFragment.hashCode().toString())
            add(binding.fragmentContainerView.id, nationalIdFragment, nationalIdFragment.hashCode().toString())
            hide(nationalIdFragment)
            add(binding.fragmentContainerView.id, characterItemFragment, characterItemFragment.hashCode().toString())
            hide(characterItemFragment)
        }
    }


    override fun initArguments() {
        // Both dialogs are tied to childFragmentManager so they are shown within this dialog's
        // fragment scope.
        loadingDialog = LoadingDialog().also { it.setFragmentManager(childFragmentManager) }
        nameItemFragment = NameItemFragment()
        nationalIdFragment = NationalIdFragment()
        characterItemFragment = CharacterItemFragment()
        registrationErrorDialog = RegistrationErrorDialog().also { it.setFragmentManager(childFragmentManager) }
    }

    override fun initObservers() {
        registrationViewModel.signUpResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> loadingDialog.showDialog()
                is Success -> {
                    loadingDialog.dismissDialog()
                    // A non-null inReviewAndroid equal to the app's version name counts as
                    // approved whatever reviewStatus says; a null context gives a null right side,
                    // so this branch then fails and reviewStatus decides.
                    if(it.data.inReviewAndroid != null
                        && it.data.inReviewAndroid == context?.let { it1 -> it1.getVersionName() }) {
                        // Throws if the dialog is no longer attached to an activity when the
                        // result arrives.
                        Navigator.openHomeHotTab(baseActivity!!)
                        onApproved?.invoke()
                    } else if (it.data.data.reviewStatus == ReviewStatus.Passed) {
                        Navigator.openHomeHotTab(baseActivity!!)
                        onApproved?.invoke()
                    } else {
                        onCompleted?.invoke()
                    }
                }
                is Failure -> {
                    loadingDialog.dismissDialog()
                    registrationErrorDialog.showDialog()
                    // The code and message from the Failure are copied onto the dialog so it can
                    // present the server's reason.
                    registrationErrorDialog.errorCode = it.code
                    registrationErrorDialog.errorMessage = it.message
                }
            }
        }

        registrationViewModel.linkResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> loadingDialog.showDialog()
                is Success -> {
                    loadingDialog.dismissDialog()
                    onCompleted?.invoke()
                    // Refreshes the profile after linking; the myInfoResult observer below stores
                    // its review status.
                    registrationViewModel.getMyInfo()
                }
                is Failure -> {
                    loadingDialog.dismissDialog()
                    registrationErrorDialog.showDialog()
                    registrationErrorDialog.errorCode = it.code
                    registrationErrorDialog.errorMessage = it.message
                }
            }
        }


        stepViewModel.currentStep.observe(viewLifecycleOwner) { step ->
            step?.let {
                // Hidden on Name because handleBackPress has no earlier step to go to from there.
                binding.ivBack.isInvisible = step == Name
                when (step) {
                    Name -> {
                        // Label and bar follow the step index: Name is 1, NationalID is 2,
                        // Character is 3, each out of 3.
                        binding.tvProgress.text = "1/3"
                        binding.linearProgressBar.setProgress(1)
                        switchFragment(nameItemFragment)
                    }
                    NationalID -> {
                        binding.tvProgress.text = "2/3"
                        binding.linearProgressBar.setProgress(2)
                        switchFragment(nationalIdFragment)
                    }
                    Character -> {
                        binding.tvProgress.text = "3/3"
                        binding.linearProgressBar.setProgress(3)
                        switchFragment(characterItemFragment)
                    }
                }
            }
        }

        registrationViewModel.myInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {}
                is Success -> {
                    // Storing this status switches the Character submit from signUp to
                    // updateAccount and makes back from NationalID call onCompleted.
                    registrationViewModel.pendingReviewStatus = it.data.data.reviewStatus
                }
                is Failure -> {}
            }
        }

    }

    /**
     * Shows exactly the child whose type matches the argument and hides the other two in one
     * transaction; an argument of any other type hides all three.
     */
    private fun switchFragment(fragment: KoinServiceDialog<*>) {
        childFragmentManager.createNavigation{
            if(fragment is NameItemFragment) show(nameItemFragment) else hide(nameItemFragment)
            if(fragment is NationalIdFragment) show(nationalIdFragment) else hide(nationalIdFragment)
            if(fragment is CharacterItemFragment) show(characterItemFragment) else hide(characterItemFragment)
        }
    }


    fun onViewDestroyed() {
        // Intentionally left empty.
    }

    companion object {
        const val initialStep = 0
    }
}
