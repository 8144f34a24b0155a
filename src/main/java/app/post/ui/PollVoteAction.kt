/*
 * Handles a vote on a poll option. Nothing happens when there is no adapter position, or when the
 * character type is null or disallows voting. Otherwise the post, position and option go to
 * onVoteSelected. Under the Apen delegate there is one exception: a student voting in a category
 * that matches ApenCategory's list for the user gets a toast instead, and no vote is sent.
 */
package app.post.ui

import config.AppContext
import app.extension.showToast
import apen.ApenCategory
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.data.post.Votes
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import com.obtefen.gale.R
import java.util.Locale

class PollVoteAction(
    private val holder: PostInfoViewHolder,
    private val characterType: ProfileCharacter?,
    private val info: PostInfo,
) : (Votes.Option) -> Unit {
    override fun invoke(option: Votes.Option) {
        val position = holder.adapterPositionOrNull ?: return
        characterType?.takeIf { it.enableVote }?.let {
            if (holder.delegate == AppContext.Apen) {
                val isStudent = characterType == ProfileCharacter.StudentCharacter
                val canDenyVote = ApenCategory.getListByUserInfo().any {
                    // Category names are compared case-insensitively with the root locale, so
                    // "Club" matches "club".
                    it.value.lowercase(Locale.ROOT) == info.category.lowercase(Locale.ROOT)
                }
                if (isStudent && canDenyVote) {
                    val activity = holder.hostScreen!!
                    showToast(
                        0,
                        activity,
                        activity.getString(R.string.post_detail_student_can_not_vote)
                    )
                    // This return exits invoke itself, because the let lambda is inline, so
                    // onVoteSelected is skipped.
                    return
                }
            }
            holder.listener.onVoteSelected(info, position, option)
        }
    }
}
