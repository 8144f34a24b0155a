/*
 * Acts as a function object that hands the image URIs picked for the cover to the activity's cover
 * upload dialog.
 */
package app.profile.ui

import android.net.Uri
import com.alsaria.social.mvvm.view.profile.EditMySocialProfileActivity

/**
 * 職責：將選取的圖片交給封面上傳對話框的 callback
 *
 * @param activity [EditMySocialProfileActivity]
 */
class UploadCoverImagesCallback(
    private val activity: EditMySocialProfileActivity
) : (List<Uri>) -> Unit {

    /**
     * 將選取的圖片交給封面上傳對話框
     *
     * @param t 選取的圖片
     */
    override fun invoke(t: List<Uri>) = with(receiver = activity) {
        // An empty selection is ignored, and setImages is not called.
        if (t.isNotEmpty()) uploadCoverImagesDialog.setImages(t)
    }

}
