/*
 * Handles picked images by taking only the first URI: its string is appended to the view model's
 * photo URLs (empty entries dropped) if not already there, the URI goes into selectedUris, the
 * count is reported, and the upload dialog may open with all selected URIs. An empty list does
 * nothing.
 */
package selredex

import android.net.Uri
import com.obtefen.desla.mvvm.view.profile.DatingPhotoView

class DatingPhotoUploadCallback(private val view: DatingPhotoView) : (List<Uri>) -> Unit {

    override fun invoke(images: List<Uri>) {
        val image = images.firstOrNull()

        image?.let {

            // A null value starts from an empty list.
            val mutablePhotoUrls = view.viewModel.photoUrls.value
                ?.filter { it.isNotEmpty() }
                ?.toMutableList() ?: ArrayList()
            val photoUrl = image.toString()
            if (photoUrl !in mutablePhotoUrls) {
                mutablePhotoUrls.add(photoUrl)
                view.viewModel.updatePhotoUrls(mutablePhotoUrls)
            }

            // Added even when the URL was already present, so selectedUris can hold duplicates and
            // the reported count includes them.
            view.viewModel.selectedUris.add(image)

            view.onImageListChangedListener?.invoke(view.viewModel.selectedUris.size)

            if (view.uploadPhotoAfterSelected) {
                with(view.uploadImagesDialog) {
                    this.uris = this@DatingPhotoUploadCallback.view.viewModel.selectedUris
                    showDialog()
                }
            }
        }
    }
}
