package app.dialog3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.net.Uri
import com.torletia.core.databinding.DialogUploadImagesBinding
import megaphone3.MegaphoneCommonViewModel
import megaphone3.uploadFileCoroutine
import repository.Result
import app.extension.getMaxScreenDimension
import app.extension.getMinScreenDimension
import app.extension.showToast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.base.BindingFragment

class UploadImagesDialog : BindingFragment<DialogUploadImagesBinding>() {
    lateinit var viewModel: MegaphoneCommonViewModel
    var uploadIndex = 0
    var uris: List<Uri> = listOf<Uri>()
    var mediaIds = ArrayList<String>()
    var onComplete: ((mediaIds: List<String>?) -> Unit)? = null

    /**
     * A fifth of the longer screen side, for example 2400 / 5 = 480.
     */
    override fun getWidthHint(): Int? {
        return baseActivity!!.getMaxScreenDimension() / 5
    }

    /**
     * A third of the shorter side, for example 1080 / 3 = 360.
     */
    override fun getHeightHint(): Int? {
        return baseActivity!!.getMinScreenDimension() / 3
    }

    override val isFullScreen: Boolean
        get() = false

    override fun bindListeners() {}

    override fun updateViews() {}

    override fun onPrepare() {
        isCancelable = false
        // The activity's, as observeData (bound once per dialog) observes it with the activity as
        // owner: a view model of the dialog's own would be a new one at each show, unobserved.
        viewModel = baseActivity!!.getViewModel<MegaphoneCommonViewModel>()
    }

    override fun observeData() {
        viewModel.uploadResult.observe(baseActivity!!) {
            when (it) {
                is Result.Loading -> {}
                is Result.Failure -> {
                    // A failure ends the chain and closes the dialog; nothing is sent.
                    baseActivity?.showToast(message = it.message)
                    dismissDialog()
                }
                is Result.Success -> {
                    mediaIds.add(it.data.mediaId)
                    // Advance before uploadNext so the next URI is sent.
                    ++uploadIndex
                    uploadNext()
                }
            }
        }
    }

    // Uploads the images one at a time; each successful upload triggers the next one.
    fun uploadNext() {
        // With an empty uris list, onComplete runs at once with an empty list.
        if (uploadIndex < uris.size) {
            viewModel.viewModelScope.launch { viewModel.uploadFileCoroutine(uris[uploadIndex]) }
        } else {
            onComplete?.invoke(mediaIds)
            dismissDialog()
        }
    }

    override fun onViewReady() {
        // Reset so that reopening starts the uploads from the first URI.
        uploadIndex = 0
        mediaIds = ArrayList()
        uploadNext()
    }

    override fun onDismiss() {}

    /**
     * Opens the dialog, which uploads these images one after another.
     */
    fun showImages(uris: List<Uri>) {
        this.uris = uris
        showDialog()
    }
}
