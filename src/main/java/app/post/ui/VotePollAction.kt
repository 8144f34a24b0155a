/*
 * Vote click handler that needs an adapter position and a character with enableVote set. A student
 * viewing a post whose category matches the Apen list while the delegate is AppContext.Apen gets a
 * refusal toast. Every other allowed user triggers onVoteClick.
 */
package app.post.ui

import config.AppContext
import app.extension.showToast
import apen.ApenCategory
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.R
import java.util.Locale

internal class VotePollAction(
    private val viewHolder: DebatePostHolder,
    private val character: ProfileCharacter?,
    private val info: PostInfo,
) : () -> Unit {
  override fun invoke() {
    // Without an adapter position the click is ignored before any character check is made.
    val position = viewHolder.adapterPositionOrNull ?: return
    when (character) {
      null -> return
      else -> {
        if (character.enableVote) {
          val isStudent = character == ProfileCharacter.StudentCharacter
          // Both sides are lowercased with Locale.ROOT, so "Math" and "MATH" match whatever the
          // device locale is; the list is consulted only when delegate is AppContext.Apen.
          val isApen =
              viewHolder.delegate == AppContext.Apen &&
                  ApenCategory.getListByUserInfo().any {
                    it.value.lowercase(Locale.ROOT) == info.category.lowercase(Locale.ROOT)
                  }
          // Both conditions must hold to block the vote; for example, a student in a category that
          // does not match still reaches onVoteClick.
          if (isStudent && isApen) {
            viewHolder.hostScreen!!.showToast(
                viewHolder.hostScreen!!.getString(R.string.post_detail_student_can_not_vote),
            )
          } else {
            viewHolder.postEvent.onVoteClick(position, info)
          }
        }
      }
    }
  }
}
