/*
 * Handles a picked image for a three-slot photo view: the first URI is shown in the current slot,
 * and validity is reported as all three view model photos being non-null. When
 * uploadPhotoAfterSelected is set, the upload dialog opens with that slot's stored path. An empty
 * list or a null slot returns before anything is shown.
 */
package selredex

import android.net.Uri
import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView
import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView.PhotoSlot

class MandatoryPhotoUploadCallback(private val view: DatingMandatoryPhotoView) : (List<Uri>) -> Unit {

    override fun invoke(images: List<Uri>) {
        var flags = false
        val image = images.firstOrNull()
        if (image == null) return

        when (view.photoSlot) {
            PhotoSlot.FIRST -> { view.showFirstPhoto(image.toString()) }
            PhotoSlot.SECOND -> { view.showSecondPhoto(image.toString()) }
            PhotoSlot.THIRD -> { view.showThirdPhoto(image.toString()) }
            null -> return
        }

        view.onValidityChangedListener?.let { listener ->
            val vm = view.viewModel
            // Computed only when a listener is set; flags is not read anywhere else.
            flags = vm.photoOne != null && vm.photoTwo != null && vm.photoThree != null
            listener(flags)
        }

        if (view.uploadPhotoAfterSelected) {
            // Reads the slot's path back from the view model instead of using image, so the dialog
            // gets whatever that slot holds after the show call.
            val imagePath = when (view.photoSlot) {
                PhotoSlot.FIRST -> view.viewModel.photoOne
                PhotoSlot.SECOND -> view.viewModel.photoTwo
                PhotoSlot.THIRD -> view.viewModel.photoThree
                null -> null
            }
            if (imagePath == null) return
            // Only local images are uploaded
            if (imagePath.startsWith("http")) return
            with(view.uploadImagesDialog) {
                val uri = listOf(Uri.parse(imagePath))
                this.uris = uri
                showDialog()
            }
        }
    }
}
