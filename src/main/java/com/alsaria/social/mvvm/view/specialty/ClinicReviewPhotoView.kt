/*
 * Lists clinic applications in a one-column grid and lets the user attach an image to one of them
 * as its certificate. Tapping an item stores its position in the shared ReviewViewModel's
 * pendingIndex and opens the image-only media picker. When UploadImagesDialog reports its uploaded
 * images, the handler writes the token into the application at that index, clears the index and
 * reposts the list. The clinicApplications observer then hands the whole list to the adapter.
 * initDependencies must run before the other hooks, since they use its lateinit fields.
 */
package com.alsaria.social.mvvm.view.specialty

import app.adapter.SpecialtyReviewPhotoAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleObserver
import app.model.application.BaseApplication
import app.model.application.EmptyApplication
import app.base.BaseBindingView
import social.callback.ItemUpdateCallback
import com.alsaria.social.databinding.ViewClinicReviewPhotoBinding
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import app.dialog2.UploadImagesDialog
import app.extension.registerActivityResult
import app.extension.simpleNameOf
import app.extension.toJsonOrEmpty
import app.extension.useGridLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.review2.ClinicReviewPhotoCallback
import app.viewmodel.specialty.ReviewViewModel

class ClinicReviewPhotoView : BaseBindingView<ViewClinicReviewPhotoBinding>,
    ItemUpdateCallback {

    internal lateinit var viewModel: ReviewViewModel
    private lateinit var specialityReviewPhotoAdapter: SpecialtyReviewPhotoAdapter
    private lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var uploadImagesDialog: UploadImagesDialog

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initDependencies() {
        // Fetched from the host activity, so every view in that activity gets the same
        // ReviewViewModel and pendingIndex; a null getBaseActivity() throws here.
        viewModel = getBaseActivity()!!.getViewModel()
        specialityReviewPhotoAdapter = SpecialtyReviewPhotoAdapter(1, this)
        imageActionResultLauncher =
            getBaseActivity()!!.registerActivityResult(ClinicReviewPhotoCallback(this))
        uploadImagesDialog = UploadImagesDialog().also {
            it.setFragmentManager(getBaseActivity()!!.supportFragmentManager)
        }
    }

    override fun initViews() {
        binding.rvPhotos.also {
            it.useGridLayoutManager(spanCount = 1)
            it.adapter = specialityReviewPhotoAdapter
        }
    }

    override fun initListeners() {
        // images.first() throws on an empty list; for a path such as folder/sub/abc.jpg the token
        // becomes abc.jpg. Nothing changes when pendingIndex or the list is null.
        uploadImagesDialog.onResult = { images ->
            // The certificate is the last path segment of the first uploaded image
            val certificateToken = images.first().split("/").last()
            viewModel.pendingIndex?.let { index ->
                viewModel.clinicApplications.value?.let { apps ->
                    val app = apps[index]
                    // Only these two subtypes receive the certificate; any other application is
                    // left unchanged but is still reposted.
                    when (app) {
                        is EmptyApplication -> app.certificate = certificateToken
                        is ApplicationReview -> app.certificate = certificateToken
                    }
                    // Cleared so a later upload result without a new tap cannot overwrite this
                    // entry.
                    viewModel.pendingIndex = null
                    viewModel.postClinicApplications(apps)
                }
            }
        }
    }

    override fun onItemUpdated(position: Int, application: BaseApplication) {
        // Read back by the upload handler in initListeners to find which application gets the
        // certificate.
        viewModel.pendingIndex = position
        imageActionResultLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    override fun observeData() {
        viewModel.clinicApplications.observe(getBaseActivity()!!) { clinicApplications ->
            Log.d(
                simpleNameOf(),
                "clinicApplications: ${clinicApplications.toJsonOrEmpty()}"
            )
            // Replaces the items wholesale and redraws every row, since the reposted list may be
            // the same mutated instance.
            specialityReviewPhotoAdapter.items = clinicApplications
            specialityReviewPhotoAdapter.notifyDataSetChanged()
        }
    }

}
