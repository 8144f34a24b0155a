/*
 * Gathers the arguments from a post's first and last poll options and reports them only when there
 * is at least one.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo

internal class CollectPollVoteArguments(
    private val info: PostInfo,
    private val viewHolder: DebatePostHolder,
) : () -> Unit {
  override fun invoke() {
    // With a single option, first and last are the same element, so its arguments appear twice;
    // null votes or no options give two nulls and an empty list.
    val listOf = listOf(info.votes?.options?.firstOrNull(), info.votes?.options?.lastOrNull())
    val args = listOf.flatMap { it?.arguments ?: emptyList() }
    if (args.isNotEmpty()) {
      viewHolder.postEvent.onArgumentsClick(info, args)
    }
  }
}
