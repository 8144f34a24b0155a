package app.post.ui

import com.alsaria.social.mvvm.model.data.post.PostInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The job a debate holder runs for the post it shows: keeps the post in sync, as PostInfoViewHolder
 * does, and shows the post's stored extra info (likes, super likes, saved) each time it changes
 * (UpdatePostExtraInfoCoroutine).
 */
internal fun PostCoroutineBlock(holder: DebatePostHolder, post: PostInfo): suspend CoroutineScope.() -> Unit = {
    launch { holder.viewModel.syncPost(post) }
    val update = UpdatePostExtraInfoCoroutine(holder)
    holder.viewModel.repo.getRealmPostInfoFlow(post.postId).collect { update(it) }
}
