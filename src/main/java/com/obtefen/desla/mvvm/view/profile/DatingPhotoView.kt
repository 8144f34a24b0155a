package com.obtefen.desla.mvvm.view.profile

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleObserver
import app.base3.BaseDeslaView
import com.obtefen.desla.databinding.ViewDatingPhotoBinding
import app.dating.PhotoAdapter
import app.dating.PhotoListener
import selredex.DatingPhotoUploadCallback
import di.createViewModel
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.registerActivityResult
import app.extension.useGridLayoutManager
import app.dating2.UploadImagesDialog
import app.dating.viewmodel.LocalStorageRepository

class DatingPhotoView(context: Context, attrs: AttributeSet) : BaseDeslaView<ViewDatingPhotoBinding>(context, attrs), PhotoListener {

  /**
   * The [viewModel] holds the list of photo URLs and the locally selected image URIs.
   */
  lateinit var viewModel : LocalStorageRepository

  /**
   * The [editDatingPhotoAdapter] manages the display and interaction of dating photos.
   */
  lateinit var editDatingPhotoAdapter : PhotoAdapter

  /**
   * The [imageActionResultLauncher] is responsible for launching the image picker
   * and handling the result of the image picking operation
   */
  lateinit var imageActionResultLauncher : ActivityResultLauncher<PickVisualMediaRequest>

  /**
   * The [uploadImagesDialog] instance is responsible for presenting the image upload interface to the user,
   * allowing them to select and upload images for their dating profile.
   */
  lateinit var uploadImagesDialog : UploadImagesDialog

  var uploadPhotoAfterSelected = false

  /**
   * The [onUploadFinishedListener] is a callback that gets triggered once the image upload
   * process finishes, receiving the list of uploaded images.
   */
  private var onUploadFinishedListener : ((List<String>) -> Unit)? = null

  /**
   * The [onImageListChangedListener] is a callback for changes of the list of images in the dating profile.
   */
  var onImageListChangedListener : ((Int) -> Unit)? = null
    @JvmName("setOnImageListChangedCallback") set

  /**
   * The [onRemoveFileListener] is an optional callback function that is invoked
   * with the file name of a removed remote image.
   */
  private var onRemoveFileListener : ((String) -> Unit)? = null

  override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

  override fun getLifeCycleObserver(): LifecycleObserver? = null

  /**
   * The picker result goes to DatingPhotoUploadCallback, which receives this view.
   */
  override fun initDependencies() {

    viewModel = baseActivity!!.createViewModel<LocalStorageRepository>()
    editDatingPhotoAdapter = PhotoAdapter(this)
    imageActionResultLauncher = baseActivity!!.registerActivityResult(DatingPhotoUploadCallback(this))

    val dialog = UploadImagesDialog()
    dialog.setFragmentManager(baseActivity!!.supportFragmentManager)
    uploadImagesDialog = dialog
  }

  override fun observeData() {

    // Observed with the activity as lifecycle owner, so updates follow the activity's lifecycle
    // rather than this view's attach state.
    viewModel.photoUrls.observe(baseActivity!!) {

      editDatingPhotoAdapter.submitList(it)
    }
  }

  override fun initListeners() {

    // Selected local URIs are cleared once uploading completes, so they are no longer held as
    // pending.
    uploadImagesDialog.onComplete = { listDatingPhoto ->

      viewModel.selectedUris.clear()
      onUploadFinishedListener?.invoke(listDatingPhoto)
    }
  }

  override fun initViews() {

    binding.rvPhotos.apply {

      // Three columns with 8 dp spacing between cells.
      useGridLayoutManager(3)
      adapter = editDatingPhotoAdapter
      addSpacingDecoration(baseActivity!!.dpToPx(8), false)
    }
  }

  /**
   * The index must be valid for the current photoUrls list, or removeAt throws
   * IndexOutOfBoundsException. An empty or null list is treated as an empty list.
   */
  override fun onRemovePhoto(index: Int, uri: String) {

    /**
     * Get the current list of photo URIs from the [viewModel].
     */
    var currentList = viewModel.photoUrls.value?.toMutableList() ?: mutableListOf()

    /**
     * Remove the photo at the specified [index] from the current list of photos.
     */
    currentList.removeAt(index)
    // The adapter picks up the shortened list through the photoUrls observer.
    viewModel.updatePhotoUrls(currentList)

    /**
     * Remote photos are reported to the listener by file name,
     * local ones are dropped from the pending selection.
     */
    if (uri.startsWith("http")) {

      val imagePath = uri.split("/").lastOrNull() ?: ""

      /// Invoke the listener to notify that a file is being removed, passing the path of the file to be deleted
      onRemoveFileListener?.invoke(imagePath)
    }
    else {

      // URI belongs to local storage
      viewModel.selectedUris.remove(Uri.parse(uri))
    }
    onImageListChangedListener?.invoke(viewModel.selectedUris.size)
  }

  /**
   * Sets the listener to be invoked when the image list changes
   */
  fun setOnImageListChangedListener(listener: (Int) -> Unit) {

    this.onImageListChangedListener = listener
  }

  /**
   * Sets the listener to be invoked when files are successfully uploaded.
   * The list of uploaded files is passed as a parameter.
   */
  fun setOnUploadFinishedListener(listener: (List<String>) -> Unit) {

    this.onUploadFinishedListener = listener
  }

  /**
   * Sets the listener to be invoked when a remote file is removed.
   */
  fun setOnRemoveFileListenerListener(listener: (String) -> Unit) {

    this.onRemoveFileListener = listener
  }

  override fun launchImagePicker() {

    // The picker is limited to images; videos cannot be chosen.
    imageActionResultLauncher.launch(
      PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    )
  }
}
