/*
 * Uploads the images in uris one at a time through DatingAccountViewModel and collects the
 * returned file names. onViewReady starts the chain with uploadNext. Each success seen by
 * UploadResultObserver records a name, advances index and calls uploadNext again. When index
 * reaches the end, onComplete receives the names and the dialog dismisses. initViewModel resets
 * index and fileNames, so each batch starts fresh.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating2

import android.net.Uri
import androidx.lifecycle.Observer
import app.base3.BaseDeslaBindingFragment
import app.dating.viewmodel.DatingAccountViewModel
import app.extension.getMaxScreenDimension
import app.extension.getMinScreenDimension
import app.extension.showToast
import app.upload.UploadFileResBody
import com.torletia.core.databinding.DialogUploadImagesBinding
import repository.Result
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope

class UploadImagesDialog : BaseDeslaBindingFragment<DialogUploadImagesBinding>() {
    private lateinit var viewModel: DatingAccountViewModel
    private var index: Int = 0
    /**
     * Must be set before the view is ready; an empty list makes the dialog report an empty result
     * and dismiss at once.
     */
    var uris = emptyList<Uri>()
    private var fileNames: ArrayList<String> = arrayListOf()
    /**
     * Receives the dialog's own fileNames list; initViewModel later replaces that list rather than
     * clearing it.
     */
    var onComplete: ((fileNames: List<String>) -> Unit)? = null
    override val isFullScreen: Boolean
        get() {
            return false
        }

    /** Its view model lives in the dialog's own store, and each show starts a new batch. */
    override val viewModelPerShow: Boolean
        get() = true

    /**
     * On a screen whose larger side is 2400 px, this gives 480.
     */
    override fun getWidthHint(): Int {
        return this.getBaseActivity()!!.getMaxScreenDimension() / 5
    }

    override fun getHeightHint(): Int {
        return this.getBaseActivity()!!.getMinScreenDimension() / 3
    }

    override fun onPrepare() {

    }

    override fun updateViews() {
        // Back and outside taps cannot close it until an upload fails. In this class it is
        // dismissed only after the last upload.
        setCancelable(false)

        ProviderLambda(this)
        // viewModel is lateinit, so this must run before observeData and uploadNext, which would
        // otherwise throw UninitializedPropertyAccessException.
        this.viewModel = resolveViewModel(
            DatingAccountViewModel::class,
            this.viewModelStore,
            extras = this.defaultViewModelCreationExtras,
            scope = this.getKoinScope(),
        )
    }

    override fun observeData() {
        this.viewModel.uploadLive.observe(this, Observer(UploadResultObserver(this)))
    }

    override fun onViewReady() {
        this.uploadNext()
    }

    override fun bindListeners() {

    }

    override fun initViewModel() {
        this.index = 0
        this.fileNames = arrayListOf()
    }

    override fun onDismiss() {

    }

    fun uploadNext() {
        if (this.index < this.uris.size) {
            viewModel.uploadImage(this.uris[this.index])
        } else {
            this.onComplete?.invoke(this.fileNames)
            this.dismiss()
        }
    }

    private class UploadResultObserver(private val owner: UploadImagesDialog) :
        (Result<*>) -> Unit {
        override fun invoke(result: Result<*>) {
            when(result) {
                is Result.Loading -> {

                }
                is Result.Success<*> ->{
                    // The name is added before index advances, so fileNames keeps the order of
                    // uris; any other payload type makes this cast throw.
                    owner.fileNames.add((result.data as UploadFileResBody).fileName)
                    owner.index += 1
                    owner.uploadNext()
                }
                is Result.Failure -> {
                    // A failure does not advance index, so nothing further uploads; the
                    // dialog becomes cancelable so it can be closed.
                    owner.getBaseActivity()?.showToast(message = result.message)
                    owner.setCancelable(true)
                }
            }

            return Unit
        }

    }

}
