package com.obtefen.desla.mvvm.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import app.base3.BaseDeslaView
import app.dating.viewmodel.LocalStorageRepository
import app.dating2.UploadImagesDialog
import app.extension.registerActivityResult
import app.extension.throttleClick
import com.obtefen.desla.databinding.ViewDatingMandatoryPhotoBinding
import di.createViewModel
import selredex.MandatoryPhotoUploadCallback

/**
 * The three required photos of a dating profile: a work photo, a daily photo and a hobby photo.
 * Tapping a slot opens the image picker for that slot.
 */
class DatingMandatoryPhotoView(context: Context, attrs: AttributeSet) :
    BaseDeslaView<ViewDatingMandatoryPhotoBinding>(context, attrs) {

    /** The slots in view order: work, daily, hobby. */
    enum class PhotoSlot { FIRST, SECOND, THIRD }

    /** The kind of photo an upload was made for. */
    enum class RequirePhotoType { WORK, DAILY, HOBBY }

    /** Holds the photo of each slot (photoOne, photoTwo, photoThree). */
    lateinit var viewModel: LocalStorageRepository

    lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    lateinit var uploadImagesDialog: UploadImagesDialog

    /** The slot the picker was last opened for. */
    var photoSlot: PhotoSlot? = null

    var uploadPhotoAfterSelected = false

    /** Called with true once all three slots hold a photo. */
    var onValidityChangedListener: ((Boolean) -> Unit)? = null

    private var onUploadFinishedListener: ((RequirePhotoType, List<String>) -> Unit)? = null

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    override fun initDependencies() {
        viewModel = baseActivity!!.createViewModel<LocalStorageRepository>()
        imageActionResultLauncher = baseActivity!!.registerActivityResult(MandatoryPhotoUploadCallback(this))

        val dialog = UploadImagesDialog()
        dialog.setFragmentManager(baseActivity!!.supportFragmentManager)
        uploadImagesDialog = dialog
    }

    override fun initListeners() {
        uploadImagesDialog.onComplete = { fileNames ->
            val type = when (photoSlot) {
                PhotoSlot.FIRST -> RequirePhotoType.WORK
                PhotoSlot.SECOND -> RequirePhotoType.DAILY
                PhotoSlot.THIRD -> RequirePhotoType.HOBBY
                null -> null
            }
            if (type != null) onUploadFinishedListener?.invoke(type, fileNames)
        }
        binding.clWorkPhoto.throttleClick { launchImagePicker(PhotoSlot.FIRST) }
        binding.clDailyPhoto.throttleClick { launchImagePicker(PhotoSlot.SECOND) }
        binding.clHobbyPhoto.throttleClick { launchImagePicker(PhotoSlot.THIRD) }
    }

    private fun launchImagePicker(slot: PhotoSlot) {
        photoSlot = slot
        imageActionResultLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    fun showFirstPhoto(url: String?) {
        viewModel.photoOne = url
        showPhoto(binding.ivWorkPhoto, binding.ivUploadWorkPhoto, url)
    }

    fun showSecondPhoto(url: String?) {
        viewModel.photoTwo = url
        showPhoto(binding.ivDailyPhoto, binding.ivUploadDailyPhoto, url)
    }

    fun showThirdPhoto(url: String?) {
        viewModel.photoThree = url
        showPhoto(binding.ivHobbyPhoto, binding.ivUploadHobbyPhoto, url)
    }

    fun bindWorkPhoto(url: String?) = showFirstPhoto(url)

    fun bindDailyPhoto(url: String?) = showSecondPhoto(url)

    fun bindHobbyPhoto(url: String?) = showThirdPhoto(url)

    private fun showPhoto(photo: ImageView, uploadIcon: ImageView, url: String?) {
        photo.isVisible = !url.isNullOrEmpty()
        uploadIcon.isVisible = url.isNullOrEmpty()
        if (!url.isNullOrEmpty()) {
            baseActivity?.apply { photo.setImage(url) }
        }
    }

    /** Sets the listener told whether all three photos are present. */
    fun setOnImageListChangedListener(listener: (Boolean) -> Unit) {
        this.onValidityChangedListener = listener
    }

    /** Sets the listener given the photo type and the uploaded file names. */
    fun setOnUploadFinishedListener(listener: (RequirePhotoType, List<String>) -> Unit) {
        this.onUploadFinishedListener = listener
    }
}
