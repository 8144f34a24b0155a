package filter

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * Why a post was taken down, read from PostInfo.deletedReason. The app holds no list of the
 * server's reason codes, so every reason is described as a removed post.
 */
enum class DeletedReason(@StringRes val descriptionRes: Int) {
    Removed(R.string.notification_post_has_been_removed);

    companion object {
        fun from(reason: String?): DeletedReason = Removed
    }
}
