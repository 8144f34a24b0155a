package app.dating.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The photos of the dating photo grid: the URLs shown, and the images picked on the device that
 * are still waiting to be uploaded.
 */
class LocalStorageRepository : BaseViewModel() {

    val photoUrls = MutableLiveData<List<String>>()

    val selectedUris = mutableListOf<Uri>()

    /** The work, daily and hobby photo of the required photo slots. */
    var photoOne: String? = null
    var photoTwo: String? = null
    var photoThree: String? = null

    /** The photos, then one empty cell: the grid's cell that picks a new photo (EmptyTextCheck). */
    fun updatePhotoUrls(urls: List<String>) {
        photoUrls.value = urls.filter { it.isNotEmpty() } + ""
    }
}
