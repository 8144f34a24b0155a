/*
 * Builds tracking tags and a JSON profile from the user detail record held in the Koin-provided
 * user database. The record is read again on each call and never cached. getTagsString adds the
 * app config tag and any caller tags to the list from getUserTags and drops empty entries. toJson
 * puts each raw code next to a display name looked up through the context.
 */
package userinfo

import android.content.Context
import app.user.UserInfoViewModel
import app.enums.ReviewStatus
import app.extension.getAppConfig
import app.model.mapper.toUserDetailInfo
import organization.AlmaMater as AlmaMaterNames
import department.DepartmentEntries as DepartmentNames
import organization.Facility as FacilityNames
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.database.UserDatabase
import com.obtefen.gale.mvvm.model.data.realm.getCharacterType
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserInfoManager(val context: Context) : UserInfoViewModel, KoinComponent {
    private val userPreferences: Lazy<UserPreferences> = inject()
    private val userDatabaseLazy: Lazy<UserDatabase> = inject()

    /**
     * For example, with config tag "t", caller tag "x" and no stored record, getUserTags returns
     * an empty list, so the result is "t,x". Empty profile fields are filtered out here, so they
     * never leave ",," gaps.
     */
    override fun getTagsString(vararg tags: String): String {
        return (listOf(context.getAppConfig().tag) + tags + getUserTags())
            .filter { it.isNotEmpty() }
            .joinToString(",")
    }

    override fun reset() {
    }

    /**
     * Returns an empty list when there is no record or it does not map. Otherwise it returns
     * "android" followed by six fields in a fixed order, with an empty string for each missing
     * one, and appends "admin" only for admins.
     */
    override fun getUserTags(): ArrayList<String> {
        val tags = arrayListOf<String>()
        getUserDetailInfo()?.toUserDetailInfo()?.also {
            tags.add("android")
            tags.add(it.gender?.value ?: "")
            tags.add(it.almaMater ?: "")
            tags.add(it.facility ?: "")
            tags.add(it.position ?: "")
            tags.add(it.department ?: "")
            tags.add(it.character ?: "")
            if (it.isAdmin) tags.add("admin")
        }
        return tags
    }

    /**
     * With org.json, putting a null value leaves the key out, so missing codes, login time and
     * birthday are absent rather than null. The character fields fall back to an empty string, and
     * is_review_passed is false when there is no record.
     */
    override fun toJson(): JSONObject {
        val userDetailInfo: RealmUserDetailInfo? = getUserDetailInfo()

        return JSONObject().apply {
            put("gender", userDetailInfo?.gender?.value)
            put("alma_mater", userDetailInfo?.almaMater)
            put("alma_mater_name", AlmaMaterNames.getDisplayName(context, userDetailInfo?.almaMater))
            put("facility", userDetailInfo?.facility)
            put("facility_name", FacilityNames.getDisplayName(context, userDetailInfo?.facility))
            put("department", userDetailInfo?.department)
            put("department_name", DepartmentNames.getDisplayName(context, userDetailInfo?.department))
            put("character", userDetailInfo?.getCharacterType()?.let { context.getString(it.keyRes) } ?: "")
            put("character_name", userDetailInfo?.getCharacterType()?.let { context.getString(it.valueRes) } ?: "")
            put("login_at", userDetailInfo?.loginAt)
            put("birthday", userDetailInfo?.birthday)
            put("is_review_passed", userDetailInfo?.reviewStatus == ReviewStatus.Passed)
        }
    }

    /**
     * Reads the database property on every call, so callers always see the latest stored record or
     * null.
     */
    override fun getUserDetailInfo(): RealmUserDetailInfo? = userDatabaseLazy.value.userDetailInfo
}
