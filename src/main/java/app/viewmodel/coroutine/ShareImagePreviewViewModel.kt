package app.viewmodel.coroutine

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * Holds the image shown by ShareImagePreviewActivity, so it survives a configuration change.
 */
class ShareImagePreviewViewModel : BaseViewModel() {
    val imageUri = MutableLiveData<Uri>()
}
