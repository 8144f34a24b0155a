package app.review2

import android.net.Uri
import app.model.application.ApplicationType
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewPhotoView

/**
 * Photo picker handler tagged ApplicationType.Specialty; an empty pick list uploads nothing and
 * adds no image.
 */
class SpecialtyReviewPhotoCallback(private val specialtyView: SpecialtyReviewPhotoView) : (List<Uri>) -> Unit {
	override fun invoke(images: List<Uri>) {
		// Only the first picked image is uploaded and shown in the dialog
		val uri = images.firstOrNull()
		if (uri != null) {
			specialtyView.viewModel.uploadImage(ApplicationType.Specialty, uri.toString())
			specialtyView.uploadImagesDialog.setImages(listOf(uri))
		}
	}
}
