package registration

import app.social.account.SocialAccountViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentRegistrationCharacterItemBinding
import com.obtefen.gale.R
import app.dialog2.UploadImagesDialog
import extension.registerActivityResult
import extension.showToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.loadImageUrl
import ui.throttleClick

class CharacterItemFragment : KoinServiceDialog<FragmentRegistrationCharacterItemBinding>() {

    var onSubmitListener: (() -> Unit)? = null

    // 使用 Activity 作用域来共享 ViewModel
    private val viewModel : SocialAccountViewModel by activityViewModel<SocialAccountViewModel>()

    // 图片控制类
    private lateinit var imageActionResultLauncher : ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var uploadImagesDialog : UploadImagesDialog

    override fun initViews() {
        throttleClick(binding.llUploadLicense) {
            imageActionResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        throttleClick(binding.tvBtnSubmit) {
            if (viewModel.nickname.isNotEmpty()){
                onSubmitListener?.invoke()
            } else {
                showToast(0, baseActivity!!, baseActivity!!.getString(R.string.registration_error_hint))
            }
        }

        // uploadImagesDialog is lateinit and only assigned in loadData, so this line throws
        // UninitializedPropertyAccessException unless loadData has already run.
        uploadImagesDialog.setOnResultListener {
            // Submit stays blocked until the dialog reports at least one result; an empty result
            // list resets nickname to an empty string.
            viewModel.nickname = it.firstOrNull() ?: ""
        }
    }

    override fun onViewResumed() {

    }

    override fun loadData() {
        imageActionResultLauncher = baseActivity!!.registerActivityResult {
            // Only the first picked image is used; if nothing is picked the preview and the dialog
            // keep their earlier state.
            val firstImageUriText = it.firstOrNull()
            firstImageUriText?.let {
                loadImageUrl(binding.viewUploadLicense.ivLicense, it.toString())
                uploadImagesDialog.setImages(listOf(it))
            }
        }
        // 初始化
        uploadImagesDialog = UploadImagesDialog().apply {
            setup(this@CharacterItemFragment.childFragmentManager)
        }
    }

    override fun observeViewModel() {

    }

    override fun onViewDestroyed() {

    }

}
