/*
 * Defines the fixed set of general post categories, each pairing a string key with a string
 * resource and two color resources for display. toPostCategory turns a constant into a
 * PostCategory tagged with the general type, and from maps a stored key back to a constant.
 * getListByUserInfo builds the list a user may pick from, using the current user's gender and
 * admin flag.
 */
package apen

import app.category.CategoryItem
import app.category.PostCategory
import app.category.PostCategoryType
import app.model.Gender
import com.obtefen.gale.R
import di.KoinGlobalHolder
import app.user.UserInfoViewModel

/**
 * value is the key that from matches against; title, textColor and backgroundColor are Android
 * resource ids that toPostCategory passes on unchanged.
 */
enum class ApenCategory(
    override val value: String,
    override val title: Int,
    override val textColor: Int,
    override val backgroundColor: Int
) : CategoryItem {
    Medical(
        "Medical",
        R.string.apen_category_medical,
        R.color.apen_category_medical_text,
        R.color.apen_category_medical_bg
    ),
    Coronavirus(
        "Coronavirus",
        R.string.apen_category_coronavirus,
        R.color.apen_category_coronavirus_text,
        R.color.apen_category_coronavirus_bg
    ),
    Gossip(
        "Gossip",
        R.string.apen_category_gossip,
        R.color.apen_category_gossip_text,
        R.color.apen_category_gossip_bg
    ),
    Play(
        "Play",
        R.string.apen_category_play,
        R.color.apen_category_play_text,
        R.color.apen_category_play_bg
    ),
    Business(
        "Business",
        R.string.apen_category_business,
        R.color.apen_category_business_text,
        R.color.apen_category_business_bg
    ),
    Money(
        "Money",
        R.string.apen_category_money,
        R.color.apen_category_money_text,
        R.color.apen_category_money_bg
    ),
    Job(
        "Job",
        R.string.apen_category_job,
        R.color.apen_category_job_text,
        R.color.apen_category_job_bg
    ),
    Recruit(
        "Recruit",
        R.string.apen_category_recruit,
        R.color.apen_category_recruit_text,
        R.color.apen_category_recruit_bg
    ),
    Child(
        "Child",
        R.string.apen_category_child,
        R.color.apen_category_child_text,
        R.color.apen_category_child_bg
    ),
    Emotion(
        "Emotion",
        R.string.apen_category_emotion,
        R.color.apen_category_emotion_text,
        R.color.apen_category_emotion_bg
    ),
    Trade(
        "Trade",
        R.string.apen_category_trade,
        R.color.apen_category_trade_text,
        R.color.apen_category_trade_bg
    ),
    Dating(
        "Dating",
        R.string.apen_category_dating,
        R.color.apen_category_dating_text,
        R.color.apen_category_dating_bg
    ),
    Politics(
        "Politics",
        R.string.apen_category_politics,
        R.color.apen_category_politics_text,
        R.color.apen_category_politics_bg
    ),
    Photography(
        "Photography",
        R.string.apen_category_photography,
        R.color.apen_category_photography_text,
        R.color.apen_category_photography_bg
    ),
    /**
     * Girl and Testing are left out of the default list in getListByUserInfo and are appended only
     * for female users and for admins.
     */
    Girl(
        "Girl",
        R.string.apen_category_girl,
        R.color.apen_category_girl_text,
        R.color.apen_category_girl_bg
    ),
    Testing(
        "Testing",
        R.string.apen_category_testing,
        R.color.apen_category_testing_text,
        R.color.apen_category_testing_bg
    );

    /**
     * Tags the result with PostCategoryType.Category, which tells these entries apart from student
     * ones that carry the same kind of data.
     */
    override fun toPostCategory(): PostCategory {
        return PostCategory(
            PostCategoryType.Category, value, title, textColor, backgroundColor
        )
    }

    companion object {

        // Strings are compared case-insensitively; any failure yields null.
        fun from(value: String): ApenCategory? {
            return try {
                when (String::class) {
                    // Both sides are lowercased, so from("medical") and from("MEDICAL") both
                    // return Medical. An unknown key such as "Sports" matches nothing and returns
                    // null without throwing.
                    String::class -> values().firstOrNull {
                        it.value.lowercase() == value.lowercase()
                    }
                    Int::class, Long::class, Double::class, Boolean::class -> values().firstOrNull {
                        it.value == value
                    }
                    else -> throw UnsupportedOperationException("Unsupported value type: ${value::class.java.name}")
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The current user is resolved through KoinGlobalHolder on every call, so the list
         * reflects the user info as it is at call time.
         */
        fun getListByUserInfo(): List<ApenCategory> {
            val userInfo: UserInfoViewModel = KoinGlobalHolder.get()
            // Starts from all 16 entries minus Girl and Testing, which leaves 14 in declaration
            // order.
            var list = entries.filter {
                it != Testing && it != ApenCategory.Girl
            }
            // userDetailInfo is read through a safe call, so when it is null neither extra entry
            // is added. Additions go to the end, so a female admin gets the 14 followed by Girl
            // and then Testing.
            if (userInfo.userDetailInfo?.gender == Gender.Female) {
                // The filtered result is copied into a mutable list before adding, because list is
                // typed as a read-only List.
                list = list.toMutableList()
                list.add(ApenCategory.Girl)
            }
            if (userInfo.userDetailInfo?.isAdmin == true) {
                list = list.toMutableList()
                list.add(ApenCategory.Testing)
            }
            return list
        }
    }
}
