/*
 * Runs a registration step where the user picks one image, previews it and hands it to an
 * UploadImagesDialog. The dialog's first result string is stored as nickname in the
 * activity-scoped SocialAccountViewModel, and the submit button checks that field before calling
 * onSubmitListener. initArguments creates the picker launcher and the dialog, and initViews
 * attaches clicks and the dialog callback to them. Because both fields are lateinit, initArguments
 * must run before initViews or the first access throws.
 */
package registration

import app.social.account.SocialAccountViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentRegistrationCharacterItemBinding
import com.obtefen.gale.R
import app.dialog2.UploadImagesDialog
import app.extension.registerActivityResult
import app.extension.showToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.extension.throttleClick

class CharacterItemFragment : KoinServiceDialog<FragmentRegistrationCharacterItemBinding>() {

    /**
     * Set by the host screen; when null, a valid submit does nothing beyond the check.
     */
    var onSubmitListener: (() -> Unit)? = null

    // 使用 Activity 作用域来共享 ViewModel
    private val viewModel : SocialAccountViewModel by activityViewModel<SocialAccountViewModel>()

    // 图片控制类
    private lateinit var imageActionResultLauncher : ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var uploadImagesDialog : UploadImagesDialog

    override fun initViews() {
        binding.llUploadLicense.throttleClick {
            imageActionResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.tvBtnSubmit.throttleClick {
            // In this file nickname is only filled by the upload dialog's onResult, so submit
            // stays blocked until an upload has produced a result.
            if (viewModel.nickname.isNotEmpty()){
                onSubmitListener?.invoke()
            } else {
                baseActivity!!.showToast(0, baseActivity!!.getString(R.string.registration_error_hint))
            }
        }

        // An empty result list resets nickname to "", which makes the submit check fail again.
        uploadImagesDialog.onResult = {
            viewModel.nickname = it.firstOrNull() ?: ""
        }
    }

    fun onViewResumed() {

    }

    override fun initArguments() {
        imageActionResultLauncher = baseActivity!!.registerActivityResult {
            val firstImageUriText = it.firstOrNull()
            // If no image came back, nothing is previewed or handed to the dialog.
            firstImageUriText?.let {
                loadImageUrl(this, binding.viewUploadLicense.ivLicense, it.toString())
                uploadImagesDialog.setImages(listOf(it))
            }
        }
        // 初始化
        uploadImagesDialog = UploadImagesDialog().apply {
            setFragmentManager(this@CharacterItemFragment.childFragmentManager)
        }
    }

    override fun initObservers() {

    }

    fun onViewDestroyed() {

    }

}
