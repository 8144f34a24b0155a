package app.models

import androidx.annotation.DrawableRes
import com.obtefen.gale.R
import ui.state.ValueHolder

/**
 * What a mission asks the user to do; the mission list's "Go" button opens the matching screen.
 * icon is shown on a finished mission's card, iconDisable on any other.
 */
enum class MissionAction(
    override val value: String,
    @DrawableRes val icon: Int,
    @DrawableRes val iconDisable: Int
) : ValueHolder<String> {
    CompleteCV("complete_cv", R.drawable.icon_mission_complete_cv, R.drawable.icon_mission_complete_cv_disable),
    CompleteData("complete_data", R.drawable.icon_mission_complete_data, R.drawable.icon_mission_complete_data_disable),
    CompleteSpecial("complete_special", R.drawable.icon_mission_complete_special, R.drawable.icon_mission_complete_special_disable),
    CompleteAll("complete_all", R.drawable.icon_mission_complete_all, R.drawable.icon_mission_complete_all_disable),
    MegaphoneClear("megaphone_clear", R.drawable.icon_mission_megaphone_clear, R.drawable.icon_mission_megaphone_clear_disable),
    PostBravo("post_bravo", R.drawable.icon_mission_post_bravo, R.drawable.icon_mission_post_bravo_disable),
    PostComment("post_comment", R.drawable.icon_mission_post_comment, R.drawable.icon_mission_post_comment_disable),
    PostCreate("post_create", R.drawable.icon_mission_post_create, R.drawable.icon_mission_post_create_disable),
    PostShare("post_share", R.drawable.icon_mission_post_share, R.drawable.icon_mission_post_share_disable),
    PostVote("post_vote", R.drawable.icon_mission_post_vote, R.drawable.icon_mission_post_vote_disable);

    companion object {
        /**
         * Matching ignores case. Null or unmatched input returns null.
         */
        fun from(value: String?): MissionAction? {
            try {
                entries.forEach {
                    if (it.value.lowercase() == value?.lowercase()) {
                        return it
                    }
                }
            } catch (e: Exception) { }
            return null
        }
    }
}
