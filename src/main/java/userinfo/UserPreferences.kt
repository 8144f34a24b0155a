package userinfo

import android.content.Context
import android.content.SharedPreferences
import app.extension.md5

class UserPreferences(context: Context) {
    companion object {
        private val userInfoKey = "user_info".md5()
        private val showAppUpdateTimestampKey = "show_app_update_timestamp".md5()
        private val latestBucketIdKey = "latest_bucket_id".md5()
        private val lastUpdatedCharacterKey = "last_updated_character".md5()
        private val lastCheckedUserInfoTimestampKey = "last_checked_user_info_timestamp".md5()
        private val hasReviewedCompanyKey = "has_reviewed_company".md5()
    }

    /**
     * The file name is the hash of "user_info", so changing that string or the hashing makes
     * earlier stored values unreachable.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(userInfoKey, Context.MODE_PRIVATE)
}
