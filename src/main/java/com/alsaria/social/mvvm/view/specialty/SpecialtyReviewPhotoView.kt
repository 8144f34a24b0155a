/*
 * Shows the applications as a three-column photo grid and lets the user attach a certificate image
 * to one of them. Tapping an item stores its position in the activity-scoped ReviewViewModel and
 * opens the image picker. The upload dialog's result then writes the file name into that
 * application's certificate and reposts the list. The applications observer pushes that list back
 * into the adapter. initDependencies has to run before the other init steps, because they read the
 * lateinit fields it sets.
 */
package com.alsaria.social.mvvm.view.specialty

import app.adapter.SpecialtyReviewPhotoAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleObserver
import social.callback.ItemUpdateCallback
import com.alsaria.social.databinding.ViewSpecialtyReviewPhotoBinding
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import app.dialog2.UploadImagesDialog
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.registerActivityResult
import app.extension.useGridLayoutManager
import app.model.application.BaseApplication
import app.model.application.EmptyApplication
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.review2.SpecialtyReviewPhotoCallback
import app.base.BaseBindingView
import app.viewmodel.specialty.ReviewViewModel

class SpecialtyReviewPhotoView(
    context: Context,
    attrs: AttributeSet
) : BaseBindingView<ViewSpecialtyReviewPhotoBinding>(context, attrs), ItemUpdateCallback {
    override fun getLifeCycleObserver(): LifecycleObserver? = null
    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    internal lateinit var viewModel: ReviewViewModel
    private lateinit var specialityReviewPhotoAdapter: SpecialtyReviewPhotoAdapter
    lateinit var imageActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    internal lateinit var uploadImagesDialog: UploadImagesDialog

    override fun initListeners() {
        uploadImagesDialog.onResult = {
            // Only the file name of the first uploaded path is kept as the certificate
            val image = it.first().split("/").last()
            viewModel.apply {
                // Nothing changes if no item is selected or the list is null. The index is cleared
                // after use, so a later result cannot be applied to the same item again.
                selectedIndex?.let { index ->
                    applications.value?.let { apps ->
                        apps[index].apply {
                            // Only EmptyApplication and ApplicationReview get the certificate.
                            // Other types are left as they are, but the list is still reposted.
                            when (this) {
                                is EmptyApplication -> certificate = image
                                is ApplicationReview -> certificate = image
                                else -> Unit
                            }
                        }
                        selectedIndex = null
                        postApplications(apps)
                    }
                }

            }
        }
    }

    override fun initViews() {
        with(binding) {
            rvPhotos.useGridLayoutManager(3)
            rvPhotos.apply {
                adapter = specialityReviewPhotoAdapter
                // Adds 10 dp, converted to pixels, between cells but not around the grid's outer
                // edge.
                addSpacingDecoration(baseActivity!!.dpToPx(10), includeEdge = false)
            }
        }
    }

    override fun initDependencies() {
        viewModel = baseActivity!!.getViewModel()
        // The adapter gets the same span of 3 as the grid. It also gets this view as the callback,
        // so taps arrive in onItemUpdated.
        specialityReviewPhotoAdapter = SpecialtyReviewPhotoAdapter(3, this)
        imageActionResultLauncher = baseActivity!!.registerActivityResult(SpecialtyReviewPhotoCallback(this))
        uploadImagesDialog = UploadImagesDialog().also {
            it.show(baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeData() {
        viewModel.applications.observe(baseActivity!!) {
            specialityReviewPhotoAdapter.apply {
                // Each emission replaces the whole item list and redraws every cell. A null list
                // throws at the non-null assertion.
                items = it!!
                notifyDataSetChanged()
            }
        }
    }

    override fun onItemUpdated(position: Int, application: BaseApplication) {
        // The position is saved before the picker opens, because the upload result handler reads
        // it to know which application to update.
        viewModel.selectedIndex = position
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        imageActionResultLauncher.launch(request)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
