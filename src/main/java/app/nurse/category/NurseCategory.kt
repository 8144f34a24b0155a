/*
 * Gives each post category a lowercase-insensitive string key plus a title string and text and
 * background colour resources, and turns any entry into a PostCategory of type Category for the
 * shared category UI. The companion maps a stored key back to an entry and builds the list a user
 * may pick from. That list comes from the user info held in the global Koin root scope, so Koin
 * must be started before it is read. Testing is kept out of the list for every user who is not an
 * admin.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.nurse.category

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.obtefen.gale.R
import app.user.UserInfoViewModel
import org.koin.core.context.GlobalContext
import app.category.CategoryItem
import app.category.PostCategory
import app.category.PostCategoryType

enum class NurseCategory(
    override val value: String,
    @StringRes override val title: Int,
    @ColorRes override val textColor: Int,
    @ColorRes override val backgroundColor: Int
) : CategoryItem {

    Job("Job",R.string.nurse_category_job, R.color.nurse_category_job_text, R.color.nurse_category_job_bg),
    Emotion("Emotion",R.string.nurse_category_emotion, R.color.nurse_category_emotion_text, R.color.nurse_category_emotion_bg),
    Gossip("Gossip",R.string.nurse_category_gossip, R.color.nurse_category_gossip_text, R.color.nurse_category_gossip_bg),
    Money("Money",R.string.nurse_category_money, R.color.nurse_category_money_text, R.color.nurse_category_money_bg),
    Play("Play",R.string.nurse_category_play, R.color.nurse_category_play_text, R.color.nurse_category_play_bg),
    HiHi("HiHi",R.string.nurse_category_hihi, R.color.nurse_category_hihi_text, R.color.nurse_category_hihi_bg),
    AskAsk("AskAsk",R.string.nurse_category_askask, R.color.nurse_category_askask_text, R.color.nurse_category_askask_bg),
    /**
     * Testing is the entry getListByUserInfo hides from non-admins; for admins it is appended
     * after the other seven, so it always comes last.
     */
    Testing("Testing",R.string.nurse_category_testing, R.color.nurse_category_testing_text, R.color.nurse_category_testing_bg);

    override fun toPostCategory(): PostCategory {
        return PostCategory(
            type = PostCategoryType.Category,
            id = this.value,
            title = this.title,
            textColor = this.textColor,
            backgroundColor = this.backgroundColor
        )
    }
    companion object {
        fun from(value: String): NurseCategory? {
            try {
                // Both sides are lowercased before comparing, so from("job") and from("JOB") both
                // give Job; a key matching no entry gives null.
                return NurseCategory.entries.firstOrNull { it.value.lowercase() == value.lowercase() }
            } catch (e: Exception) {
                return null
            }
        }

        fun getListByUserInfo(): List<NurseCategory> {
            // Resolved from the global context's root scope on every call, not cached, so it sees
            // the user info as it is at that moment.
            val userInfo: UserInfoViewModel = GlobalContext.get().scopeRegistry.rootScope.get()
            val categoryList = NurseCategory.entries.filterNot { it == Testing }
            // Missing detail info counts as non-admin: such a user gets 7 entries, while an admin
            // gets 8 with Testing at index 7.
            if (userInfo.getUserDetailInfo()?.isAdmin == true) {
                return categoryList.toMutableList().also { it.add(Testing) }
            }
            return categoryList
        }
    }
}
