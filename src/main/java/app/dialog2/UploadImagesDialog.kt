/*
 * Uploads a list of image URIs one after another through SocialCommonViewModel and passes the
 * collected file names to onResult. setImages stores the list and shows the dialog. onViewReady
 * resets the progress and calls uploadNext, and each successful upload result records its file
 * name, moves currentIndex forward and starts the next upload. When the index reaches the list
 * size, onResult runs and the dialog closes. A failure dismisses the dialog and shows a toast, and
 * onResult is not called.
 */
package app.dialog2

import android.net.Uri
import app.base.BaseDialogScreen
import app.extension.getMaxScreenDimension
import app.extension.getMinScreenDimension
import app.extension.showToast
import social.viewmodel.common.SocialCommonViewModel
import com.torletia.core.databinding.DialogUploadImagesBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result

class UploadImagesDialog : BaseDialogScreen<DialogUploadImagesBinding>() {

    /**
     * A screen of 2400 by 1080 gives a width hint of 2400 / 5 = 480 and a height hint of 1080 / 3
     * = 360.
     */
    override fun getWidthHint(): Int? = getBaseActivity()!!.getMaxScreenDimension() / 5

    override fun getHeightHint(): Int? = getBaseActivity()!!.getMinScreenDimension() / 3

    override fun onPrepare() = Unit

    override fun isCancelableOnBack(): Boolean = false

    /** Its view model lives in the dialog's own store, which each dismissal clears. */
    override val viewModelPerShow: Boolean
        get() = true

    /**
     * Receives the names in upload order, once the last upload has succeeded.
     */
    var onResult: ((List<String>) -> Unit)? = null

    lateinit var viewModel: SocialCommonViewModel

    /**
     * With an empty list, the first uploadNext immediately calls onResult with an empty list and
     * dismisses.
     */
    var selectedImages: List<Uri> = emptyList()
    var currentIndex = 0
    var uploadedNames = mutableListOf<String>()

    override fun bindListeners() = Unit

    override fun updateViews() {

    }

    override fun initViewModel() {
        // Turns off cancelling, so neither back nor an outside touch can end the dialog partway
        // through the sequence.
        isCancelable = false
        viewModel = getViewModel(
            ownerProducer = ActivityProvider(this)
        )
    }

    override fun observeData() {
        viewModel.uploadFileResult.observe(getBaseActivity()!!) { result ->
            when (result) {
                is Result.Loading -> {}

                is Result.Success -> {
                    // With three images, the names are added for indexes 0, 1 and 2; the index
                    // then equals 3, which is the list size, and onResult fires.
                    uploadedNames.add(result.data.fileName)
                    currentIndex++
                    uploadNext()
                }

                is Result.Failure -> {
                    dismissDialog()
                    getBaseActivity()?.let { activity ->
                        activity.showToast(message = result.message)
                    }
                }
            }
        }
    }

    fun setImages(images: List<Uri>) {
        selectedImages = images
        showDialog()
    }

    fun uploadNext() {
        if (currentIndex < selectedImages.size) {
            val uri = selectedImages[currentIndex]
            viewModel.uploadFile(uri)
        } else {
            onResult?.invoke(uploadedNames)
            dismissDialog()
        }
    }

    override fun onViewReady() {
        // A new list instance is created rather than clearing the old one, so a list already
        // handed to onResult keeps its contents when the dialog is shown again.
        currentIndex = 0
        uploadedNames = mutableListOf()
        uploadNext()
    }

    override fun onDismiss() = Unit
}
