package userinfo

import android.content.Context
import android.content.SharedPreferences
import app.extension.md5

class UserPreferences(context: Context) {
    companion object {
        private val userInfoKey = "user_info".md5()
        val showAppUpdateTimestampKey = "show_app_update_timestamp".md5()
        private val latestBucketIdKey = "latest_bucket_id".md5()
        private val lastUpdatedCharacterKey = "last_updated_character".md5()
        private val lastCheckedUserInfoTimestampKey = "last_checked_user_info_timestamp".md5()
        val hasReviewedCompanyKey = "has_reviewed_company".md5()
        val KEY_LAST_LOCATION_UPDATE_TIME = "last_location_update_time".md5()
        val avatarTutorialKey = "avatar_tutorial".md5()
    }


    /**
     * The file name is the hash of "user_info", so changing that string or the hashing makes
     * earlier stored values unreachable.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(userInfoKey, Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences
        get() = preferences

    /**
     * Expiry (epoch seconds) of the last bucket detail shown; null when none was shown.
     */
    var latestBucketExpiredAt: Long?
        get() = if (preferences.contains(latestBucketIdKey)) preferences.getLong(latestBucketIdKey, 0L) else null
        set(value) = preferences.edit().apply {
            if (value == null) remove(latestBucketIdKey) else putLong(latestBucketIdKey, value)
        }.apply()

    /**
     * Whether the user has answered the company survey (stored by RateRepository).
     */
    val hasReviewed: Boolean
        get() = preferences.getBoolean(hasReviewedCompanyKey, false)

    /**
     * Key of the character type seen last; empty when none was stored.
     */
    var characterType: String
        get() = preferences.getString(lastUpdatedCharacterKey, "") ?: ""
        set(value) = preferences.edit().putString(lastUpdatedCharacterKey, value).apply()

    /**
     * When the personal info was last checked, in epoch seconds; 0 when never.
     */
    var personalInfoCheckedAt: Long
        get() = preferences.getLong(lastCheckedUserInfoTimestampKey, 0L)
        set(value) = preferences.edit().putLong(lastCheckedUserInfoTimestampKey, value).apply()
}
