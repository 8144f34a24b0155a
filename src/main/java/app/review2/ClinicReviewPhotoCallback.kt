package app.review2

import android.net.Uri
import app.model.application.ApplicationType
import com.alsaria.social.mvvm.view.specialty.ClinicReviewPhotoView

class ClinicReviewPhotoCallback(private val clinicView: ClinicReviewPhotoView) : (List<Uri>) -> Unit {
	override fun invoke(images: List<Uri>) {
		// Only the first picked image is uploaded and shown in the dialog
		val uri = images.firstOrNull()
		// An empty pick list is ignored: nothing is uploaded and the dialog gets no image.
		if (uri != null) {
			clinicView.viewModel.uploadImage(ApplicationType.Clinic, uri.toString())
			clinicView.uploadImagesDialog.setImages(listOf(uri))
		}
	}
}
